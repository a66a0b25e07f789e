/*
 * Supplies ServiceCheckUseCase to the dependency graph. get() obtains the ServiceRepository from
 * its provider and calls the module's provide method with it. Nothing is cached in this class, so
 * the Singleton scope in ScopeMetadata matters only where the component caches the value this
 * class returns.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideServiceCheckUseCaseProviderImplFactory implements Factory<ServiceCheckUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideServiceCheckUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * The repository is resolved and the module called again every time this runs.
   */
  @Override
  public ServiceCheckUseCase get() {
    return provideServiceCheckUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideServiceCheckUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideServiceCheckUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Callable without a factory instance. A null from provideServiceCheckUseCaseProviderImpl throws
   * NullPointerException before it reaches the graph.
   */
  public static ServiceCheckUseCase provideServiceCheckUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceCheckUseCaseProviderImpl(serviceRepository));
  }
}
