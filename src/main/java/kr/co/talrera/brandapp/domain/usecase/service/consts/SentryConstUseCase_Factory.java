/*
 * Creates SentryConstUseCase objects for Dagger from a single ServiceRepository provider; create
 * builds the factory, get resolves the provider and delegates to newInstance, which does the
 * actual construction.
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
public final class SentryConstUseCase_Factory implements Factory<SentryConstUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public SentryConstUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public SentryConstUseCase get() {
    return newInstance(serviceRepositoryProvider.get());
  }

  // Static equivalent of the public constructor; it does no caching, so calling it twice yields
  // two factories sharing the same provider object.
  public static SentryConstUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new SentryConstUseCase_Factory(serviceRepositoryProvider);
  }

  public static SentryConstUseCase newInstance(ServiceRepository serviceRepository) {
    return new SentryConstUseCase(serviceRepository);
  }
}
