/*
 * Produces the CommonAPIs service for Dagger by handing the provided Retrofit to
 * RemoteModule.provideCommonApis and returning its non-null result.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;

import retrofit2.Retrofit;

/**
 * The metadata marks a Named qualifier and Singleton scope for this binding. Any reuse of one
 * instance comes from the component, since get() here always calls the module again.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideCommonApisFactory implements Factory<CommonAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideCommonApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonAPIs get() {
    return provideCommonApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideCommonApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideCommonApisFactory(module, retrofitProvider);
  }

  public static CommonAPIs provideCommonApis(RemoteModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonApis(retrofit));
  }
}
