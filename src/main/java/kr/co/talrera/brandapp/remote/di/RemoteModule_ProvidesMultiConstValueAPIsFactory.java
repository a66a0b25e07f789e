/*
 * Creates MultiConstValueAPIs by passing the Retrofit from retrofitProvider to
 * RemoteModule.providesMultiConstValueAPIs. It throws on a null result and creates a fresh value
 * on every get(), since no instance is kept.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.MultiConstValueAPIs;

import retrofit2.Retrofit;

/**
 * Metadata records a Singleton scope and a Named qualifier. Caching is not done here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesMultiConstValueAPIsFactory implements Factory<MultiConstValueAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesMultiConstValueAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MultiConstValueAPIs get() {
    // The provider is read on each invocation, then the module result is null-checked.
    return Preconditions.checkNotNullFromProvides(module.providesMultiConstValueAPIs(retrofitProvider.get()));
  }

  /**
   * Wraps the arguments without resolving the provider.
   */
  public static RemoteModule_ProvidesMultiConstValueAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesMultiConstValueAPIsFactory(module, retrofitProvider);
  }

  /**
   * Same module call for an already resolved Retrofit. It still throws a NullPointerException on a
   * null return.
   */
  public static MultiConstValueAPIs providesMultiConstValueAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesMultiConstValueAPIs(retrofit));
  }
}
