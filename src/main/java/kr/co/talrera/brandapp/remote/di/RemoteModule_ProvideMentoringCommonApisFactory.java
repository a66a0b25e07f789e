/*
 * Provides MentoringCommonAPIs to Dagger by taking a Retrofit from its provider and delegating to
 * RemoteModule.provideMentoringCommonApis, whose result must be non-null.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.mentoring.MentoringCommonAPIs;

import retrofit2.Retrofit;

/**
 * The Named qualifier and Singleton scope are metadata for the component. This factory does not
 * store the service and calls the module on each get().
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RemoteModule_ProvideMentoringCommonApisFactory implements Factory<MentoringCommonAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvideMentoringCommonApisFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MentoringCommonAPIs get() {
    return provideMentoringCommonApis(module, retrofitProvider.get());
  }

  public static RemoteModule_ProvideMentoringCommonApisFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvideMentoringCommonApisFactory(module, retrofitProvider);
  }

  public static MentoringCommonAPIs provideMentoringCommonApis(RemoteModule instance,
      Retrofit retrofit) {
    // A null return from the module surfaces as NullPointerException here instead of later in a
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideMentoringCommonApis(retrofit));
  }
}
