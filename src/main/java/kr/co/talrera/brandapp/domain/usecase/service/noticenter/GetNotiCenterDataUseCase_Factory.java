/*
 * Creates GetNotiCenterDataUseCase objects that need two dependencies, a PrefDefault and a
 * NotiCenterRepository; the factory keeps one provider for each and get resolves both before
 * calling newInstance.
 */
package kr.co.talrera.brandapp.domain.usecase.service.noticenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetNotiCenterDataUseCase_Factory implements Factory<GetNotiCenterDataUseCase> {
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  public GetNotiCenterDataUseCase_Factory(Provider<PrefDefault> prefDefaultProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    this.prefDefaultProvider = prefDefaultProvider;
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
  }

  @Override
  public GetNotiCenterDataUseCase get() {
    // Java evaluates arguments left to right, so prefDefaultProvider is resolved before
    // notiCenterRepositoryProvider on every call; that order matches the parameter order of
    // newInstance and the use case constructor.
    return newInstance(prefDefaultProvider.get(), notiCenterRepositoryProvider.get());
  }

  public static GetNotiCenterDataUseCase_Factory create(
      Provider<PrefDefault> prefDefaultProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider) {
    return new GetNotiCenterDataUseCase_Factory(prefDefaultProvider, notiCenterRepositoryProvider);
  }

  // Parameter order here must stay the same as in the GetNotiCenterDataUseCase constructor, since
  // the values are passed positionally.
  public static GetNotiCenterDataUseCase newInstance(PrefDefault prefDefault,
      NotiCenterRepository notiCenterRepository) {
    return new GetNotiCenterDataUseCase(prefDefault, notiCenterRepository);
  }
}
