/*
 * Builds SearchViewModel instances for Dagger. get() asks the stored provider for a
 * MessengerRepository on each call and passes it to newInstance, so each call yields a new view
 * model.
 */
package kr.co.talrera.brandapp.ui.messenger.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.MessengerRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<MessengerRepository> repositoryProvider;

  public SearchViewModel_Factory(Provider<MessengerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<MessengerRepository> repositoryProvider) {
    return new SearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Static so callers that already hold a repository can build the view model without making a
   * factory.
   */
  public static SearchViewModel newInstance(MessengerRepository repository) {
    return new SearchViewModel(repository);
  }
}
