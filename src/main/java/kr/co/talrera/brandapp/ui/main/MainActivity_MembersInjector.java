/*
 * Fills ten fields of a MainActivity from ten providers. The constructor, or the static create(),
 * stores the providers; injectMembers then calls get() on each one and hands the value to a static
 * per-field setter, in the same fixed order as the fields are declared. The setters assign
 * straight to the activity's fields, so those fields must be visible to this class in the same
 * package, and each setter can also be called alone with a value already in hand.
 */
package kr.co.talrera.brandapp.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefVersion;
import kr.co.talrera.brandapp.constants.Const;
import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup;
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.network.LoginSessionController;
import kr.co.talrera.brandapp.network.NetworkStateChecker;
import kr.co.talrera.brandapp.util.AppStatusLogger;
import kr.co.talrera.brandapp.util.SentryLog;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers, not values, are held, so each dependency is resolved at injection time; whether two
   * injections get the same object depends on how each type is bound, not on this class.
   */
  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<Const> appConstProvider;

  private final Provider<SentryLog> sentryLogProvider;

  private final Provider<AppStatusLogger> appStatusLoggerProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<ActionLogger> actionLogProvider;

  private final Provider<LoginSessionController> loginSessionControllerProvider;

  private final Provider<PrefVersion> prefVersionProvider;

  private final Provider<ObleRiaExitPopup> exitAdsPopupProvider;

  /**
   * Arguments are kept as given; none is checked for null, so a null provider fails only when
   * injectMembers calls get() on it.
   */
  public MainActivity_MembersInjector(Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<PrefDefault> preferencesProvider, Provider<Const> appConstProvider,
      Provider<SentryLog> sentryLogProvider, Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<ActionLogger> actionLogProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<PrefVersion> prefVersionProvider,
      Provider<ObleRiaExitPopup> exitAdsPopupProvider) {
    // Provider types are invariant in Java, so storing a provider in the wrong field here does not
    // compile.
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.preferencesProvider = preferencesProvider;
    this.appConstProvider = appConstProvider;
    this.sentryLogProvider = sentryLogProvider;
    this.appStatusLoggerProvider = appStatusLoggerProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.actionLogProvider = actionLogProvider;
    this.loginSessionControllerProvider = loginSessionControllerProvider;
    this.prefVersionProvider = prefVersionProvider;
    this.exitAdsPopupProvider = exitAdsPopupProvider;
  }

  /**
   * Static entry that only forwards to the constructor; arguments go by position, so their order
   * must match the constructor's.
   */
  public static MembersInjector<MainActivity> create(
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<PrefDefault> preferencesProvider, Provider<Const> appConstProvider,
      Provider<SentryLog> sentryLogProvider, Provider<AppStatusLogger> appStatusLoggerProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<ActionLogger> actionLogProvider,
      Provider<LoginSessionController> loginSessionControllerProvider,
      Provider<PrefVersion> prefVersionProvider,
      Provider<ObleRiaExitPopup> exitAdsPopupProvider) {
    return new MainActivity_MembersInjector(networkStateCheckerProvider, preferencesProvider, appConstProvider, sentryLogProvider, appStatusLoggerProvider, gaFabricAnalyticsProvider, actionLogProvider, loginSessionControllerProvider, prefVersionProvider, exitAdsPopupProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // If any get() throws, the fields set before it keep their new values and the rest keep
    // whatever they held; for example a failure in the fourth provider leaves networkStateChecker,
    // preferences and appConst set but sentryLog and the six fields after it untouched.
    injectNetworkStateChecker(instance, networkStateCheckerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAppConst(instance, appConstProvider.get());
    injectSentryLog(instance, sentryLogProvider.get());
    injectAppStatusLogger(instance, appStatusLoggerProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectActionLog(instance, actionLogProvider.get());
    injectLoginSessionController(instance, loginSessionControllerProvider.get());
    injectPrefVersion(instance, prefVersionProvider.get());
    injectExitAdsPopup(instance, exitAdsPopupProvider.get());
  }

  /**
   * Each setter names its target field in InjectedFieldSignature and writes the value with no
   * check, so passing null stores null and calling one again replaces the earlier value.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.networkStateChecker")
  public static void injectNetworkStateChecker(MainActivity instance,
      NetworkStateChecker networkStateChecker) {
    instance.networkStateChecker = networkStateChecker;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.preferences")
  public static void injectPreferences(MainActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.appConst")
  public static void injectAppConst(MainActivity instance, Const appConst) {
    instance.appConst = appConst;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.sentryLog")
  public static void injectSentryLog(MainActivity instance, SentryLog sentryLog) {
    instance.sentryLog = sentryLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.appStatusLogger")
  public static void injectAppStatusLogger(MainActivity instance,
      AppStatusLogger appStatusLogger) {
    instance.appStatusLogger = appStatusLogger;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(MainActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.actionLog")
  public static void injectActionLog(MainActivity instance, ActionLogger actionLog) {
    instance.actionLog = actionLog;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.loginSessionController")
  public static void injectLoginSessionController(MainActivity instance,
      LoginSessionController loginSessionController) {
    instance.loginSessionController = loginSessionController;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.prefVersion")
  public static void injectPrefVersion(MainActivity instance, PrefVersion prefVersion) {
    instance.prefVersion = prefVersion;
  }

  /**
   * The annotation string must match the field name exactly, here exitAdsPopup, not the name of
   * its type ObleRiaExitPopup.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.main.MainActivity.exitAdsPopup")
  public static void injectExitAdsPopup(MainActivity instance, ObleRiaExitPopup exitAdsPopup) {
    instance.exitAdsPopup = exitAdsPopup;
  }
}
