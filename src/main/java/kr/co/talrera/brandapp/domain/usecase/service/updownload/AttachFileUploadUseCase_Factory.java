/*
 * Creates AttachFileUploadUseCase objects for the injection graph by wiring in a
 * ServiceRepository, which is the only constructor argument this factory passes.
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
public final class AttachFileUploadUseCase_Factory implements Factory<AttachFileUploadUseCase> {
  private final Provider<ServiceRepository> repositoryProvider;

  public AttachFileUploadUseCase_Factory(Provider<ServiceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AttachFileUploadUseCase get() {
    // Each call fetches from the provider anew, so whether returned use cases share one repository
    // depends on how that provider is scoped, not on this class.
    return newInstance(repositoryProvider.get());
  }

  public static AttachFileUploadUseCase_Factory create(
      Provider<ServiceRepository> repositoryProvider) {
    return new AttachFileUploadUseCase_Factory(repositoryProvider);
  }

  public static AttachFileUploadUseCase newInstance(ServiceRepository repository) {
    return new AttachFileUploadUseCase(repository);
  }
}
