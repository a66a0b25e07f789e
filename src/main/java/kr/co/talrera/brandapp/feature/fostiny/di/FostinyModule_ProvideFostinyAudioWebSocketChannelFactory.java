/*
 * Supplies FostinyAudioWebSocketChannel to the dependency graph. Each call to get pulls a
 * PrefDefault and an AppConfig from their providers and hands them to
 * FostinyModule.provideFostinyAudioWebSocketChannel. The factory itself keeps no instance and
 * returns a fresh module result on every call. The singleton scope recorded in the metadata has to
 * be applied by whatever wraps this factory.
 */
package kr.co.talrera.brandapp.feature.fostiny.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.feature.fostiny.websocket.FostinyAudioWebSocketChannel;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FostinyModule_ProvideFostinyAudioWebSocketChannelFactory implements Factory<FostinyAudioWebSocketChannel> {
  private final FostinyModule module;

  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<AppConfig> appConfigProvider;

  public FostinyModule_ProvideFostinyAudioWebSocketChannelFactory(FostinyModule module,
      Provider<PrefDefault> prefDefaultProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.prefDefaultProvider = prefDefaultProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FostinyAudioWebSocketChannel get() {
    // Both providers are resolved on every call, in PrefDefault then AppConfig order, before the
    // module method runs.
    return provideFostinyAudioWebSocketChannel(module, prefDefaultProvider.get(), appConfigProvider.get());
  }

  public static FostinyModule_ProvideFostinyAudioWebSocketChannelFactory create(
      FostinyModule module, Provider<PrefDefault> prefDefaultProvider,
      Provider<AppConfig> appConfigProvider) {
    // Only stores the arguments; nothing is resolved until get is called.
    return new FostinyModule_ProvideFostinyAudioWebSocketChannelFactory(module, prefDefaultProvider, appConfigProvider);
  }

  public static FostinyAudioWebSocketChannel provideFostinyAudioWebSocketChannel(
      FostinyModule instance, PrefDefault prefDefault, AppConfig appConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // channel never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFostinyAudioWebSocketChannel(prefDefault, appConfig));
  }
}
