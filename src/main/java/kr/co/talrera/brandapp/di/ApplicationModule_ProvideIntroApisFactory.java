/*
 * Supplies JanusAPIs through ApplicationModule.provideIntroApis, feeding it a Retrofit taken from
 * the injected provider. The method name and the returned type differ, so the type must be
 * searched for under provideIntroApis.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.JanusAPIs;

import retrofit2.Retrofit;

/**
 * Only metadata carries the Singleton scope. This factory stores nothing between get() calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideIntroApisFactory implements Factory<JanusAPIs> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideIntroApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JanusAPIs get() {
    // The Retrofit is pulled from the provider on each call and passed straight into the module
    // method.
    return provideIntroApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideIntroApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideIntroApisFactory(module, retrofitProvider);
  }

  public static JanusAPIs provideIntroApis(ApplicationModule instance, Retrofit retrofit) {
    // Rejects a null JanusAPIs from the module with NullPointerException, so injected fields of
    // this type are never null from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideIntroApis(retrofit));
  }
}
