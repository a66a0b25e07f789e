/*
 * Supplies the ProfileAPIs binding by handing a Retrofit instance to the module's
 * provideProfileApis method. get() pulls a Retrofit from retrofitProvider on every call and then
 * delegates to the static provideProfileApis, which rejects a null result with a
 * NullPointerException. No built instance is kept here, so sharing one ProfileAPIs depends on the
 * Singleton scope being applied by whatever holds this factory.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.ProfileAPIs;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideProfileApisFactory implements Factory<ProfileAPIs> {
  private final ApplicationModule module;

  // Resolved lazily: the Retrofit is fetched only when get() runs, not when the factory is
  // constructed.
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideProfileApisFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileAPIs get() {
    return provideProfileApis(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideProfileApisFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideProfileApisFactory(module, retrofitProvider);
  }

  public static ProfileAPIs provideProfileApis(ApplicationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileApis(retrofit));
  }
}
