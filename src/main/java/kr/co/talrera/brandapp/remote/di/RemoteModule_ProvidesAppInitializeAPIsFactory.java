/*
 * Produces AppInitializeAPIs for Dagger by giving the Retrofit from retrofitProvider to
 * RemoteModule.providesAppInitializeAPIs. A null return is refused, and no result is cached within
 * this class.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.AppInitializeAPIs;

import retrofit2.Retrofit;

/**
 * Singleton scope and Named qualifier are recorded as metadata only. The factory still creates a
 * value on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesAppInitializeAPIsFactory implements Factory<AppInitializeAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesAppInitializeAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppInitializeAPIs get() {
    // The Retrofit provider is read at call time, not at construction.
    return Preconditions.checkNotNullFromProvides(module.providesAppInitializeAPIs(retrofitProvider.get()));
  }

  /**
   * Equivalent to the constructor; it resolves nothing.
   */
  public static RemoteModule_ProvidesAppInitializeAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesAppInitializeAPIsFactory(module, retrofitProvider);
  }

  /**
   * Static proxy that takes an already obtained Retrofit and applies the same null check.
   */
  public static AppInitializeAPIs providesAppInitializeAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppInitializeAPIs(retrofit));
  }
}
