/*
 * Creates AddTestDeviceTokenAPIs by passing the Retrofit from its provider to
 * RemoteModule.providesAddTestDeviceTokenAPIs. It rejects a null result and keeps no instance
 * itself, so every get() calls the module method again.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.AddTestDeviceTokenAPIs;

import retrofit2.Retrofit;

/**
 * The metadata records a Singleton scope and a Named qualifier for this binding. Because this
 * class never caches, any single-instance behaviour must be applied outside it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesAddTestDeviceTokenAPIsFactory implements Factory<AddTestDeviceTokenAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesAddTestDeviceTokenAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddTestDeviceTokenAPIs get() {
    // Retrofit is fetched on each call. A null from the module method raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesAddTestDeviceTokenAPIs(retrofitProvider.get()));
  }

  public static RemoteModule_ProvidesAddTestDeviceTokenAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesAddTestDeviceTokenAPIsFactory(module, retrofitProvider);
  }

  /**
   * Direct route for a caller that already has the module and Retrofit, with the same null check.
   */
  public static AddTestDeviceTokenAPIs providesAddTestDeviceTokenAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesAddTestDeviceTokenAPIs(retrofit));
  }
}
