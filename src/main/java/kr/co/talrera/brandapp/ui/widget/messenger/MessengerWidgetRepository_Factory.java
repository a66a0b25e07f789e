/*
 * Builds MessengerWidgetRepository instances. get fetches a value from each of its three Providers
 * and passes them to newInstance, which calls the constructor; nothing is cached, so every get
 * makes a new repository.
 */
package kr.co.talrera.brandapp.ui.widget.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerWidgetRepository_Factory implements Factory<MessengerWidgetRepository> {
  // Providers are stored unread, so create and the constructor build nothing.
  private final Provider<MessengerAPIs> messengerAPIsProvider;

  private final Provider<CommonAPIs> commonAPIsProvider;

  private final Provider<PrefDefault> preferencesProvider;

  public MessengerWidgetRepository_Factory(Provider<MessengerAPIs> messengerAPIsProvider,
      Provider<CommonAPIs> commonAPIsProvider, Provider<PrefDefault> preferencesProvider) {
    this.messengerAPIsProvider = messengerAPIsProvider;
    this.commonAPIsProvider = commonAPIsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MessengerWidgetRepository get() {
    // Arguments are fetched in constructor order: messenger APIs, common APIs, then preferences;
    // an exception from any get aborts construction.
    return newInstance(messengerAPIsProvider.get(), commonAPIsProvider.get(), preferencesProvider.get());
  }

  // Equivalent to the constructor; returns a new factory on each call.
  public static MessengerWidgetRepository_Factory create(Provider<MessengerAPIs> messengerAPIsProvider,
      Provider<CommonAPIs> commonAPIsProvider, Provider<PrefDefault> preferencesProvider) {
    return new MessengerWidgetRepository_Factory(messengerAPIsProvider, commonAPIsProvider, preferencesProvider);
  }

  // Builds a repository from values already in hand, skipping the Providers.
  public static MessengerWidgetRepository newInstance(MessengerAPIs messengerAPIs,
      CommonAPIs commonAPIs, PrefDefault preferences) {
    return new MessengerWidgetRepository(messengerAPIs, commonAPIs, preferences);
  }
}
