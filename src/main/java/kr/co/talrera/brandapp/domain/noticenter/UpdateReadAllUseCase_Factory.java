/*
 * Builds UpdateReadAllUseCase objects, each wrapping a NotiCenterRepository. The binding declares
 * no scope, so every get() pulls a repository from repositoryProvider and constructs a new use
 * case with it.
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
public final class UpdateReadAllUseCase_Factory implements Factory<UpdateReadAllUseCase> {
  private final Provider<NotiCenterRepository> repositoryProvider;

  public UpdateReadAllUseCase_Factory(Provider<NotiCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateReadAllUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateReadAllUseCase_Factory create(
      Provider<NotiCenterRepository> repositoryProvider) {
    return new UpdateReadAllUseCase_Factory(repositoryProvider);
  }

  // Static entry point used by get(); it can also build the use case from a repository the caller
  // already has, with no provider involved.
  public static UpdateReadAllUseCase newInstance(NotiCenterRepository repository) {
    return new UpdateReadAllUseCase(repository);
  }
}
