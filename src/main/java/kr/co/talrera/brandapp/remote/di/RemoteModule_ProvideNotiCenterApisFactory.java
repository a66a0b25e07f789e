/*
 * Builds the NotiCenterApis binding by passing a Retrofit instance to
 * RemoteModule.provideNotiCenterApis. The metadata marks the binding as Singleton-scoped and
 * Named-qualified, but this class keeps no instance: each get() fetches Retrofit and calls the
 * module again, so any single-instance reuse has to come from outside this class.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideNotiCenterApisFactory implements Factory<NotiCenterApis> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideNotiCenterApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotiCenterApis get() {
    return provideNotiCenterApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideNotiCenterApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideNotiCenterApisFactory(module, retrofitProvider);
  }

  // Static so a caller that already holds the module and a Retrofit can skip the provider; a null
  // return from the module throws NullPointerException.
  public static NotiCenterApis provideNotiCenterApis(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotiCenterApis(retrofit));
  }
}
