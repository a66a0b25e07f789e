/*
 * Sets the five injected fields of a WidgetProvider. The constructor keeps one Provider per field.
 * injectMembers pulls a value from each Provider and assigns it through a public static setter,
 * always in the same order. The setters can also be called on their own to assign an already
 * obtained value.
 */
package kr.co.talrera.brandapp.ui.widget.recommend;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetRecommendInfoUseCase;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetProvider_MembersInjector implements MembersInjector<WidgetProvider> {
  // Holding Providers defers creating each dependency until injectMembers calls get(). Whether
  // repeated injections share objects depends on each binding's scope.
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<IntentProvider> intentProviderProvider;

  private final Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider;

  private final Provider<WidgetRecommendInfoUseCase> widgetRecommendInfoUseCaseProvider;

  // Stores the Providers only and resolves nothing at construction time.
  public WidgetProvider_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<WidgetRecommendInfoUseCase> widgetRecommendInfoUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.intentProviderProvider = intentProviderProvider;
    this.serviceCheckUseCaseProvider = serviceCheckUseCaseProvider;
    this.widgetRecommendInfoUseCaseProvider = widgetRecommendInfoUseCaseProvider;
  }

  // Factory equivalent to the constructor, with the parameter order unchanged.
  public static MembersInjector<WidgetProvider> create(Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<WidgetRecommendInfoUseCase> widgetRecommendInfoUseCaseProvider) {
    return new WidgetProvider_MembersInjector(preferencesProvider, gaFabricAnalyticsProvider, intentProviderProvider, serviceCheckUseCaseProvider, widgetRecommendInfoUseCaseProvider);
  }

  @Override
  public void injectMembers(WidgetProvider instance) {
    // One get() per field. An exception partway through leaves the earlier fields assigned and the
    // later ones untouched.
    injectPreferences(instance, preferencesProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectIntentProvider(instance, intentProviderProvider.get());
    injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
    injectWidgetRecommendInfoUseCase(instance, widgetRecommendInfoUseCaseProvider.get());
  }

  // The annotation records the full field name. The field must stay accessible from this package,
  // because it is written directly.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider.preferences")
  public static void injectPreferences(WidgetProvider instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(WidgetProvider instance,
      GAFabricAnalytics gaFabricAnalytics) {
    // Stores the given value without checking it for null.
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider.intentProvider")
  public static void injectIntentProvider(WidgetProvider instance, IntentProvider intentProvider) {
    instance.intentProvider = intentProvider;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider.serviceCheckUseCase")
  public static void injectServiceCheckUseCase(WidgetProvider instance,
      ServiceCheckUseCase serviceCheckUseCase) {
    instance.serviceCheckUseCase = serviceCheckUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider.widgetRecommendInfoUseCase")
  public static void injectWidgetRecommendInfoUseCase(WidgetProvider instance,
      WidgetRecommendInfoUseCase widgetRecommendInfoUseCase) {
    // The recommendation use case is the final field, so it is written only if the four earlier
    // Providers did not throw.
    instance.widgetRecommendInfoUseCase = widgetRecommendInfoUseCase;
  }
}
