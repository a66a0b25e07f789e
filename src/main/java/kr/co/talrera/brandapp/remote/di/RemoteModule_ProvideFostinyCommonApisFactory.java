/*
 * Supplies FostinyCommonAPIs to Dagger by passing the provided Retrofit to
 * RemoteModule.provideFostinyCommonApis and returning the checked result.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.fostiny.FostinyCommonAPIs;

import retrofit2.Retrofit;

/**
 * A Named qualifier and Singleton scope are recorded for the component. This class keeps no
 * instance, so a second get() calls the module a second time.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideFostinyCommonApisFactory implements Factory<FostinyCommonAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideFostinyCommonApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FostinyCommonAPIs get() {
    return provideFostinyCommonApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideFostinyCommonApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideFostinyCommonApisFactory(module, retrofitProvider);
  }

  public static FostinyCommonAPIs provideFostinyCommonApis(RemoteModule instance,
      Retrofit retrofit) {
    // A module that returns null makes this throw NullPointerException instead of injecting a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideFostinyCommonApis(retrofit));
  }
}
