/*
 * Gives Dagger a way to build AutoLoginUseCase: the factory keeps a ServiceRepository provider,
 * and get obtains a repository from it and passes that to newInstance, which constructs the use
 * case.
 */
package kr.co.talrera.brandapp.domain.usecase.service.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;

/**
 * Dagger metadata annotations, left with empty values here; the SuppressWarnings entry silences
 * unchecked and raw-type warnings for this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoLoginUseCase_Factory implements Factory<AutoLoginUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public AutoLoginUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public AutoLoginUseCase get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static AutoLoginUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new AutoLoginUseCase_Factory(serviceRepositoryProvider);
  }

  public static AutoLoginUseCase newInstance(ServiceRepository serviceRepository) {
    return new AutoLoginUseCase(serviceRepository);
  }
}
