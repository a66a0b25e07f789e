/*
 * Builds LinkAccountUseCase instances from a ServiceRepository provider; get is the Factory entry
 * point and newInstance the shared constructor call it relies on.
 */
package kr.co.talrera.brandapp.domain.usecase.service.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LinkAccountUseCase_Factory implements Factory<LinkAccountUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public LinkAccountUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public LinkAccountUseCase get() {
    // The repository is fetched from the provider at call time rather than when the factory is
    // built, so the provider is only consulted when a LinkAccountUseCase is actually requested.
    return newInstance(serviceRepositoryProvider.get());
  }

  public static LinkAccountUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new LinkAccountUseCase_Factory(serviceRepositoryProvider);
  }

  public static LinkAccountUseCase newInstance(ServiceRepository serviceRepository) {
    return new LinkAccountUseCase(serviceRepository);
  }
}
