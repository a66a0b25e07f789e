/*
 * Sets five dependency fields on a MessengerWidgetProvider, one of them the package's
 * MessengerWidgetRepository. injectMembers calls each Provider's get in a fixed order, repository
 * first, and passes the value to a static setter that assigns the field directly; the setters can
 * also be used alone. There is no remote data source or calendar use case among the fields here.
 */
package kr.co.talrera.brandapp.ui.widget.messenger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerWidgetProvider_MembersInjector implements MembersInjector<MessengerWidgetProvider> {
  // How the repository is built depends on this Provider; MessengerWidgetRepository_Factory in
  // this package builds a new one on each get from two API objects and the preferences.
  private final Provider<MessengerWidgetRepository> repositoryProvider;

  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<IntentProvider> intentProviderProvider;

  private final Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider;

  // Stores the Providers without calling them, so building any dependency waits for injectMembers.
  public MessengerWidgetProvider_MembersInjector(
      Provider<MessengerWidgetRepository> repositoryProvider,
      Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.intentProviderProvider = intentProviderProvider;
    this.serviceCheckUseCaseProvider = serviceCheckUseCaseProvider;
  }

  // Static counterpart of the constructor with the same parameter order, returned as
  // MembersInjector.
  public static MembersInjector<MessengerWidgetProvider> create(
      Provider<MessengerWidgetRepository> repositoryProvider,
      Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<IntentProvider> intentProviderProvider,
      Provider<ServiceCheckUseCase> serviceCheckUseCaseProvider) {
    return new MessengerWidgetProvider_MembersInjector(repositoryProvider, preferencesProvider, gaFabricAnalyticsProvider, intentProviderProvider, serviceCheckUseCaseProvider);
  }

  // Calling this twice replaces every field with the result of a new get.
  @Override
  public void injectMembers(MessengerWidgetProvider instance) {
    // The repository is fetched first; if its get throws, none of the five fields are set, while a
    // later failure leaves the earlier fields set.
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGaFabricAnalytics(instance, gaFabricAnalyticsProvider.get());
    injectIntentProvider(instance, intentProviderProvider.get());
    injectServiceCheckUseCase(instance, serviceCheckUseCaseProvider.get());
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider.repository")
  public static void injectRepository(MessengerWidgetProvider instance,
      MessengerWidgetRepository repository) {
    // Direct assignment with no null check; each setter below works the same way.
    instance.repository = repository;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider.preferences")
  public static void injectPreferences(MessengerWidgetProvider instance, PrefDefault preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider.gaFabricAnalytics")
  public static void injectGaFabricAnalytics(MessengerWidgetProvider instance,
      GAFabricAnalytics gaFabricAnalytics) {
    instance.gaFabricAnalytics = gaFabricAnalytics;
  }

  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider.intentProvider")
  public static void injectIntentProvider(MessengerWidgetProvider instance,
      IntentProvider intentProvider) {
    instance.intentProvider = intentProvider;
  }

  // Records the fully qualified name of the field the setter writes.
  @InjectedFieldSignature("kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider.serviceCheckUseCase")
  public static void injectServiceCheckUseCase(MessengerWidgetProvider instance,
      ServiceCheckUseCase serviceCheckUseCase) {
    // Last field written, so it stays unset if any earlier get throws.
    instance.serviceCheckUseCase = serviceCheckUseCase;
  }
}
