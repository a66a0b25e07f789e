/*
 * Produces ConstValueUseCase objects: the factory holds a ServiceRepository provider, and get
 * turns one provider lookup into one new use case through newInstance.
 */
package kr.co.talrera.brandapp.domain.usecase.service.consts;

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
public final class ConstValueUseCase_Factory implements Factory<ConstValueUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public ConstValueUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public ConstValueUseCase get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  public static ConstValueUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new ConstValueUseCase_Factory(serviceRepositoryProvider);
  }

  // Direct construction path that takes an already resolved repository, so callers holding a
  // ServiceRepository can build the use case without any Provider; get routes through here as
  // well, so both paths construct it the same way.
  public static ConstValueUseCase newInstance(ServiceRepository serviceRepository) {
    return new ConstValueUseCase(serviceRepository);
  }
}
