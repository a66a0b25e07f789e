/*
 * Supplies ProfileAPIs by giving the Retrofit from its provider to
 * RemoteModule.provideProfileApis. The binding is recorded as Singleton-scoped and
 * Named-qualified, yet get() calls the module each time and stores nothing.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideProfileApisFactory implements Factory<ProfileAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideProfileApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPIs get() {
    return provideProfileApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideProfileApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideProfileApisFactory(module, retrofitProvider);
  }

  // A null return from the module throws NullPointerException here instead of reaching the
  // injection site.
  public static ProfileAPIs provideProfileApis(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApis(retrofit));
  }
}
