/*
 * Builds GetNotiCenterDataUseCase objects on demand from a NotiCenterRepository. The binding is
 * unscoped, so every get() asks repositoryProvider for a repository and constructs a new use case;
 * whether the repository itself is shared is decided by its own binding, not here.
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
public final class GetNotiCenterDataUseCase_Factory implements Factory<GetNotiCenterDataUseCase> {
  private final Provider<NotiCenterRepository> repositoryProvider;

  public GetNotiCenterDataUseCase_Factory(Provider<NotiCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNotiCenterDataUseCase get() {
    // Fetching from the provider at this point, not in the constructor, defers obtaining the
    // repository until a use case is actually needed.
    return newInstance(repositoryProvider.get());
  }

  public static GetNotiCenterDataUseCase_Factory create(
      Provider<NotiCenterRepository> repositoryProvider) {
    return new GetNotiCenterDataUseCase_Factory(repositoryProvider);
  }

  public static GetNotiCenterDataUseCase newInstance(NotiCenterRepository repository) {
    return new GetNotiCenterDataUseCase(repository);
  }
}
