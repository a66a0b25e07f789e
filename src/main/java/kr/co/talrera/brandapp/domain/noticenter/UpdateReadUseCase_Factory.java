/*
 * Builds UpdateReadUseCase objects from a NotiCenterRepository. No scope is declared, so each
 * get() requests a repository from repositoryProvider and returns a newly constructed use case;
 * nothing is cached between calls.
 */
package kr.co.talrera.brandapp.domain.noticenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateReadUseCase_Factory implements Factory<UpdateReadUseCase> {
  private final Provider<NotiCenterRepository> repositoryProvider;

  public UpdateReadUseCase_Factory(Provider<NotiCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateReadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Does the same as the public constructor; create only forwards the provider, which is not
  // checked for null here.
  public static UpdateReadUseCase_Factory create(
      Provider<NotiCenterRepository> repositoryProvider) {
    return new UpdateReadUseCase_Factory(repositoryProvider);
  }

  public static UpdateReadUseCase newInstance(NotiCenterRepository repository) {
    return new UpdateReadUseCase(repository);
  }
}
