/*
 * Builds NotiCenterViewModel instances for Dagger from six providers: one NotiCenterRepository and
 * five use cases. The constructor and create() only store the providers, so no dependency is
 * resolved until get() runs. Each get() then asks all six providers for a value and hands them to
 * newInstance, so every call builds a new view model.
 */
package kr.co.talrera.brandapp.ui.noticenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.noticenter.DeleteUseCase;
import kr.co.talrera.brandapp.domain.noticenter.GetNotiCenterDataUseCase;
import kr.co.talrera.brandapp.domain.noticenter.GetNotiCenterListUseCase;
import kr.co.talrera.brandapp.domain.noticenter.UpdateReadAllUseCase;
import kr.co.talrera.brandapp.domain.noticenter.UpdateReadUseCase;
import kr.co.talrera.brandapp.network.repository.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotiCenterViewModel_Factory implements Factory<NotiCenterViewModel> {
  /**
   * The six provider fields are set once in the constructor and read only in get().
   */
  private final Provider<NotiCenterRepository> repositoryProvider;

  private final Provider<GetNotiCenterListUseCase> getNotiCenterListUseCaseProvider;

  private final Provider<GetNotiCenterDataUseCase> getNotiCenterDataUseCaseProvider;

  private final Provider<UpdateReadUseCase> updateReadUseCaseProvider;

  private final Provider<UpdateReadAllUseCase> updateReadAllUseCaseProvider;

  private final Provider<DeleteUseCase> deleteUseCaseProvider;

  public NotiCenterViewModel_Factory(Provider<NotiCenterRepository> repositoryProvider,
      Provider<GetNotiCenterListUseCase> getNotiCenterListUseCaseProvider,
      Provider<GetNotiCenterDataUseCase> getNotiCenterDataUseCaseProvider,
      Provider<UpdateReadUseCase> updateReadUseCaseProvider,
      Provider<UpdateReadAllUseCase> updateReadAllUseCaseProvider,
      Provider<DeleteUseCase> deleteUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getNotiCenterListUseCaseProvider = getNotiCenterListUseCaseProvider;
    this.getNotiCenterDataUseCaseProvider = getNotiCenterDataUseCaseProvider;
    this.updateReadUseCaseProvider = updateReadUseCaseProvider;
    this.updateReadAllUseCaseProvider = updateReadAllUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  @Override
  public NotiCenterViewModel get() {
    // Arguments go in the same order as newInstance's parameters, which in turn match the view
    // model's constructor, so reordering one without the others would mismatch them. Whether a
    // provider returns a new or shared object depends on how that dependency is bound.
    return newInstance(repositoryProvider.get(), getNotiCenterListUseCaseProvider.get(), getNotiCenterDataUseCaseProvider.get(), updateReadUseCaseProvider.get(), updateReadAllUseCaseProvider.get(), deleteUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor: each call makes a new factory, unlike the key-module
   * factories, which return one shared instance.
   */
  public static NotiCenterViewModel_Factory create(
      Provider<NotiCenterRepository> repositoryProvider,
      Provider<GetNotiCenterListUseCase> getNotiCenterListUseCaseProvider,
      Provider<GetNotiCenterDataUseCase> getNotiCenterDataUseCaseProvider,
      Provider<UpdateReadUseCase> updateReadUseCaseProvider,
      Provider<UpdateReadAllUseCase> updateReadAllUseCaseProvider,
      Provider<DeleteUseCase> deleteUseCaseProvider) {
    return new NotiCenterViewModel_Factory(repositoryProvider, getNotiCenterListUseCaseProvider, getNotiCenterDataUseCaseProvider, updateReadUseCaseProvider, updateReadAllUseCaseProvider, deleteUseCaseProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build the view model directly, passing
   * them to the constructor in the same order.
   */
  public static NotiCenterViewModel newInstance(NotiCenterRepository repository,
      GetNotiCenterListUseCase getNotiCenterListUseCase,
      GetNotiCenterDataUseCase getNotiCenterDataUseCase, UpdateReadUseCase updateReadUseCase,
      UpdateReadAllUseCase updateReadAllUseCase, DeleteUseCase deleteUseCase) {
    return new NotiCenterViewModel(repository, getNotiCenterListUseCase, getNotiCenterDataUseCase, updateReadUseCase, updateReadAllUseCase, deleteUseCase);
  }
}
