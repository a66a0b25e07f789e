/*
 * Supplies JanusAPIs to Dagger under the provideIntroApis binding, passing the provided Retrofit
 * to the module method of that name.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.mentoring.JanusAPIs;

import retrofit2.Retrofit;

/**
 * Named and Singleton metadata describe the binding, and this class caches no instance.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideIntroApisFactory implements Factory<JanusAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideIntroApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JanusAPIs get() {
    return provideIntroApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideIntroApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideIntroApisFactory(module, retrofitProvider);
  }

  public static JanusAPIs provideIntroApis(RemoteModule instance, Retrofit retrofit) {
    // Throws NullPointerException if RemoteModule.provideIntroApis returns null, so consumers of
    // JanusAPIs never receive null by this route.
    return Preconditions.checkNotNullFromProvides(instance.provideIntroApis(retrofit));
  }
}
