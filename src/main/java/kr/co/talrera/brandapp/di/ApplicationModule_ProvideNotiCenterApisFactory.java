/*
 * Supplies NotiCenterApis by getting a Retrofit from its provider and passing it to
 * ApplicationModule.provideNotiCenterApis. The static provideNotiCenterApis is the single place
 * where the module is called and the result checked, and get() only supplies the Retrofit
 * argument.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.NotiCenterApis;

import retrofit2.Retrofit;

/**
 * Scope is recorded as Singleton metadata only. This factory keeps no NotiCenterApis between
 * calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApplicationModule_ProvideNotiCenterApisFactory implements Factory<NotiCenterApis> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideNotiCenterApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NotiCenterApis get() {
    // A Retrofit is fetched on each call and handed to the module method unchanged.
    return provideNotiCenterApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideNotiCenterApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideNotiCenterApisFactory(module, retrofitProvider);
  }

  public static NotiCenterApis provideNotiCenterApis(ApplicationModule instance,
      Retrofit retrofit) {
    // A null return from provideNotiCenterApis raises NullPointerException at the point of
    // provision.
    return Preconditions.checkNotNullFromProvides(instance.provideNotiCenterApis(retrofit));
  }
}
