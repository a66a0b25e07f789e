/*
 * Supplies CafeApis to Dagger by taking a Retrofit from its provider, passing it to
 * RemoteModule.provideCafeApis and rejecting a null result.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.cafe.CafeApis;

import retrofit2.Retrofit;

/**
 * Singleton scope metadata tells the component to keep one CafeApis. This factory caches nothing
 * itself and calls the module on every get().
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideCafeApisFactory implements Factory<CafeApis> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideCafeApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CafeApis get() {
    return provideCafeApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideCafeApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideCafeApisFactory(module, retrofitProvider);
  }

  public static CafeApis provideCafeApis(RemoteModule instance, Retrofit retrofit) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCafeApis(retrofit));
  }
}
