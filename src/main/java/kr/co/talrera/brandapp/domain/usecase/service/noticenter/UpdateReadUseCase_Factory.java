/*
 * Produces UpdateReadUseCase objects for Dagger; the factory wraps a NotiCenterRepository
 * provider, get pulls one repository per call and newInstance passes it to the use case
 * constructor.
 */
package kr.co.talrera.brandapp.domain.usecase.service.noticenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateReadUseCase_Factory implements Factory<UpdateReadUseCase> {
  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  // Stores the provider without checking it for null; a null provider surfaces only later, as a
  // NullPointerException on the first get.
  public UpdateReadUseCase_Factory(Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
  }

  @Override
  public UpdateReadUseCase get() {
    return newInstance(notiCenterRepositoryProvider.get());
  }

  public static UpdateReadUseCase_Factory create(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    return new UpdateReadUseCase_Factory(notiCenterRepositoryProvider);
  }

  public static UpdateReadUseCase newInstance(NotiCenterRepository notiCenterRepository) {
    return new UpdateReadUseCase(notiCenterRepository);
  }
}
