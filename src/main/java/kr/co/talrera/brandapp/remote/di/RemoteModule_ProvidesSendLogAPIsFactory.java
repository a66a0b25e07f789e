/*
 * Creates SendLogAPIs by handing the Retrofit from retrofitProvider to
 * RemoteModule.providesSendLogAPIs and rejecting null. This is the type that
 * RemoteModule_ProvidesSendLogRemoteDataSourceFactory takes as its apis dependency.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.SendLogAPIs;

import retrofit2.Retrofit;

/**
 * Metadata lists a Singleton scope and a Named qualifier, but this class builds a value on every
 * get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesSendLogAPIsFactory implements Factory<SendLogAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesSendLogAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendLogAPIs get() {
    // Retrofit is requested per call. A null module result throws.
    return Preconditions.checkNotNullFromProvides(module.providesSendLogAPIs(retrofitProvider.get()));
  }

  public static RemoteModule_ProvidesSendLogAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesSendLogAPIsFactory(module, retrofitProvider);
  }

  /**
   * Static path for an already obtained Retrofit, with the same null check.
   */
  public static SendLogAPIs providesSendLogAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesSendLogAPIs(retrofit));
  }
}
