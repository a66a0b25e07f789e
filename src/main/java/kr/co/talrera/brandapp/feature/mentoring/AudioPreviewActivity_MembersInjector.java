/*
 * Fills three fields of an AudioPreviewActivity from their Providers: preferences, appConfig and
 * mentoringStatusLogger. The constructor and create() only store the Providers. injectMembers
 * takes one value from each Provider and passes it to that field's static setter. The static
 * setters let other code set a single field with an already built value.
 */
package kr.co.talrera.brandapp.feature.mentoring;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.feature.mentoring.util.MentoringStatusLogger;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@QualifierMetadata
@DaggerGenerated
public final class AudioPreviewActivity_MembersInjector implements MembersInjector<AudioPreviewActivity> {
  /**
   * Each of the three Providers is asked once per injectMembers call. Whether the same object
   * comes back each time depends on its binding's scope.
   */
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<MentoringStatusLogger> mentoringStatusLoggerProvider;

  public AudioPreviewActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<MentoringStatusLogger> mentoringStatusLoggerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
    this.mentoringStatusLoggerProvider = mentoringStatusLoggerProvider;
  }

  public static MembersInjector<AudioPreviewActivity> create(
      Provider<PrefDefault> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<MentoringStatusLogger> mentoringStatusLoggerProvider) {
    return new AudioPreviewActivity_MembersInjector(preferencesProvider, appConfigProvider, mentoringStatusLoggerProvider);
  }

  @Override
  public void injectMembers(AudioPreviewActivity instance) {
    // Fields are set in this fixed order. If a Provider's get() throws, the fields after it stay
    // unset.
    injectPreferences(instance, preferencesProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectMentoringStatusLogger(instance, mentoringStatusLoggerProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity.preferences")
  public static void injectPreferences(AudioPreviewActivity instance, PrefDefault preferences) {
    // This and the other setters write fields directly, so the activity's fields cannot be
    // private.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity.appConfig")
  public static void injectAppConfig(AudioPreviewActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity.mentoringStatusLogger")
  public static void injectMentoringStatusLogger(AudioPreviewActivity instance,
      MentoringStatusLogger mentoringStatusLogger) {
    instance.mentoringStatusLogger = mentoringStatusLogger;
  }
}
