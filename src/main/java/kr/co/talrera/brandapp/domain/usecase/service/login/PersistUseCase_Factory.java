/*
 * Produces PersistUseCase instances for Dagger by resolving a ServiceRepository provider in get
 * and handing the repository to newInstance, which invokes the use case constructor.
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
public final class PersistUseCase_Factory implements Factory<PersistUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public PersistUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public PersistUseCase get() {
    // No instance is cached in the factory; two get calls return two distinct PersistUseCase
    // objects, each built from whatever the provider returns at that moment.
    return newInstance(serviceRepositoryProvider.get());
  }

  public static PersistUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new PersistUseCase_Factory(serviceRepositoryProvider);
  }

  public static PersistUseCase newInstance(ServiceRepository serviceRepository) {
    return new PersistUseCase(serviceRepository);
  }
}
