/*
 * Builds IntroImageDownloadUseCase objects from a ServiceRepository: create() stores the provider,
 * get() resolves it and calls newInstance, which runs the constructor.
 */
package kr.co.talrera.brandapp.domain.usecase.service.updownload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IntroImageDownloadUseCase_Factory implements Factory<IntroImageDownloadUseCase> {
  /**
   * A provider is held rather than a repository so the lookup is deferred to every get() call;
   * whatever the provider returns, null included, goes straight to the use case constructor.
   */
  private final Provider<ServiceRepository> repositoryProvider;

  public IntroImageDownloadUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IntroImageDownloadUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static IntroImageDownloadUseCase_Factory create(
      Provider<ServiceRepository> repositoryProvider) {
    return new IntroImageDownloadUseCase_Factory(repositoryProvider);
  }

  public static IntroImageDownloadUseCase newInstance(ServiceRepository repository) {
    return new IntroImageDownloadUseCase(repository);
  }
}
