/*
 * Builds AddTestDeviceTokenUseCase objects for Dagger: create wraps a ServiceRepository provider
 * in a factory, and each get call pulls a repository from that provider and hands it to
 * newInstance, which calls the use case constructor.
 */
package kr.co.talrera.brandapp.domain.usecase.service.addtest;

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
public final class AddTestDeviceTokenUseCase_Factory implements Factory<AddTestDeviceTokenUseCase> {
  // Set once in the constructor and read on every get, so each call asks the provider again rather
  // than reusing an earlier repository.
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public AddTestDeviceTokenUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public AddTestDeviceTokenUseCase get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static AddTestDeviceTokenUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new AddTestDeviceTokenUseCase_Factory(serviceRepositoryProvider);
  }

  public static AddTestDeviceTokenUseCase newInstance(ServiceRepository serviceRepository) {
    return new AddTestDeviceTokenUseCase(serviceRepository);
  }
}
