/*
 * Supplies ServiceCheckAPIs by giving the Retrofit from its provider to the module's
 * providesServiceCheckAPIs method. Singleton and Named metadata are recorded, but get() delegates
 * on every call without caching.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.ServiceCheckAPIs;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideServiceCheckAPIsFactory implements Factory<ServiceCheckAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideServiceCheckAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceCheckAPIs get() {
    return provideServiceCheckAPIs(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideServiceCheckAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideServiceCheckAPIsFactory(module, retrofitProvider);
  }

  // The static method is named provide... while the module method it calls is
  // providesServiceCheckAPIs; a null result throws NullPointerException.
  public static ServiceCheckAPIs provideServiceCheckAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesServiceCheckAPIs(retrofit));
  }
}
