/*
 * Dagger factory that asks RemoteModule's provider method for an
 * AddTestDeviceTokenRemoteDataSource, built from the AddTestDeviceTokenAPIs its provider supplies
 * at call time.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.AddTestDeviceTokenAPIs;
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSource;

/**
 * No scope is recorded for this binding, and get() builds a new data source on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory implements Factory<AddTestDeviceTokenRemoteDataSource> {
  private final RemoteModule module;

  private final Provider<AddTestDeviceTokenAPIs> apisProvider;

  public RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory(RemoteModule module,
      Provider<AddTestDeviceTokenAPIs> apisProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
  }

  @Override
  public AddTestDeviceTokenRemoteDataSource get() {
    // The APIs are fetched from the provider on each call, not when the factory is created.
    return provideAddTestDeviceTokenRemoteDataSource(module, apisProvider.get());
  }

  public static RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory create(
      RemoteModule module, Provider<AddTestDeviceTokenAPIs> apisProvider) {
    return new RemoteModule_ProvideAddTestDeviceTokenRemoteDataSourceFactory(module, apisProvider);
  }

  // Static form for an already-resolved API instance. checkNotNullFromProvides turns a null from
  // the module into a NullPointerException rather than passing it on.
  public static AddTestDeviceTokenRemoteDataSource provideAddTestDeviceTokenRemoteDataSource(
      RemoteModule instance, AddTestDeviceTokenAPIs apis) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddTestDeviceTokenRemoteDataSource(apis));
  }
}
