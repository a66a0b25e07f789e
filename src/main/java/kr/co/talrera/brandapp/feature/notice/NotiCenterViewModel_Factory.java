/*
 * Builds NotiCenterViewModel from a repository and five notice-center use cases. The constructor
 * or create stores six providers. Each get pulls one instance from each provider and passes all
 * six to newInstance, which calls the ViewModel constructor. newInstance can also be called
 * directly with ready-made dependencies, for example in tests.
 */
package kr.co.talrera.brandapp.feature.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.DeleteUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterDataUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterListUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadAllUseCase;
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotiCenterViewModel_Factory implements Factory<NotiCenterViewModel> {
  /**
   * The six providers are stored in the same order as the ViewModel constructor's parameters, and
   * get relies on that order.
   */
  private final Provider<NotiCenterRepository> repositoryProvider;

  private final Provider<GetNotiCenterListUseCase> getListUseCaseProvider;

  private final Provider<GetNotiCenterDataUseCase> getDataUseCaseProvider;

  private final Provider<UpdateReadUseCase> updateReadUseCaseProvider;

  private final Provider<UpdateReadAllUseCase> updateReadAllUseCaseProvider;

  private final Provider<DeleteUseCase> deleteUseCaseProvider;

  public NotiCenterViewModel_Factory(Provider<NotiCenterRepository> repositoryProvider,
      Provider<GetNotiCenterListUseCase> getListUseCaseProvider,
      Provider<GetNotiCenterDataUseCase> getDataUseCaseProvider,
      Provider<UpdateReadUseCase> updateReadUseCaseProvider,
      Provider<UpdateReadAllUseCase> updateReadAllUseCaseProvider,
      Provider<DeleteUseCase> deleteUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getListUseCaseProvider = getListUseCaseProvider;
    this.getDataUseCaseProvider = getDataUseCaseProvider;
    this.updateReadUseCaseProvider = updateReadUseCaseProvider;
    this.updateReadAllUseCaseProvider = updateReadAllUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  @Override
  public NotiCenterViewModel get() {
    // Builds a new ViewModel on every call and caches nothing, so any reuse must come from whoever
    // holds the result.
    return newInstance(repositoryProvider.get(), getListUseCaseProvider.get(), getDataUseCaseProvider.get(), updateReadUseCaseProvider.get(), updateReadAllUseCaseProvider.get(), deleteUseCaseProvider.get());
  }

  public static NotiCenterViewModel_Factory create(
      Provider<NotiCenterRepository> repositoryProvider,
      Provider<GetNotiCenterListUseCase> getListUseCaseProvider,
      Provider<GetNotiCenterDataUseCase> getDataUseCaseProvider,
      Provider<UpdateReadUseCase> updateReadUseCaseProvider,
      Provider<UpdateReadAllUseCase> updateReadAllUseCaseProvider,
      Provider<DeleteUseCase> deleteUseCaseProvider) {
    // Same as calling the constructor with these six providers.
    return new NotiCenterViewModel_Factory(repositoryProvider, getListUseCaseProvider, getDataUseCaseProvider, updateReadUseCaseProvider, updateReadAllUseCaseProvider, deleteUseCaseProvider);
  }

  /**
   * The parameters come in the same order as the providers above and go straight to the ViewModel
   * constructor.
   */
  public static NotiCenterViewModel newInstance(NotiCenterRepository repository,
      GetNotiCenterListUseCase gncluc, GetNotiCenterDataUseCase gncduc, UpdateReadUseCase uruc,
      UpdateReadAllUseCase urauc, DeleteUseCase duc) {
    return new NotiCenterViewModel(repository, gncluc, gncduc, uruc, urauc, duc);
  }
}
