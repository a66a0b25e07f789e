/*
 * Supplies ProfilePhotoUploadUseCase to the dependency graph. get() resolves ServiceRepository
 * through its provider and passes it to the module's provide method. ScopeMetadata records the
 * Singleton scope, but the factory keeps nothing between calls, so whether callers share one
 * instance depends on the component that holds this factory.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ProfilePhotoUploadUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideProfilePhotoUploadUseCaseProviderImplFactory implements Factory<ProfilePhotoUploadUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideProfilePhotoUploadUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * The repository provider and the module method are both invoked anew on every call.
   */
  @Override
  public ProfilePhotoUploadUseCase get() {
    return provideProfilePhotoUploadUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideProfilePhotoUploadUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideProfilePhotoUploadUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Runs without a factory instance. If the module method gives null, this throws
   * NullPointerException instead of passing null on.
   */
  public static ProfilePhotoUploadUseCase provideProfilePhotoUploadUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePhotoUploadUseCaseProviderImpl(serviceRepository));
  }
}
