/*
 * Builds SearchViewModel instances from four Providers: a messenger repository, a PrefDefault,
 * analytics and a GetSearchMessengerRoom use case. get() takes a value from each provider in
 * constructor order and passes them to newInstance, which calls the SearchViewModel constructor
 * directly. create() is a static form of the constructor.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSearchMessengerRoom;
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<MessengerRepository> repositoryProvider;

  private final Provider<PrefDefault> preferencesProvider;

  private final Provider<GAFabricAnalytics> gaFabricAnalyticsProvider;

  private final Provider<GetSearchMessengerRoom> getSearchMessengerRoomProvider;

  public SearchViewModel_Factory(Provider<MessengerRepository> repositoryProvider,
      Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<GetSearchMessengerRoom> getSearchMessengerRoomProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.gaFabricAnalyticsProvider = gaFabricAnalyticsProvider;
    this.getSearchMessengerRoomProvider = getSearchMessengerRoomProvider;
  }

  /**
   * Every call produces a new view model and queries all four providers again; nothing is cached
   * here.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), gaFabricAnalyticsProvider.get(), getSearchMessengerRoomProvider.get());
  }

  /**
   * Builds a new factory on each call with no caching, exactly like the constructor.
   */
  public static SearchViewModel_Factory create(Provider<MessengerRepository> repositoryProvider,
      Provider<PrefDefault> preferencesProvider,
      Provider<GAFabricAnalytics> gaFabricAnalyticsProvider,
      Provider<GetSearchMessengerRoom> getSearchMessengerRoomProvider) {
    return new SearchViewModel_Factory(repositoryProvider, preferencesProvider, gaFabricAnalyticsProvider, getSearchMessengerRoomProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the view model without providers.
   * The argument order must match the SearchViewModel constructor.
   */
  public static SearchViewModel newInstance(MessengerRepository repository,
      PrefDefault preferences, GAFabricAnalytics gaFabricAnalytics,
      GetSearchMessengerRoom getSearchMessengerRoom) {
    return new SearchViewModel(repository, preferences, gaFabricAnalytics, getSearchMessengerRoom);
  }
}
