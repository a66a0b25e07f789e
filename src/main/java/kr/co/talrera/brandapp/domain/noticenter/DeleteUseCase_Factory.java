/*
 * Builds DeleteUseCase objects from a NotiCenterRepository. With no scope declared, each get()
 * fetches a repository from repositoryProvider and constructs a fresh DeleteUseCase through
 * newInstance.
 */
package kr.co.talrera.brandapp.domain.noticenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeleteUseCase_Factory implements Factory<DeleteUseCase> {
  private final Provider<NotiCenterRepository> repositoryProvider;

  public DeleteUseCase_Factory(Provider<NotiCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteUseCase_Factory create(Provider<NotiCenterRepository> repositoryProvider) {
    return new DeleteUseCase_Factory(repositoryProvider);
  }

  // Lets callers that already hold a repository build the use case directly, bypassing the
  // provider; no null check is made on the argument here.
  public static DeleteUseCase newInstance(NotiCenterRepository repository) {
    return new DeleteUseCase(repository);
  }
}
