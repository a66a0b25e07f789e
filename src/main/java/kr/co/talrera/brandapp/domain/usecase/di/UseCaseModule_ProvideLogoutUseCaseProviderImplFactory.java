/*
 * Supplies LogoutUseCase to the dependency graph. get() asks the ServiceRepository provider for an
 * instance and passes it to the module's provide method. The factory holds no result of its own,
 * so the Singleton scope in ScopeMetadata takes effect only where the component caches what this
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
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideLogoutUseCaseProviderImplFactory implements Factory<LogoutUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideLogoutUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Every invocation goes through the repository provider and then the module.
   */
  @Override
  public LogoutUseCase get() {
    return provideLogoutUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLogoutUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideLogoutUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Needs no factory instance. A module method that returns null makes this throw
   * NullPointerException.
   */
  public static LogoutUseCase provideLogoutUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutUseCaseProviderImpl(serviceRepository));
  }
}
