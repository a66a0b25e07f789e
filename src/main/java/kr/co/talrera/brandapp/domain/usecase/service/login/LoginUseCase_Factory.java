/*
 * Supplies LoginUseCase objects: create or the constructor stores a ServiceRepository provider,
 * and each get call resolves it once and builds a new use case via newInstance.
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
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public LoginUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static LoginUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new LoginUseCase_Factory(serviceRepositoryProvider);
  }

  // Takes the repository itself rather than a Provider; a null argument is not checked in this
  // method and goes straight to the LoginUseCase constructor.
  public static LoginUseCase newInstance(ServiceRepository serviceRepository) {
    return new LoginUseCase(serviceRepository);
  }
}
