/*
 * Builds QrViewModel instances. create and the constructor store a cafe-repository provider, and
 * each get resolves it and hands the repository to newInstance, which calls the constructor. Every
 * get returns a new view model.
 */
package kr.co.talrera.brandapp.ui.cafe;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.CafeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QrViewModel_Factory implements Factory<QrViewModel> {
  private final Provider<CafeRepository> cafeRepositoryProvider;

  public QrViewModel_Factory(Provider<CafeRepository> cafeRepositoryProvider) {
    this.cafeRepositoryProvider = cafeRepositoryProvider;
  }

  @Override
  public QrViewModel get() {
    return newInstance(cafeRepositoryProvider.get());
  }

  public static QrViewModel_Factory create(Provider<CafeRepository> cafeRepositoryProvider) {
    return new QrViewModel_Factory(cafeRepositoryProvider);
  }

  // Static, so a QrViewModel can be built from an already resolved repository without a provider.
  public static QrViewModel newInstance(CafeRepository cafeRepository) {
    return new QrViewModel(cafeRepository);
  }
}
