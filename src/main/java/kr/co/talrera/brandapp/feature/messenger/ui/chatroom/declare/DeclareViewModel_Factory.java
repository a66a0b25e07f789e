/*
 * Builds DeclareViewModel objects for Dagger. The factory keeps a provider of DeclareRepository.
 * Each get() takes a repository from that provider and passes it to the constructor through the
 * static newInstance.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.chatroom.declare;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.messenger.DeclareRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeclareViewModel_Factory implements Factory<DeclareViewModel> {
  // This is a provider rather than a repository, so no repository is resolved until get() runs.
  // Each get() asks the provider again.
  private final Provider<DeclareRepository> repositoryProvider;

  public DeclareViewModel_Factory(Provider<DeclareRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeclareViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeclareViewModel_Factory create(Provider<DeclareRepository> repositoryProvider) {
    return new DeclareViewModel_Factory(repositoryProvider);
  }

  // Constructs the view model directly from a repository the caller already holds, with no
  // provider involved.
  public static DeclareViewModel newInstance(DeclareRepository repository) {
    return new DeclareViewModel(repository);
  }
}
