/*
 * Fills the five dependency fields of a QuickLinkWidgetProvider. Each field has its own Provider,
 * which the constructor stores. injectMembers asks every Provider for a value and writes it
 * through the matching static setter, in a fixed order. The setters are public and static, so a
 * component can also assign a value it already holds without going through a Provider.
 */
package kr.co.talrera.brandapp.ui.widget.quick;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetQuickMenuUseCase;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickLinkWidgetProvider_MembersInjector implements MembersInjector<QuickLinkWidgetProvider> {
  // Providers are held instead of instances, so each injectMembers call receives what the Provider
  // returns at that moment. Whether that object is fresh or shared depends on how it is bound.
  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<IntentProvider> intentProviderProvider;

  private final Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider;

  private final Provider<WidgetQuickMenuUseCase> widgetQuickMenuUseCaseProvider;

  // Only stores the Providers. No dependency is requested until injectMembers runs.
  public QuickLinkWidgetProvider_MembersInjector(Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<WidgetQuickMenuUseCase> widgetQuickMenuUseCaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.intentProviderProvider = intentProviderProvider;
    this.serviceCheckUseCaseProvider = serviceCheckUseCaseProvider;
    this.widgetQuickMenuUseCaseProvider = widgetQuickMenuUseCaseProvider;
  }

  // Static factory that takes the same Providers in the same order as the constructor.
  public static MembersInjector<QuickLinkWidgetProvider> create(
      Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<WidgetQuickMenuUseCase> widgetQuickMenuUseCaseProvider) {
    return new QuickLinkWidgetProvider_MembersInjector(preferencesProvider, gaFabricAnalyticsProvider, intentProviderProvider, serviceCheckUseCaseProvider, widgetQuickMenuUseCaseProvider);
  }

  @Override
  public void injectMembers(QuickLinkWidgetProvider instance) {
    // Each get() is called once per injection. If one throws, the fields before it keep their new
    // values and the fields after it stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectIntentProvider(instance, intentProviderProvider.get());
    injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
    injectWidgetQuickMenuUseCase(instance, widgetQuickMenuUseCaseProvider.get());
  }

  // The annotation names the exact target field. That field must not be private in
  // QuickLinkWidgetProvider, because this setter assigns it directly.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider.preferences")
  public static void injectPreferences(QuickLinkWidgetProvider instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(QuickLinkWidgetProvider instance,
      GAFabricAnalytics gaFabricAnalytics) {
    // Plain field assignment with no null check. Whatever the Provider returned is stored as is.
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider.intentProvider")
  public static void injectIntentProvider(QuickLinkWidgetProvider instance,
      IntentProvider intentProvider) {
    instance.intentProvider = intentProvider;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider.serviceCheckUseCase")
  public static void injectServiceCheckUseCase(QuickLinkWidgetProvider instance,
      ServiceCheckUseCase serviceCheckUseCase) {
    instance.serviceCheckUseCase = serviceCheckUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.quick.QuickLinkWidgetProvider.widgetQuickMenuUseCase")
  public static void injectWidgetQuickMenuUseCase(QuickLinkWidgetProvider instance,
      WidgetQuickMenuUseCase widgetQuickMenuUseCase) {
    // Last in the injectMembers order, so this use case is set only after the other four fields
    // succeeded.
    instance.widgetQuickMenuUseCase = widgetQuickMenuUseCase;
  }
}
