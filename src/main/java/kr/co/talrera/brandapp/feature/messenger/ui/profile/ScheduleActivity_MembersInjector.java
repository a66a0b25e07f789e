/*
 * Fills the appConfig, gaFabricAnalytics and intentProvider fields of a ScheduleActivity from
 * three Providers kept since construction. injectMembers takes one value from each provider and
 * hands it to the matching static inject method, which only assigns the field. The static methods
 * can also be called alone to set a single field. Fields are set in a fixed order: app config,
 * then analytics, then intent provider.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@DaggerGenerated
@QualifierMetadata
public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<IntentProvider> intentProviderProvider;

  public ScheduleActivity_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider) {
    this.appConfigProvider = appConfigProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.intentProviderProvider = intentProviderProvider;
  }

  /**
   * Static equivalent of the constructor; nothing is cached, so each call builds a new injector.
   */
  public static MembersInjector<ScheduleActivity> create(Provider<AppConfig> appConfigProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider) {
    return new ScheduleActivity_MembersInjector(appConfigProvider, gaFabricAnalyticsProvider, intentProviderProvider);
  }

  /**
   * Each call asks every provider for a value again, so whether objects are shared depends on the
   * provider's scope. If one provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ScheduleActivity instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectIntentProvider(instance, intentProviderProvider.get());
  }

  /**
   * The annotation names the field this method writes. Because the method assigns it directly from
   * this package, that field cannot be private.
   */
  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity.appConfig")
  public static void injectAppConfig(ScheduleActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(ScheduleActivity instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.feature.messenger.ui.profile.ScheduleActivity.intentProvider")
  public static void injectIntentProvider(ScheduleActivity instance, IntentProvider intentProvider) {
    instance.intentProvider = intentProvider;
  }
}
