/*
 * Supplies SetAppInitUseCase instances to Dagger by pairing a ServiceRepository provider with the
 * use case constructor; get resolves the provider and passes the result to newInstance.
 */
package kr.co.talrera.brandapp.domain.usecase.service.appinit;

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
public final class SetAppInitUseCase_Factory implements Factory<SetAppInitUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public SetAppInitUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public SetAppInitUseCase get() {
    // A fresh SetAppInitUseCase is built on every call; if the provider field were null, this line
    // would throw NullPointerException, since the constructor stores its argument unchecked.
    return newInstance(serviceRepositoryProvider.get());
  }

  public static SetAppInitUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new SetAppInitUseCase_Factory(serviceRepositoryProvider);
  }

  public static SetAppInitUseCase newInstance(ServiceRepository serviceRepository) {
    return new SetAppInitUseCase(serviceRepository);
  }
}
