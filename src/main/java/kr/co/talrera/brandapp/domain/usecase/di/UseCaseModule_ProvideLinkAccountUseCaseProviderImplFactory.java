/*
 * Supplies LinkAccountUseCase to the dependency graph. get() resolves ServiceRepository through
 * its provider, then calls the module's provide method with it. Apart from ScopeMetadata naming
 * Singleton, nothing here keeps an instance, so sharing depends on the component wrapping this
 * factory.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.login.LinkAccountUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideLinkAccountUseCaseProviderImplFactory implements Factory<LinkAccountUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideLinkAccountUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Each call resolves the repository again and runs the module method again.
   */
  @Override
  public LinkAccountUseCase get() {
    return provideLinkAccountUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideLinkAccountUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideLinkAccountUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Can be called with just a module and a repository. A null from
   * provideLinkAccountUseCaseProviderImpl ends in NullPointerException.
   */
  public static LinkAccountUseCase provideLinkAccountUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinkAccountUseCaseProviderImpl(serviceRepository));
  }
}
