/*
 * Creates MessengerManager objects from a SocketManager and a MessengerCommonRepository, each
 * supplied through a Provider kept in a final field. get() pulls one value from each provider and
 * passes both to newInstance, which runs the MessengerManager constructor. The static create is a
 * shortcut to the constructor.
 */
package kr.co.talrera.brandapp.network.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.repository.MessengerCommonRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerManager_Factory implements Factory<MessengerManager> {
  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<MessengerCommonRepository> messengerCommonRepositoryProvider;

  public MessengerManager_Factory(Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> messengerCommonRepositoryProvider) {
    this.socketManagerProvider = socketManagerProvider;
    this.messengerCommonRepositoryProvider = messengerCommonRepositoryProvider;
  }

  @Override
  public MessengerManager get() {
    // The socket manager provider is asked first, then the repository provider. No instance is
    // stored between calls, so every call constructs another MessengerManager around whatever the
    // providers return at that moment.
    return newInstance(socketManagerProvider.get(), messengerCommonRepositoryProvider.get());
  }

  public static MessengerManager_Factory create(Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> messengerCommonRepositoryProvider) {
    return new MessengerManager_Factory(socketManagerProvider, messengerCommonRepositoryProvider);
  }

  public static MessengerManager newInstance(SocketManager socketManager,
      MessengerCommonRepository messengerCommonRepository) {
    return new MessengerManager(socketManager, messengerCommonRepository);
  }
}
