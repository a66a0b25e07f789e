/*
 * Supplies UpdateAPIs by handing the Retrofit from its provider to RemoteModule.provideUpdateAPIs.
 * Singleton and Named metadata are recorded, but this class keeps no instance and delegates on
 * each get().
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.UpdateAPIs;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvideUpdateAPIsFactory implements Factory<UpdateAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideUpdateAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateAPIs get() {
    return provideUpdateAPIs(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideUpdateAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideUpdateAPIsFactory(module, retrofitProvider);
  }

  // A null return from the module is turned into a NullPointerException before any caller sees it.
  public static UpdateAPIs provideUpdateAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateAPIs(retrofit));
  }
}
