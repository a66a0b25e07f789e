/*
 * Copies five dependencies into a FostinyAudioRoomActivity: preferences, app config, status
 * logger, room audio manager and phone state manager. Each one comes from its own Dagger Provider,
 * which the constructor or create stores. injectMembers asks each provider for a value in that
 * fixed order and hands it to a static setter that writes the matching activity field directly.
 * Each setter is tagged with the full name of the field it writes. The setters also work on their
 * own when a caller already holds the dependency.
 */
package kr.co.talrera.brandapp.feature.fostiny;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.feature.fostiny.manager.FostinyRoomAudioManager;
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
public final class FostinyAudioRoomActivity_MembersInjector implements MembersInjector<FostinyAudioRoomActivity> {
  // The injector holds providers, not values, so every injectMembers call does a fresh get().
  // Whether that returns a new or a shared object is set by the binding's scope, not here.
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FostinyStatusLogger> fostinyStatusLoggerProvider;

  private final Provider<FostinyRoomAudioManager> fostinyRoomAudioManagerProvider;

  private final Provider<PhoneStateManager> phoneStateManagerProvider;

  public FostinyAudioRoomActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<FostinyStatusLogger> fostinyStatusLoggerProvider,
      Provider<FostinyRoomAudioManager> fostinyRoomAudioManagerProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
    this.fostinyStatusLoggerProvider = fostinyStatusLoggerProvider;
    this.fostinyRoomAudioManagerProvider = fostinyRoomAudioManagerProvider;
    this.phoneStateManagerProvider = phoneStateManagerProvider;
  }

  // Static counterpart of the constructor. All five providers are passed by position, so the
  // argument order must match the constructor's parameter order exactly.
  public static MembersInjector<FostinyAudioRoomActivity> create(
      Provider<PrefDefault> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<FostinyStatusLogger> fostinyStatusLoggerProvider,
      Provider<FostinyRoomAudioManager> fostinyRoomAudioManagerProvider,
      Provider<PhoneStateManager> phoneStateManagerProvider) {
    return new FostinyAudioRoomActivity_MembersInjector(preferencesProvider, appConfigProvider, fostinyStatusLoggerProvider, fostinyRoomAudioManagerProvider, phoneStateManagerProvider);
  }

  @Override
  public void injectMembers(FostinyAudioRoomActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectFostinyStatusLogger(instance, fostinyStatusLoggerProvider.get());
    injectFostinyRoomAudioManager(instance, fostinyRoomAudioManagerProvider.get());
    injectPhoneStateManager(instance, phoneStateManagerProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity.preferences")
  public static void injectPreferences(FostinyAudioRoomActivity instance,
      PrefDefault preferences) {
    // A plain field assignment, so the activity field must not be private. Renaming it also means
    // updating the name in the InjectedFieldSignature string above.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity.appConfig")
  public static void injectAppConfig(FostinyAudioRoomActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity.fostinyStatusLogger")
  public static void injectFostinyStatusLogger(FostinyAudioRoomActivity instance,
      FostinyStatusLogger fostinyStatusLogger) {
    instance.fostinyStatusLogger = fostinyStatusLogger;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity.fostinyRoomAudioManager")
  public static void injectFostinyRoomAudioManager(FostinyAudioRoomActivity instance,
      FostinyRoomAudioManager fostinyRoomAudioManager) {
    instance.fostinyRoomAudioManager = fostinyRoomAudioManager;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.fostiny.FostinyAudioRoomActivity.phoneStateManager")
  public static void injectPhoneStateManager(FostinyAudioRoomActivity instance,
      PhoneStateManager phoneStateManager) {
    instance.phoneStateManager = phoneStateManager;
  }
}
