/*
 * Produces a PostSlackRemoteDataSource from the RemoteModule, feeding it a PrefDefault and a
 * PostSlackAPIs. get() resolves both providers and routes them through the static
 * providePostSlackBotRemoteDataSource, which fails with NullPointerException if the module returns
 * null. Empty scope metadata means no reuse is recorded, so each get() calls the module anew.
 */
package kr.co.talrera.brandapp.remote.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.api.service.PostSlackAPIs;
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory implements Factory<PostSlackRemoteDataSource> {
  // The module is held for the factory's whole lifetime, and every product is created through it.
  private final RemoteModule module;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<PostSlackAPIs> postSlackAPIsProvider;

  public RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory(RemoteModule module,
      Provider<PrefDefault> prefDefaultProvider, Provider<PostSlackAPIs> postSlackAPIsProvider) {
    this.module = module;
    this.prefDefaultProvider = prefDefaultProvider;
    this.postSlackAPIsProvider = postSlackAPIsProvider;
  }

  @Override
  public PostSlackRemoteDataSource get() {
    // Java evaluates arguments left to right, so PrefDefault is obtained before PostSlackAPIs; if
    // either provider throws, the module method is never reached.
    return providePostSlackBotRemoteDataSource(module, prefDefaultProvider.get(), postSlackAPIsProvider.get());
  }

  public static RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory create(
      RemoteModule module, Provider<PrefDefault> prefDefaultProvider,
      Provider<PostSlackAPIs> postSlackAPIsProvider) {
    return new RemoteModule_ProvidePostSlackBotRemoteDataSourceFactory(module, prefDefaultProvider, postSlackAPIsProvider);
  }

  public static PostSlackRemoteDataSource providePostSlackBotRemoteDataSource(RemoteModule instance,
      PrefDefault prefDefault, PostSlackAPIs postSlackAPIs) {
    return Preconditions.checkNotNullFromProvides(instance.providePostSlackBotRemoteDataSource(prefDefault, postSlackAPIs));
  }
}
