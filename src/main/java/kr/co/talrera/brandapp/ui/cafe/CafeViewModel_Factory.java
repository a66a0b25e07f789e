/*
 * Builds CafeViewModel instances from three providers. The constructor and create only store them,
 * so nothing is resolved until get runs. get then asks each provider for a cafe repository, a
 * notification-center repository and a SavedStateHandle, and hands them to newInstance, which
 * calls the view-model constructor. Every get call therefore produces a new CafeViewModel.
 */
package kr.co.talrera.brandapp.ui.cafe;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.CafeRepository;
import kr.co.talrera.brandapp.network.repository.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CafeViewModel_Factory implements Factory<CafeViewModel> {
  private final Provider<CafeRepository> cafeRepositoryProvider;

  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CafeViewModel_Factory(Provider<CafeRepository> cafeRepositoryProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.cafeRepositoryProvider = cafeRepositoryProvider;
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CafeViewModel get() {
    // The providers are read in constructor order. Because the three types differ, a change to
    // CafeViewModel's constructor signature shows up here as a compile error rather than as a
    // silent mix-up.
    return newInstance(cafeRepositoryProvider.get(), notiCenterRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CafeViewModel_Factory create(Provider<CafeRepository> cafeRepositoryProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CafeViewModel_Factory(cafeRepositoryProvider, notiCenterRepositoryProvider, savedStateHandleProvider);
  }

  // Static, so a caller holding already resolved dependencies can build a view model without any
  // providers.
  public static CafeViewModel newInstance(CafeRepository cafeRepository,
      NotiCenterRepository notiCenterRepository, SavedStateHandle savedStateHandle) {
    return new CafeViewModel(cafeRepository, notiCenterRepository, savedStateHandle);
  }
}
