/*
 * Builds FostinyServiceAPIs for Dagger. get() obtains a Retrofit from its provider and delegates
 * to RemoteModule.provideFostinyServiceApis.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.fostiny.FostinyServiceAPIs;

import retrofit2.Retrofit;

/**
 * Metadata records a Named qualifier and Singleton scope. Sharing one instance is left to the
 * component, because get() here always delegates again.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideFostinyServiceApisFactory implements Factory<FostinyServiceAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideFostinyServiceApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FostinyServiceAPIs get() {
    // The static helper serves both get() and component code that already holds a Retrofit, so
    // both paths apply the same null check.
    return provideFostinyServiceApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideFostinyServiceApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideFostinyServiceApisFactory(module, retrofitProvider);
  }

  public static FostinyServiceAPIs provideFostinyServiceApis(RemoteModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideFostinyServiceApis(retrofit));
  }
}
