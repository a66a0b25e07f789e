/*
 * Fills NotiCenterActivity's preferences, appConfig and intentProvider fields from three
 * providers. The constructor or create stores the providers. injectMembers then takes one value
 * from each provider and passes it to the matching static setter. A setter can also be called
 * alone to set just one field.
 */
package kr.co.talrera.brandapp.feature.notice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;

@QualifierMetadata
@DaggerGenerated
public final class NotiCenterActivity_MembersInjector implements MembersInjector<NotiCenterActivity> {
  /**
   * Providers are kept instead of values, so get runs on every injectMembers call. Whether it
   * returns a new object depends on that binding.
   */
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<IntentProvider> intentProviderProvider;

  public NotiCenterActivity_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<AppConfig> appConfigProvider, Provider<IntentProvider> intentProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
    this.intentProviderProvider = intentProviderProvider;
  }

  public static MembersInjector<NotiCenterActivity> create(
      Provider<PrefDefault> preferencesProvider, Provider<AppConfig> appConfigProvider,
      Provider<IntentProvider> intentProviderProvider) {
    // Same as calling the constructor with these three providers.
    return new NotiCenterActivity_MembersInjector(preferencesProvider, appConfigProvider, intentProviderProvider);
  }

  @Override
  public void injectMembers(NotiCenterActivity instance) {
    // The order is preferences, appConfig, then intentProvider. If one get throws, the fields
    // before it are already set and the later ones are not.
    injectPreferences(instance, preferencesProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectIntentProvider(instance, intentProviderProvider.get());
  }

  /**
   * The setter assigns the field directly, so that field must be visible from this package.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.notice.NotiCenterActivity.preferences")
  public static void injectPreferences(NotiCenterActivity instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.notice.NotiCenterActivity.appConfig")
  public static void injectAppConfig(NotiCenterActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.notice.NotiCenterActivity.intentProvider")
  public static void injectIntentProvider(NotiCenterActivity instance,
      IntentProvider intentProvider) {
    instance.intentProvider = intentProvider;
  }
}
