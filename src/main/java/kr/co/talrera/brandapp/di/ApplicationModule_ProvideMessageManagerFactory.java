/*
 * Builds MessengerManager from two dependencies, a SocketManager and a MessengerCommonRepository,
 * which are passed to ApplicationModule.provideMessageManager. Both values come from providers and
 * are read on every get(). Java evaluates arguments left to right, so the socket manager is
 * obtained before the repository. The factory holds no state beyond the module and the two
 * providers.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.messenger.MessengerManager;
import kr.co.talrera.brandapp.network.messenger.SocketManager;
import kr.co.talrera.brandapp.network.repository.MessengerCommonRepository;

/**
 * There are no qualifiers on this binding, and Singleton appears only as metadata, with no manager
 * cached in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideMessageManagerFactory implements Factory<MessengerManager> {
  private final ApplicationModule module;

  private final Provider<SocketManager> socketManagerProvider;

  private final Provider<MessengerCommonRepository> messengerCommonRepositoryProvider;

  public ApplicationModule_ProvideMessageManagerFactory(ApplicationModule module,
      Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> messengerCommonRepositoryProvider) {
    this.module = module;
    this.socketManagerProvider = socketManagerProvider;
    this.messengerCommonRepositoryProvider = messengerCommonRepositoryProvider;
  }

  @Override
  public MessengerManager get() {
    // Order of evaluation is socketManagerProvider, then messengerCommonRepositoryProvider, then
    // the module call. A failure in the first provider stops the other two steps.
    return provideMessageManager(module, socketManagerProvider.get(), messengerCommonRepositoryProvider.get());
  }

  public static ApplicationModule_ProvideMessageManagerFactory create(ApplicationModule module,
      Provider<SocketManager> socketManagerProvider,
      Provider<MessengerCommonRepository> messengerCommonRepositoryProvider) {
    return new ApplicationModule_ProvideMessageManagerFactory(module, socketManagerProvider, messengerCommonRepositoryProvider);
  }

  public static MessengerManager provideMessageManager(ApplicationModule instance,
      SocketManager socketManager, MessengerCommonRepository messengerCommonRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageManager(socketManager, messengerCommonRepository));
  }
}
