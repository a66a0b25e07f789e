/*
 * Supplies SocketManager objects by calling MessengerModule.provideSocketManager with an Android
 * Context and the app's AppConfig. Each get() resolves both from their providers and passes them
 * to the static provideSocketManager, which rejects a null result. No instance is kept here, so
 * repeated get() calls reach the module each time.
 */
package kr.co.talrera.brandapp.feature.messenger.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.feature.messenger.network.SocketManager;
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig;

/**
 * The Singleton scope here is metadata only; this class holds no cached SocketManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessengerModule_ProvideSocketManagerFactory implements Factory<SocketManager> {
  private final MessengerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfig> appConfigProvider;

  public MessengerModule_ProvideSocketManagerFactory(MessengerModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public SocketManager get() {
    // Context and configuration are fetched per call, in the order the module method takes them.
    return provideSocketManager(module, contextProvider.get(), appConfigProvider.get());
  }

  public static MessengerModule_ProvideSocketManagerFactory create(MessengerModule module,
      Provider<Context> contextProvider, Provider<AppConfig> appConfigProvider) {
    return new MessengerModule_ProvideSocketManagerFactory(module, contextProvider, appConfigProvider);
  }

  public static SocketManager provideSocketManager(MessengerModule instance, Context context,
      AppConfig appConfig) {
    // Throws NullPointerException if the module returns null for the socket manager.
    return Preconditions.checkNotNullFromProvides(instance.provideSocketManager(context, appConfig));
  }
}
