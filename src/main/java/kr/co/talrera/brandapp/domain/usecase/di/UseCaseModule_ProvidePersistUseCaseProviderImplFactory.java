/*
 * Supplies PersistUseCase to the dependency graph by handing the ServiceRepository from its
 * provider to UseCaseModule.providePersistUseCaseProviderImpl. Only the module and the provider
 * are stored, and no result is kept. One shared instance therefore comes from the component
 * applying the Singleton scope recorded in ScopeMetadata.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvidePersistUseCaseProviderImplFactory implements Factory<PersistUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvidePersistUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * The repository is resolved on each call, right before the module method runs.
   */
  @Override
  public PersistUseCase get() {
    return providePersistUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvidePersistUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvidePersistUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Callable with a module and a repository alone. A null result from the module is turned into
   * NullPointerException here.
   */
  public static PersistUseCase providePersistUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePersistUseCaseProviderImpl(serviceRepository));
  }
}
