/*
 * Creates the DeclareApis service for Dagger from the bound Retrofit through
 * RemoteModule.provideDeclareApis, refusing a null result.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis;

import retrofit2.Retrofit;

/**
 * The Named and Singleton entries are metadata only. The factory stores no DeclareApis, and each
 * get() asks the Retrofit provider and the module again.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideDeclareApisFactory implements Factory<DeclareApis> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideDeclareApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeclareApis get() {
    // Retrofit is fetched at call time rather than in the constructor, so this factory can be
    // created before the Retrofit binding is usable.
    return provideDeclareApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideDeclareApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideDeclareApisFactory(module, retrofitProvider);
  }

  public static DeclareApis provideDeclareApis(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeclareApis(retrofit));
  }
}
