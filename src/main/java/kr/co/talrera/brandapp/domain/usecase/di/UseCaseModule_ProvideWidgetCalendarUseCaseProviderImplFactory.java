/*
 * Supplies WidgetCalendarUseCase to the dependency graph by passing the ServiceRepository from its
 * provider into UseCaseModule.provideWidgetCalendarUseCaseProviderImpl. The factory keeps only the
 * module and the provider, so every get() builds through the module again. Sharing one instance is
 * left to the component applying the Singleton scope in ScopeMetadata.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetCalendarUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideWidgetCalendarUseCaseProviderImplFactory implements Factory<WidgetCalendarUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideWidgetCalendarUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * The repository comes from the provider at each call, not from a stored copy.
   */
  @Override
  public WidgetCalendarUseCase get() {
    return provideWidgetCalendarUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideWidgetCalendarUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideWidgetCalendarUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  /**
   * Usable with only a module and a repository. A null from the module method makes this throw
   * NullPointerException.
   */
  public static WidgetCalendarUseCase provideWidgetCalendarUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetCalendarUseCaseProviderImpl(serviceRepository));
  }
}
