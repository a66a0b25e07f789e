/*
 * Supplies CafeApis by taking a Retrofit from the injected provider and passing it to
 * ApplicationModule.provideCafeApis. Instance get() and the static provideCafeApis share this
 * path, so code holding no factory instance can call the static method directly.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.CafeApis;

import retrofit2.Retrofit;

/**
 * Singleton appears only as scope metadata. This class stores no CafeApis, so each get() asks the
 * module to build another one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideCafeApisFactory implements Factory<CafeApis> {
  private final ApplicationModule module;

  /**
   * Read once per get() call, so the module always receives whatever Retrofit the provider returns
   * at that moment.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideCafeApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CafeApis get() {
    return provideCafeApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideCafeApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideCafeApisFactory(module, retrofitProvider);
  }

  public static CafeApis provideCafeApis(ApplicationModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // CafeApis never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCafeApis(retrofit));
  }
}
