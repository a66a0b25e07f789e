/*
 * Supplies UpDownloadAPIs by passing the Retrofit from its provider to the module's
 * providesUpDownloadAPIs method. Singleton and Named metadata are recorded, while get() itself
 * delegates on every call and stores nothing.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.UpDownloadAPIs;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideUpDownloadAPIsFactory implements Factory<UpDownloadAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideUpDownloadAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpDownloadAPIs get() {
    return provideUpDownloadAPIs(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideUpDownloadAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideUpDownloadAPIsFactory(module, retrofitProvider);
  }

  // The module method called is providesUpDownloadAPIs, not provideUpDownloadAPIs; a null result
  // throws NullPointerException here.
  public static UpDownloadAPIs provideUpDownloadAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpDownloadAPIs(retrofit));
  }
}
