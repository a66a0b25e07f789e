/*
 * Builds a ProfileViewModel from a MyPageRepository provider. get() asks the provider each time,
 * so each call creates a new ViewModel. newInstance takes a repository directly, and create()
 * wraps a provider in a new factory.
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
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<MyPageRepository> myPageRepositoryProvider;

  public ProfileViewModel_Factory(Provider<MyPageRepository> myPageRepositoryProvider) {
    this.myPageRepositoryProvider = myPageRepositoryProvider;
  }

  /**
   * The provider's value is taken at call time, so it reflects whatever the provider supplies
   * then.
   */
  @Override
  public ProfileViewModel get() {
    return newInstance(myPageRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      javax.inject.Provider<MyPageRepository> myPageRepositoryProvider) {
    return new ProfileViewModel_Factory(myPageRepositoryProvider);
  }

  public static ProfileViewModel newInstance(MyPageRepository myPageRepository) {
    return new ProfileViewModel(myPageRepository);
  }
}
