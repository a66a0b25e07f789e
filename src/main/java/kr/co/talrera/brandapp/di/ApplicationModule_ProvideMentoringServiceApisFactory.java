/*
 * Supplies MentoringServiceAPIs by getting a Retrofit from its provider and passing it to
 * ApplicationModule.provideMentoringServiceApis. This mirrors the mentoring common factory except
 * for the module method and the returned type. Nothing is built until get() runs, and the
 * constructor and create only store the module and the provider.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.MentoringServiceAPIs;

import retrofit2.Retrofit;

/**
 * Scope is given as metadata only. Each get() makes a fresh module call, since nothing is held
 * here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideMentoringServiceApisFactory implements Factory<MentoringServiceAPIs> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideMentoringServiceApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MentoringServiceAPIs get() {
    // The provider is consulted on every call, so the module sees the provider's current Retrofit.
    return provideMentoringServiceApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideMentoringServiceApisFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideMentoringServiceApisFactory(module, retrofitProvider);
  }

  public static MentoringServiceAPIs provideMentoringServiceApis(ApplicationModule instance,
      Retrofit retrofit) {
    // NullPointerException is thrown if provideMentoringServiceApis returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMentoringServiceApis(retrofit));
  }
}
