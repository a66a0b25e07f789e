/*
 * Sets the five dependencies of a LoginActivity by assigning its fields directly. injectMembers
 * takes one value from each provider in a fixed order and passes it to a per-field static setter.
 * The setters are public and static, so the same assignment can be made with a value obtained
 * elsewhere, for instance in a test. create simply calls the constructor with the same arguments.
 */
package kr.co.talrera.brandapp.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.util.SentryLog;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // The injector keeps providers rather than values, so each injectMembers call asks again.
  // Whether that returns a new object or a shared one depends on how the binding is scoped.
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<Const> constProvider;

  private final Provider<SentryLog> sentryLogProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<ActionLogger> actionLoggerProvider;

  // Each provider is stored as given, with no null check. A null provider fails only when
  // injectMembers calls get on it.
  public LoginActivity_MembersInjector(Provider<PrefDefault> prefDefaultProvider,
      Provider<Const> constProvider, Provider<SentryLog> sentryLogProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<ActionLogger> actionLoggerProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.constProvider = constProvider;
    this.sentryLogProvider = sentryLogProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.actionLoggerProvider = actionLoggerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<PrefDefault> prefDefaultProvider,
      Provider<Const> constProvider, Provider<SentryLog> sentryLogProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<ActionLogger> actionLoggerProvider) {
    return new LoginActivity_MembersInjector(prefDefaultProvider, constProvider, sentryLogProvider, gaFabricAnalyticsProvider, actionLoggerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get runs just before its own assignment. If a provider throws, the fields after it stay
    // unset. A null instance fails at the first assignment, after one provider has already been
    // asked.
    injectPreferences(instance, prefDefaultProvider.get());
    injectAppConst(instance, constProvider.get());
    injectSentryLog(instance, sentryLogProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectActionLog(instance, actionLoggerProvider.get());
  }

  // The annotation names the field this setter writes.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.LoginActivity.preferences")
  public static void injectPreferences(LoginActivity instance, PrefDefault preferences) {
    // The field is written directly, so LoginActivity.preferences must be visible from this
    // package and cannot be private.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.LoginActivity.appConst")
  public static void injectAppConst(LoginActivity instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.LoginActivity.sentryLog")
  public static void injectSentryLog(LoginActivity instance, SentryLog sentryLog) {
    instance.sentryLog = sentryLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.LoginActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(LoginActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.login.LoginActivity.actionLog")
  public static void injectActionLog(LoginActivity instance, ActionLogger actionLog) {
    instance.actionLog = actionLog;
  }
}
