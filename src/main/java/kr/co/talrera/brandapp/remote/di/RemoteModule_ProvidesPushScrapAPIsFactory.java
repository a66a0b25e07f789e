/*
 * Produces PushScrapAPIs by passing the Retrofit from its provider to
 * RemoteModule.providesPushScrapAPIs. A null result causes a NullPointerException. Since the
 * factory stores only the module and provider, each get() makes a new call.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.PushScrapAPIs;

import retrofit2.Retrofit;

/**
 * Singleton scope and Named qualifier are recorded as metadata; any single-instance behaviour
 * comes from outside this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesPushScrapAPIsFactory implements Factory<PushScrapAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesPushScrapAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushScrapAPIs get() {
    // The Retrofit dependency is read when get() runs, not when the factory is made.
    return Preconditions.checkNotNullFromProvides(module.providesPushScrapAPIs(retrofitProvider.get()));
  }

  public static RemoteModule_ProvidesPushScrapAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesPushScrapAPIsFactory(module, retrofitProvider);
  }

  /**
   * Direct module call with a supplied Retrofit and the same non-null requirement.
   */
  public static PushScrapAPIs providesPushScrapAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesPushScrapAPIs(retrofit));
  }
}
