/*
 * Fills the four injected fields of FostinyAudioPreviewActivity: the injector stores one provider
 * per field, and injectMembers resolves each and hands the value to a static setter that assigns
 * the field directly. The static setters are public, so code holding ready values can set a single
 * field without providers.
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

@DaggerGenerated
@QualifierMetadata
public final class FostinyAudioPreviewActivity_MembersInjector implements MembersInjector<FostinyAudioPreviewActivity> {
  /**
   * Each provider is kept unresolved until injectMembers, so constructing the injector requests
   * nothing.
   */
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FostinyStatusLogger> fostinyStatusLoggerProvider;

  private final Provider<PhoneStateManager> phoneStateManagerProvider;

  public FostinyAudioPreviewActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<FostinyStatusLogger> fostinyStatusLoggerProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
    this.fostinyStatusLoggerProvider = fostinyStatusLoggerProvider;
    this.phoneStateManagerProvider = phoneStateManagerProvider;
  }

  /**
   * Arguments are positional and passed on unchanged to the constructor in the same order.
   */
  public static MembersInjector<FostinyAudioPreviewActivity> create(
      Provider<PrefDefault> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<FostinyStatusLogger> fostinyStatusLoggerProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider) {
    return new FostinyAudioPreviewActivity_MembersInjector(preferencesProvider, appConfigProvider, fostinyStatusLoggerProvider, phoneStateManagerProvider);
  }

  @Override
  public void injectMembers(FostinyAudioPreviewActivity instance) {
    // Fields are set in a fixed order, preferences, appConfig, logger, then phone state manager;
    // if a provider throws, fields after it stay unset for this call.
    injectPreferences(instance, preferencesProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectFostinyStatusLogger(instance, fostinyStatusLoggerProvider.get());
    injectPhoneStateManager(instance, phoneStateManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes, tying it to the
   * activity's declaration.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity.preferences")
  public static void injectPreferences(FostinyAudioPreviewActivity instance,
      PrefDefault preferences) {
    // Direct assignment from another class means the activity field cannot be private; it is
    // reachable here because both classes share a package.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity.appConfig")
  public static void injectAppConfig(FostinyAudioPreviewActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity.fostinyStatusLogger")
  public static void injectFostinyStatusLogger(FostinyAudioPreviewActivity instance,
      FostinyStatusLogger fostinyStatusLogger) {
    instance.fostinyStatusLogger = fostinyStatusLogger;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity.phoneStateManager")
  public static void injectPhoneStateManager(FostinyAudioPreviewActivity instance,
      PhoneStateManager phoneStateManager) {
    instance.phoneStateManager = phoneStateManager;
  }
}
