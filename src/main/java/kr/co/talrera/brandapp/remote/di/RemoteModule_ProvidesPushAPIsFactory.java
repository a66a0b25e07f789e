/*
 * Provides PushAPIs by calling RemoteModule.providesPushAPIs with the Retrofit from
 * retrofitProvider, and refuses null. No value is kept, so each get() runs the module method
 * again.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.PushAPIs;

import retrofit2.Retrofit;

/**
 * Metadata marks the binding as Singleton-scoped and Named-qualified. This class does not cache
 * anything.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesPushAPIsFactory implements Factory<PushAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesPushAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushAPIs get() {
    // Retrofit is resolved per call. A null return raises a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.providesPushAPIs(retrofitProvider.get()));
  }

  public static RemoteModule_ProvidesPushAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesPushAPIsFactory(module, retrofitProvider);
  }

  /**
   * Bypasses the providers for callers that already have a Retrofit, keeping the null rule.
   */
  public static PushAPIs providesPushAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesPushAPIs(retrofit));
  }
}
