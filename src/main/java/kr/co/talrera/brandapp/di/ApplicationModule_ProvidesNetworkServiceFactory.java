/*
 * Supplies NetworkService by passing a Retrofit, taken from retrofitProvider at call time, into
 * the module's providesNetworkService. get() does this on every call and holds no result, leaving
 * the declared Singleton scope to the code that holds this factory. The Named qualifier metadata
 * means the Retrofit wired into retrofitProvider is a named binding chosen outside this class.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.NetworkService;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesNetworkServiceFactory implements Factory<NetworkService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvidesNetworkServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NetworkService get() {
    return providesNetworkService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvidesNetworkServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvidesNetworkServiceFactory(module, retrofitProvider);
  }

  public static NetworkService providesNetworkService(ApplicationModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNetworkService(retrofit));
  }
}
