/*
 * Supplies AttachFileUploadUseCase to the dependency graph. get() takes the current
 * ServiceRepository from its provider and hands it to
 * UseCaseModule.provideAttachFileUploadUseCaseProviderImpl. ScopeMetadata marks the binding
 * Singleton, but this class caches nothing, so reuse of one instance is up to the component that
 * holds the factory.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.updownload.AttachFileUploadUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideAttachFileUploadUseCaseProviderImplFactory implements Factory<AttachFileUploadUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideAttachFileUploadUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * The repository provider is asked again on each call, so the repository's own binding decides
   * whether the same instance comes back.
   */
  @Override
  public AttachFileUploadUseCase get() {
    return provideAttachFileUploadUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAttachFileUploadUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideAttachFileUploadUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Callable without a factory instance. If the module method returns null, it fails here with
   * NullPointerException instead of entering the graph.
   */
  public static AttachFileUploadUseCase provideAttachFileUploadUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAttachFileUploadUseCaseProviderImpl(serviceRepository));
  }
}
