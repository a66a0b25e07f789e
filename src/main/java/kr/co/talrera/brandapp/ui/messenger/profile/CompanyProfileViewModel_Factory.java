/*
 * Builds a CompanyProfileViewModel from a single MyPageRepository provider. get() reads the
 * provider on each call, so each call returns a new ViewModel. newInstance bypasses the provider
 * and takes a repository directly.
 */
package kr.co.talrera.brandapp.ui.messenger.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.MyPageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompanyProfileViewModel_Factory implements Factory<CompanyProfileViewModel> {
  private final Provider<MyPageRepository> myPageRepositoryProvider;

  public CompanyProfileViewModel_Factory(Provider<MyPageRepository> myPageRepositoryProvider) {
    this.myPageRepositoryProvider = myPageRepositoryProvider;
  }

  /**
   * The repository is fetched from the provider here, at call time, not when the factory is built.
   */
  @Override
  public CompanyProfileViewModel get() {
    return newInstance(myPageRepositoryProvider.get());
  }

  public static CompanyProfileViewModel_Factory create(
      javax.inject.Provider<MyPageRepository> myPageRepositoryProvider) {
    return new CompanyProfileViewModel_Factory(myPageRepositoryProvider);
  }

  public static CompanyProfileViewModel newInstance(MyPageRepository myPageRepository) {
    return new CompanyProfileViewModel(myPageRepository);
  }
}
