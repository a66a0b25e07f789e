/*
 * Supplies LoginAPIs by calling RemoteModule.providesLoginAPIs with the Retrofit from its
 * provider, and throws if that call returns null. Each get() repeats the module call because
 * nothing is stored.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.LoginAPIs;

import retrofit2.Retrofit;

/**
 * Scope and qualifier metadata (Singleton, Named) describe the binding. The class does not enforce
 * them itself.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesLoginAPIsFactory implements Factory<LoginAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesLoginAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginAPIs get() {
    // Retrofit is requested on each call. A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesLoginAPIs(retrofitProvider.get()));
  }

  public static RemoteModule_ProvidesLoginAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesLoginAPIsFactory(module, retrofitProvider);
  }

  /**
   * Lets a caller holding a Retrofit invoke the module directly, with the same non-null rule.
   */
  public static LoginAPIs providesLoginAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesLoginAPIs(retrofit));
  }
}
