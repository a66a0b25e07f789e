/*
 * Produces TpasLogAPIs by passing the Retrofit from retrofitProvider to
 * RemoteModule.providesTpasLogAPIs. A null result is refused, and no instance is stored, so the
 * module method runs on every get().
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.TpasLogAPIs;

import retrofit2.Retrofit;

/**
 * Singleton scope and Named qualifier appear as metadata only; this class makes a new value per
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesTpasLogAPIsFactory implements Factory<TpasLogAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesTpasLogAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TpasLogAPIs get() {
    // Retrofit is resolved per call. A null module return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesTpasLogAPIs(retrofitProvider.get()));
  }

  public static RemoteModule_ProvidesTpasLogAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesTpasLogAPIsFactory(module, retrofitProvider);
  }

  /**
   * Direct module call for a caller that already has Retrofit, with the same check.
   */
  public static TpasLogAPIs providesTpasLogAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesTpasLogAPIs(retrofit));
  }
}
