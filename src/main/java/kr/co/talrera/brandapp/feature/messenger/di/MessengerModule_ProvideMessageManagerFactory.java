/*
 * Supplies MessengerManager objects by delegating to MessengerModule.provideMessageManager. The
 * constructor or create() stores the module and three providers. Each get() then resolves the
 * socket manager, common repository and default preferences, in that order, and hands them to the
 * static provideMessageManager. That method calls the module and rejects a null result. The class
 * keeps no instance of its own, so each get() builds a new manager through the module.
 */
package kr.co.talrera.brandapp.feature.messenger.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerCommonRepository;
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager;
import kr.co.talrera.brandapp.feature.messenger.network.SocketManager;

/**
 * Records the Singleton scope only as metadata. Nothing in this class caches, so a single shared
 * instance depends on whatever wraps this factory.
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
public final class MessengerModule_ProvideMessageManagerFactory implements Factory<MessengerManager> {
  private final MessengerModule module;

  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<MessengerCommonRepository> repositoryProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public MessengerModule_ProvideMessageManagerFactory(MessengerModule module,
      Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> repositoryProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.socketManagerProvider = socketManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public MessengerManager get() {
    // Dependencies are taken from their providers on each call, not at construction, so they
    // reflect whatever those providers return at that moment.
    return provideMessageManager(module, socketManagerProvider.get(), repositoryProvider.get(), prefDefaultProvider.get());
  }

  public static MessengerModule_ProvideMessageManagerFactory create(MessengerModule module,
      Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> repositoryProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    return new MessengerModule_ProvideMessageManagerFactory(module, socketManagerProvider, repositoryProvider, prefDefaultProvider);
  }

  // Static form of the module call, so callers that already hold the three dependencies can build
  // the manager without a factory instance.
  public static MessengerManager provideMessageManager(MessengerModule instance,
      SocketManager socketManager, MessengerCommonRepository repository,
      PrefDefault prefDefault) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches code that injects MessengerManager.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageManager(socketManager, repository, prefDefault));
  }
}
