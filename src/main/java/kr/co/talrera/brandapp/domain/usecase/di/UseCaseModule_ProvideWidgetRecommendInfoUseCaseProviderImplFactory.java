/*
 * Builds WidgetRecommendInfoUseCase instances on request by calling
 * UseCaseModule.provideWidgetRecommendInfoUseCaseProviderImpl with a repository taken from the
 * stored Provider of ServiceRepository. The static create method and the constructor are
 * interchangeable ways to build the factory. The static provide method can also be called directly
 * with a module and repository. get() keeps no instance, so sharing under the recorded singleton
 * scope depends on the caller caching the result.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetRecommendInfoUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideWidgetRecommendInfoUseCaseProviderImplFactory implements Factory<WidgetRecommendInfoUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideWidgetRecommendInfoUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public WidgetRecommendInfoUseCase get() {
    // A repository is resolved at the moment of each get(), not at construction, so a binding that
    // is not yet ready is never touched until the first use.
    return provideWidgetRecommendInfoUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideWidgetRecommendInfoUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideWidgetRecommendInfoUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  public static WidgetRecommendInfoUseCase provideWidgetRecommendInfoUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    // A null from the module method is turned into an exception here, so a null use case cannot
    // reach injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetRecommendInfoUseCaseProviderImpl(serviceRepository));
  }
}
