/*
 * Supplies UpdateReadAllUseCase instances from a NotiCenterRepository provider; get resolves the
 * provider once per call and newInstance constructs the use case with the result.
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
public final class UpdateReadAllUseCase_Factory implements Factory<UpdateReadAllUseCase> {
  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  public UpdateReadAllUseCase_Factory(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
  }

  @Override
  public UpdateReadAllUseCase get() {
    // No caching happens here, so every call yields a separate UpdateReadAllUseCase even when the
    // provider keeps handing back the same repository.
    return newInstance(notiCenterRepositoryProvider.get());
  }

  public static UpdateReadAllUseCase_Factory create(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    return new UpdateReadAllUseCase_Factory(notiCenterRepositoryProvider);
  }

  // Usable without Dagger: given a repository directly, it builds the use case with no Provider
  // involved.
  public static UpdateReadAllUseCase newInstance(NotiCenterRepository notiCenterRepository) {
    return new UpdateReadAllUseCase(notiCenterRepository);
  }
}
