/*
 * Supplies MentoringCommonAPIs by getting a Retrofit from its provider and passing it to
 * ApplicationModule.provideMentoringCommonApis. Construction goes through the static create method
 * or the public constructor; both only store the module and the provider and do no work until
 * get() is called.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.MentoringCommonAPIs;

import retrofit2.Retrofit;

/**
 * The Singleton scope appears as metadata only, and this factory caches no MentoringCommonAPIs
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideMentoringCommonApisFactory implements Factory<MentoringCommonAPIs> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideMentoringCommonApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MentoringCommonAPIs get() {
    // A Retrofit is obtained from the provider on every call before the module method builds the
    // API object.
    return provideMentoringCommonApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideMentoringCommonApisFactory create(
      ApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideMentoringCommonApisFactory(module, retrofitProvider);
  }

  public static MentoringCommonAPIs provideMentoringCommonApis(ApplicationModule instance,
      Retrofit retrofit) {
    // A null return from the module raises NullPointerException here, at the point of provision.
    return Preconditions.checkNotNullFromProvides(instance.provideMentoringCommonApis(retrofit));
  }
}
