/*
 * Supplies WidgetQuickMenuUseCase instances to the injection graph by delegating to
 * UseCaseModule.provideWidgetQuickMenuUseCaseProviderImpl. The factory keeps the module and a
 * Provider of ServiceRepository. Each get() pulls a repository from that provider and passes both
 * to the static helper, which rejects a null result. The singleton scope recorded in the metadata
 * is enforced by whatever wraps this factory, because get() itself caches nothing and calls the
 * module method every time.
 */
package kr.co.talrera.brandapp.domain.usecase.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;
import kr.co.talrera.brandapp.domain.usecase.service.widget.WidgetQuickMenuUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideWidgetQuickMenuUseCaseProviderImplFactory implements Factory<WidgetQuickMenuUseCase> {
  private final UseCaseModule module;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public UseCaseModule_ProvideWidgetQuickMenuUseCaseProviderImplFactory(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.module = module;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public WidgetQuickMenuUseCase get() {
    // The repository is fetched from its provider on every call, so the scope of the
    // ServiceRepository binding decides whether instances are shared.
    return provideWidgetQuickMenuUseCaseProviderImpl(module, serviceRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideWidgetQuickMenuUseCaseProviderImplFactory create(UseCaseModule module,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new UseCaseModule_ProvideWidgetQuickMenuUseCaseProviderImplFactory(module, serviceRepositoryProvider);
  }

  public static WidgetQuickMenuUseCase provideWidgetQuickMenuUseCaseProviderImpl(UseCaseModule instance,
      ServiceRepository serviceRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a caller of get()
    // never receives a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetQuickMenuUseCaseProviderImpl(serviceRepository));
  }
}
