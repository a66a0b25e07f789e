/*
 * Builds DeleteUseCase objects from a NotiCenterRepository provider, unlike the
 * ServiceRepository-based factories in the login and consts packages; get resolves the provider
 * and newInstance calls the constructor with it.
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
public final class DeleteUseCase_Factory implements Factory<DeleteUseCase> {
  // Stored once and read on every get, so each DeleteUseCase is built from a fresh lookup on this
  // provider.
  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  public DeleteUseCase_Factory(Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
  }

  @Override
  public DeleteUseCase get() {
    return newInstance(notiCenterRepositoryProvider.get());
  }

  public static DeleteUseCase_Factory create(
      Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    return new DeleteUseCase_Factory(notiCenterRepositoryProvider);
  }

  public static DeleteUseCase newInstance(NotiCenterRepository notiCenterRepository) {
    return new DeleteUseCase(notiCenterRepository);
  }
}
