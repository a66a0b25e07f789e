/*
 * Produces MessengerAPIs for Dagger from the bound Retrofit through
 * RemoteModule.provideMessengerApis, rejecting a null result.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs;

import retrofit2.Retrofit;

/**
 * Named and Singleton metadata describe the binding. This factory keeps no instance, so each get()
 * asks the Retrofit provider and the module again.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideMessengerApisFactory implements Factory<MessengerAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideMessengerApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessengerAPIs get() {
    return provideMessengerApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideMessengerApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    // create only wraps the module and the provider, and nothing is resolved until get() runs.
    return new RemoteModule_ProvideMessengerApisFactory(module, retrofitProvider);
  }

  public static MessengerAPIs provideMessengerApis(RemoteModule instance, Retrofit retrofit) {
    // NullPointerException follows if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerApis(retrofit));
  }
}
