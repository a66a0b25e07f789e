/*
 * Supplies DeclareApis by getting a Retrofit from the provider and passing it to
 * ApplicationModule.provideDeclareApis. get() forwards to the static provideDeclareApis, so both
 * routes share one module call and one null check.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.DeclareApis;

import retrofit2.Retrofit;

/**
 * Singleton is recorded as scope metadata, yet this class holds no instance, so each get() goes
 * back to the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideDeclareApisFactory implements Factory<DeclareApis> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideDeclareApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeclareApis get() {
    // The Retrofit is fetched on every call, and it is fetched before the module method is
    // invoked.
    return provideDeclareApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideDeclareApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideDeclareApisFactory(module, retrofitProvider);
  }

  public static DeclareApis provideDeclareApis(ApplicationModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from provideDeclareApis into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeclareApis(retrofit));
  }
}
