/*
 * Provides the AudioWebSocketChannel by passing the PrefDefault store and the AppConfig to
 * ApplicationModule.provideAudioWebSocketChannel. Its AppConfig comes from the AppConfig factory
 * in this package, which needs the Application, preferences and a NetworkStateChecker. Requesting
 * a channel can therefore build that whole chain.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.feature.mentoring.websocket.AudioWebSocketChannel;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

/**
 * Marked Singleton in metadata, but get() on this object creates a channel on every call. One
 * shared channel relies on the component's caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideAudioWebSocketChannelFactory implements Factory<AudioWebSocketChannel> {
  private final ApplicationModule module;

  private final Provider<PrefDefault> prefProvider;

  private final Provider<AppConfig> configProvider;

  public ApplicationModule_ProvideAudioWebSocketChannelFactory(ApplicationModule module,
      Provider<PrefDefault> prefProvider, Provider<AppConfig> configProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AudioWebSocketChannel get() {
    // Preferences resolve before the config.
    return provideAudioWebSocketChannel(module, prefProvider.get(), configProvider.get());
  }

  public static ApplicationModule_ProvideAudioWebSocketChannelFactory create(
      ApplicationModule module, Provider<PrefDefault> prefProvider,
      Provider<AppConfig> configProvider) {
    return new ApplicationModule_ProvideAudioWebSocketChannelFactory(module, prefProvider, configProvider);
  }

  public static AudioWebSocketChannel provideAudioWebSocketChannel(ApplicationModule instance,
      PrefDefault pref, AppConfig appConfig) {
    // A null channel becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioWebSocketChannel(pref, appConfig));
  }
}
