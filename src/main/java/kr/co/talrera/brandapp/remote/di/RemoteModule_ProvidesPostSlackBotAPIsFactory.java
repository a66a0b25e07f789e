/*
 * Builds a PostSlackAPIs by handing the Retrofit from its provider to
 * RemoteModule.providesPostSlackBotAPIs. The module method name ends in BotAPIs while the type it
 * returns is PostSlackAPIs. Null results are refused, and no instance is held.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.remote.api.service.PostSlackAPIs;

import retrofit2.Retrofit;

/**
 * Singleton scope and Named qualifier are recorded as metadata; this class still builds anew on
 * each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RemoteModule_ProvidesPostSlackBotAPIsFactory implements Factory<PostSlackAPIs> {
  private final RemoteModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteModule_ProvidesPostSlackBotAPIsFactory(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PostSlackAPIs get() {
    // Retrofit is pulled from the provider per call, and a null module result throws.
    return Preconditions.checkNotNullFromProvides(module.providesPostSlackBotAPIs(retrofitProvider.get()));
  }

  public static RemoteModule_ProvidesPostSlackBotAPIsFactory create(RemoteModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RemoteModule_ProvidesPostSlackBotAPIsFactory(module, retrofitProvider);
  }

  /**
   * Static entry point for a caller that already holds the module and Retrofit, with the same null
   * check.
   */
  public static PostSlackAPIs providesPostSlackBotAPIs(RemoteModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesPostSlackBotAPIs(retrofit));
  }
}
