/*
 * Supplies MyPageRepositoryImpl to Dagger by resolving a ProfileAPIs from the stored provider on
 * each get call and passing it to the repository constructor through newInstance.
 */
package kr.co.talrera.brandapp.network.repository.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs;

/**
 * Unscoped: two get calls produce two repositories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPageRepositoryImpl_Factory implements Factory<MyPageRepositoryImpl> {
  private final Provider<ProfileAPIs> profileApisProvider;

  public MyPageRepositoryImpl_Factory(Provider<ProfileAPIs> profileApisProvider) {
    this.profileApisProvider = profileApisProvider;
  }

  @Override
  public MyPageRepositoryImpl get() {
    return newInstance(profileApisProvider.get());
  }

  public static MyPageRepositoryImpl_Factory create(Provider<ProfileAPIs> profileApisProvider) {
    return new MyPageRepositoryImpl_Factory(profileApisProvider);
  }

  // Static path for callers that already hold a ProfileAPIs; get uses it too, so both routes build
  // the repository the same way.
  public static MyPageRepositoryImpl newInstance(ProfileAPIs profileApis) {
    return new MyPageRepositoryImpl(profileApis);
  }
}
