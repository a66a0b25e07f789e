/*
 * Supplies LoginUseCase to the dependency graph from UseCaseModule, fed with the ServiceRepository
 * its provider returns. This class stores only the module and the provider, so every get() yields
 * whatever the module builds, and one shared instance relies on the component honouring the
 * Singleton scope recorded in ScopeMetadata.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.login.LoginUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideLoginUseCaseProviderImplFactory implements Factory<LoginUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideLoginUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * The repository is fetched at call time, not when the factory is made.
   */
  @Override
  public LoginUseCase get() {
    return provideLoginUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLoginUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideLoginUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Usable without a factory. A null return from the module method throws NullPointerException
   * here.
   */
  public static LoginUseCase provideLoginUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCaseProviderImpl(serviceRepository));
  }
}
