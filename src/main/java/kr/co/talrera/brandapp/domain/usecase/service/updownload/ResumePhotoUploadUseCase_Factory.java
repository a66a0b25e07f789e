/*
 * Provides ResumePhotoUploadUseCase to the dependency graph, taking its ServiceRepository from a
 * provider supplied through create() or the public constructor.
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
public final class ResumePhotoUploadUseCase_Factory implements Factory<ResumePhotoUploadUseCase> {
  private final Provider<ServiceRepository> repositoryProvider;

  public ResumePhotoUploadUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResumePhotoUploadUseCase get() {
    // No caching happens here: two get() calls construct two use case objects, each with whatever
    // repository the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static ResumePhotoUploadUseCase_Factory create(
      Provider<ServiceRepository> repositoryProvider) {
    return new ResumePhotoUploadUseCase_Factory(repositoryProvider);
  }

  public static ResumePhotoUploadUseCase newInstance(ServiceRepository repository) {
    return new ResumePhotoUploadUseCase(repository);
  }
}
