/*
 * Supplies MyPageRepository instances from a ProfileAPIs: get() reads the single stored provider
 * and hands the value to newInstance, which calls the MyPageRepository constructor, while create
 * gives a static route to the factory.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.ProfileAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyPageRepository_Factory implements Factory<MyPageRepository> {
  private final Provider<ProfileAPIs> profileApisProvider;

  public MyPageRepository_Factory(Provider<ProfileAPIs> profileApisProvider) {
    this.profileApisProvider = profileApisProvider;
  }

  @Override
  public MyPageRepository get() {
    // No instance is kept, so each call returns a different MyPageRepository around whatever the
    // provider yields at that moment.
    return newInstance(profileApisProvider.get());
  }

  public static MyPageRepository_Factory create(Provider<ProfileAPIs> profileApisProvider) {
    return new MyPageRepository_Factory(profileApisProvider);
  }

  public static MyPageRepository newInstance(ProfileAPIs profileApis) {
    return new MyPageRepository(profileApis);
  }
}
