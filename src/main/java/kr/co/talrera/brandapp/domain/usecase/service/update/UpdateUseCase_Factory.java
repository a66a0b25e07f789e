/*
 * Supplies UpdateUseCase objects to Dagger: the factory keeps one ServiceRepository provider, and
 * get() asks it for a repository each time before handing it to newInstance.
 */
package kr.co.talrera.brandapp.domain.usecase.service.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UpdateUseCase_Factory implements Factory<UpdateUseCase> {
  private final Provider<ServiceRepository> repositoryProvider;

  public UpdateUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no repository is requested until get() runs;
   * newInstance skips providers entirely for callers that already hold a repository.
   */
  public static UpdateUseCase_Factory create(Provider<ServiceRepository> repositoryProvider) {
    return new UpdateUseCase_Factory(repositoryProvider);
  }

  public static UpdateUseCase newInstance(ServiceRepository repository) {
    return new UpdateUseCase(repository);
  }
}
