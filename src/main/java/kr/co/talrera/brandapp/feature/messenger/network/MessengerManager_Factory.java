/*
 * Builds MessengerManager directly through its constructor, without any module method. The three
 * providers are stored at construction. Each get() resolves the socket manager, common repository
 * and default preferences, then passes them to newInstance, which calls the constructor. Because
 * no scope is recorded and nothing is cached, every get() yields a fresh MessengerManager.
 */
package kr.co.talrera.brandapp.feature.messenger.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository;

/**
 * The empty ScopeMetadata marks this binding as unscoped, unlike the module-provided Singleton
 * binding for the same type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessengerManager_Factory implements Factory<MessengerManager> {
  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<MessengerCommonRepository> repositoryProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public MessengerManager_Factory(Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> repositoryProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public MessengerManager get() {
    // Argument order must match the MessengerManager constructor: socket manager, repository,
    // preferences.
    return newInstance(socketManagerProvider.get(), repositoryProvider.get(), prefDefaultProvider.get());
  }

  public static MessengerManager_Factory create(Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> repositoryProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    return new MessengerManager_Factory(socketManagerProvider, repositoryProvider, prefDefaultProvider);
  }

  public static MessengerManager newInstance(SocketManager socketManager,
      MessengerCommonRepository repository, PrefDefault prefDefault) {
    // Unlike the module factories, there is no null check, since a constructor cannot return null.
    return new MessengerManager(socketManager, repository, prefDefault);
  }
}
