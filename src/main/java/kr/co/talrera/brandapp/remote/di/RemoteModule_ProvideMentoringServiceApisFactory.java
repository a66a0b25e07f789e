/*
 * Supplies MentoringServiceAPIs to Dagger. get() hands the provided Retrofit to
 * RemoteModule.provideMentoringServiceApis and returns the null-checked result.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.mentoring.MentoringServiceAPIs;

import retrofit2.Retrofit;

/**
 * The Singleton scope in the metadata limits the component to one service object. That sharing
 * happens outside this class, which holds only the module and the Retrofit provider.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideMentoringServiceApisFactory implements Factory<MentoringServiceAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideMentoringServiceApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MentoringServiceAPIs get() {
    // Retrofit is requested at call time, so creating this factory early does not force a Retrofit
    // to be built.
    return provideMentoringServiceApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideMentoringServiceApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideMentoringServiceApisFactory(module, retrofitProvider);
  }

  public static MentoringServiceAPIs provideMentoringServiceApis(RemoteModule instance,
      Retrofit retrofit) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideMentoringServiceApis(retrofit));
  }
}
