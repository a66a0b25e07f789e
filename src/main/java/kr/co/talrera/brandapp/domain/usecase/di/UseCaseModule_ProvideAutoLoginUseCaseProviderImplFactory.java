/*
 * Supplies AutoLoginUseCase to the dependency graph by passing the ServiceRepository from its
 * provider to the module's provide method. The Singleton scope is only recorded in ScopeMetadata,
 * and the factory holds no instance, so each get() builds through the module again unless the
 * component caches the result.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideAutoLoginUseCaseProviderImplFactory implements Factory<AutoLoginUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideAutoLoginUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * A fresh repository lookup happens on every call, before the module method runs.
   */
  @Override
  public AutoLoginUseCase get() {
    return provideAutoLoginUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAutoLoginUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideAutoLoginUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Works without a factory instance. A null from the module throws NullPointerException rather
   * than reaching callers.
   */
  public static AutoLoginUseCase provideAutoLoginUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAutoLoginUseCaseProviderImpl(serviceRepository));
  }
}
