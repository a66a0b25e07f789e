/*
 * Supplies ResumePhotoUploadUseCase to the dependency graph from UseCaseModule, using the
 * ServiceRepository its provider returns at call time. The class stores only those two references,
 * so each get() builds through the module. Keeping a single instance rests on the component
 * applying the Singleton scope that ScopeMetadata names.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ResumePhotoUploadUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideResumePhotoUploadUseCaseProviderImplFactory implements Factory<ResumePhotoUploadUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideResumePhotoUploadUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * A new repository lookup and a new module call happen on each invocation.
   */
  @Override
  public ResumePhotoUploadUseCase get() {
    return provideResumePhotoUploadUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideResumePhotoUploadUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideResumePhotoUploadUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Takes the module and repository directly, so no factory is needed. A null from the module
   * throws NullPointerException here.
   */
  public static ResumePhotoUploadUseCase provideResumePhotoUploadUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideResumePhotoUploadUseCaseProviderImpl(serviceRepository));
  }
}
