/*
 * Supplies CommonAPIs by getting a Retrofit from its provider and passing it to
 * ApplicationModule.provideCommonApis. The static create method builds the factory, and the static
 * provideCommonApis holds the shared module call and null check.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.CommonAPIs;

import retrofit2.Retrofit;

/**
 * The scope annotation is metadata only. The factory keeps no CommonAPIs, so repeated get() calls
 * each reach the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideCommonApisFactory implements Factory<CommonAPIs> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideCommonApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonAPIs get() {
    // Each call reads a fresh value from retrofitProvider rather than keeping one captured at
    // construction.
    return provideCommonApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideCommonApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideCommonApisFactory(module, retrofitProvider);
  }

  public static CommonAPIs provideCommonApis(ApplicationModule instance, Retrofit retrofit) {
    // A null CommonAPIs from the module causes NullPointerException here instead of at its first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonApis(retrofit));
  }
}
