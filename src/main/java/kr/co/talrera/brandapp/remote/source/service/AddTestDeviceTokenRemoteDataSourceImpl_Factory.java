/*
 * Makes AddTestDeviceTokenRemoteDataSourceImpl from an AddTestDeviceTokenAPIs. get() asks
 * apisProvider for a value and passes it to newInstance, which constructs a new data source each
 * time.
 */
package kr.co.talrera.brandapp.remote.source.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.AddTestDeviceTokenAPIs;

/**
 * The binding is unscoped, so each injection receives its own instance.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AddTestDeviceTokenRemoteDataSourceImpl_Factory implements Factory<AddTestDeviceTokenRemoteDataSourceImpl> {
  private final Provider<AddTestDeviceTokenAPIs> apisProvider;

  /**
   * The provider is kept unresolved and is first queried in get(). A null provider only shows up
   * there, as a NullPointerException.
   */
  public AddTestDeviceTokenRemoteDataSourceImpl_Factory(
      Provider<AddTestDeviceTokenAPIs> apisProvider) {
    this.apisProvider = apisProvider;
  }

  @Override
  public AddTestDeviceTokenRemoteDataSourceImpl get() {
    return newInstance(apisProvider.get());
  }

  public static AddTestDeviceTokenRemoteDataSourceImpl_Factory create(
      Provider<AddTestDeviceTokenAPIs> apisProvider) {
    return new AddTestDeviceTokenRemoteDataSourceImpl_Factory(apisProvider);
  }

  public static AddTestDeviceTokenRemoteDataSourceImpl newInstance(AddTestDeviceTokenAPIs apis) {
    return new AddTestDeviceTokenRemoteDataSourceImpl(apis);
  }
}
