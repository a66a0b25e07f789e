/*
 * Makes ProfilePhotoUploadUseCase instances on demand; the single stored ServiceRepository
 * provider is the only state, and the final field never changes after construction.
 */
package kr.co.talrera.brandapp.domain.usecase.service.updownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfilePhotoUploadUseCase_Factory implements Factory<ProfilePhotoUploadUseCase> {
  private final Provider<ServiceRepository> repositoryProvider;

  public ProfilePhotoUploadUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfilePhotoUploadUseCase get() {
    // Resolves the repository first, then builds; calling newInstance directly with a repository
    // gives the same kind of object without involving any provider.
    return newInstance(repositoryProvider.get());
  }

  public static ProfilePhotoUploadUseCase_Factory create(
      Provider<ServiceRepository> repositoryProvider) {
    return new ProfilePhotoUploadUseCase_Factory(repositoryProvider);
  }

  public static ProfilePhotoUploadUseCase newInstance(ServiceRepository repository) {
    return new ProfilePhotoUploadUseCase(repository);
  }
}
