/*
 * Fills four fields of a FostinyCounsellerReceiveCallActivity: preferences, app config, status
 * logger and phone state manager. Each comes from its own Dagger provider. This mirrors the audio
 * room activity's injector without the room audio manager. injectMembers resolves the providers in
 * that order and passes each value to a static setter that assigns the field. The setters can also
 * be called directly with values already at hand.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.feature.fostiny.manager.PhoneStateManager;
import kr.co.talrera.brandapp.feature.fostiny.util.FostinyStatusLogger;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FostinyCounsellerReceiveCallActivity_MembersInjector implements MembersInjector<FostinyCounsellerReceiveCallActivity> {
  // Providers are resolved on each injectMembers call, so sharing across activities depends on
  // each binding's scope.
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FostinyStatusLogger> fostinyStatusLoggerProvider;

  private final Provider<PhoneStateManager> phoneStateManagerProvider;

  public FostinyCounsellerReceiveCallActivity_MembersInjector(
      Provider<PrefDefault> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<FostinyStatusLogger> fostinyStatusLoggerProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
    this.fostinyStatusLoggerProvider = fostinyStatusLoggerProvider;
    this.phoneStateManagerProvider = phoneStateManagerProvider;
  }

  // Same as the constructor. The four providers are positional and must keep this order.
  public static MembersInjector<FostinyCounsellerReceiveCallActivity> create(
      Provider<PrefDefault> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<FostinyStatusLogger> fostinyStatusLoggerProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider) {
    return new FostinyCounsellerReceiveCallActivity_MembersInjector(preferencesProvider, appConfigProvider, fostinyStatusLoggerProvider, phoneStateManagerProvider);
  }

  @Override
  public void injectMembers(FostinyCounsellerReceiveCallActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectFostinyStatusLogger(instance, fostinyStatusLoggerProvider.get());
    injectPhoneStateManager(instance, phoneStateManagerProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity.preferences")
  public static void injectPreferences(FostinyCounsellerReceiveCallActivity instance,
      PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity.appConfig")
  public static void injectAppConfig(FostinyCounsellerReceiveCallActivity instance,
      AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity.fostinyStatusLogger")
  public static void injectFostinyStatusLogger(FostinyCounsellerReceiveCallActivity instance,
      FostinyStatusLogger fostinyStatusLogger) {
    instance.fostinyStatusLogger = fostinyStatusLogger;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity.phoneStateManager")
  public static void injectPhoneStateManager(FostinyCounsellerReceiveCallActivity instance,
      PhoneStateManager phoneStateManager) {
    // A plain field write. The activity field must stay non-private and match the name in the
    // InjectedFieldSignature string.
    instance.phoneStateManager = phoneStateManager;
  }
}
