/*
 * Supplies MessengerAPIs by getting a Retrofit from its provider and passing it to
 * ApplicationModule.provideMessengerApis. The result is a distinct binding that other factories in
 * this document can take as an input, such as the one that builds MessengerRepository.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.MessengerAPIs;

import retrofit2.Retrofit;

/**
 * The Singleton scope is metadata only, and each get() reaches the module again because nothing is
 * stored here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideMessengerApisFactory implements Factory<MessengerAPIs> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideMessengerApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MessengerAPIs get() {
    // The Retrofit is read from the provider on every call, just before the module method
    // executes.
    return provideMessengerApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideMessengerApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideMessengerApisFactory(module, retrofitProvider);
  }

  public static MessengerAPIs provideMessengerApis(ApplicationModule instance, Retrofit retrofit) {
    // A null MessengerAPIs from the module becomes a NullPointerException instead of an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerApis(retrofit));
  }
}
