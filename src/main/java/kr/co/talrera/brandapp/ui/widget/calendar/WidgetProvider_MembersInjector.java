/*
 * Sets six dependency fields on a WidgetProvider. Each field has its own Provider; injectMembers
 * asks every Provider for a value in a fixed order and hands it to a static setter that assigns
 * the field directly, so those fields cannot be private. The setters can also be called alone to
 * set one field.
 */
package kr.co.talrera.brandapp.ui.widget.calendar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetCalendarUseCase;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetProvider_MembersInjector implements MembersInjector<WidgetProvider> {
  // One Provider per field; get is called again on each injectMembers, so whether two widgets
  // share an instance depends on how each Provider is scoped, not on this class.
  private final Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider;

  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<IntentProvider> intentProviderProvider;

  private final Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider;

  private final Provider<WidgetCalendarUseCase> widgetCalendarUseCaseProvider;

  // Only stores the Providers; no dependency is built until injectMembers calls get.
  public WidgetProvider_MembersInjector(
      Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider,
      Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<WidgetCalendarUseCase> widgetCalendarUseCaseProvider) {
    this.widgetRemoteDataSourceProvider = widgetRemoteDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.intentProviderProvider = intentProviderProvider;
    this.serviceCheckUseCaseProvider = serviceCheckUseCaseProvider;
    this.widgetCalendarUseCaseProvider = widgetCalendarUseCaseProvider;
  }

  // Takes the same parameters in the same order as the constructor and returns the result as the
  // MembersInjector interface.
  public static MembersInjector<WidgetProvider> create(
      Provider<WidgetRemoteDataSource> widgetRemoteDataSourceProvider,
      Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider,
      Provider<WidgetCalendarUseCase> widgetCalendarUseCaseProvider) {
    // Builds a new injector on each call; nothing is cached.
    return new WidgetProvider_MembersInjector(widgetRemoteDataSourceProvider, preferencesProvider, gaFabricAnalyticsProvider, intentProviderProvider, serviceCheckUseCaseProvider, widgetCalendarUseCaseProvider);
  }

  // Nothing here guards against a second call, which simply overwrites each field with the value
  // from a fresh get.
  @Override
  public void injectMembers(WidgetProvider instance) {
    // Fields are set one after another, so if a get throws, earlier fields stay set and later ones
    // keep whatever they held before.
    injectWidgetRemoteDataSource(instance, widgetRemoteDataSourceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectIntentProvider(instance, intentProviderProvider.get());
    injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
    injectWidgetCalendarUseCase(instance, widgetCalendarUseCaseProvider.get());
  }

  // The annotation holds the fully qualified name of the field this setter writes.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider.widgetRemoteDataSource")
  public static void injectWidgetRemoteDataSource(WidgetProvider instance,
      WidgetRemoteDataSource widgetRemoteDataSource) {
    // Plain assignment with no null check, so a null from the Provider is stored as is; the same
    // holds for every setter below.
    instance.widgetRemoteDataSource = widgetRemoteDataSource;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider.preferences")
  public static void injectPreferences(WidgetProvider instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(WidgetProvider instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider.intentProvider")
  public static void injectIntentProvider(WidgetProvider instance, IntentProvider intentProvider) {
    instance.intentProvider = intentProvider;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider.serviceCheckUseCase")
  public static void injectServiceCheckUseCase(WidgetProvider instance,
      ServiceCheckUseCase serviceCheckUseCase) {
    instance.serviceCheckUseCase = serviceCheckUseCase;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.calendar.WidgetProvider.widgetCalendarUseCase")
  public static void injectWidgetCalendarUseCase(WidgetProvider instance,
      WidgetCalendarUseCase widgetCalendarUseCase) {
    // Last field set by injectMembers, so it is the one left unset if any earlier Provider fails.
    instance.widgetCalendarUseCase = widgetCalendarUseCase;
  }
}
