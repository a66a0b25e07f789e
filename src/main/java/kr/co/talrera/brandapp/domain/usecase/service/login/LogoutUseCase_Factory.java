/*
 * Lets Dagger build LogoutUseCase objects; the factory holds a ServiceRepository provider and get
 * turns each call into one provider lookup plus one constructor call through newInstance.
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
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  // Final and assigned only in the constructor, so a factory stays bound to the provider it was
  // created with for its whole life.
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public LogoutUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new LogoutUseCase_Factory(serviceRepositoryProvider);
  }

  public static LogoutUseCase newInstance(ServiceRepository serviceRepository) {
    return new LogoutUseCase(serviceRepository);
  }
}
