/*
 * Assembles the Service binding from three inputs: a NetworkService, a NotiCenterRepository and a
 * MessageLocalRepository, each obtained through its own Provider. get() resolves all three and
 * passes them to the static providesService, which calls the module method and rejects a null
 * result. The factory stores only the module and the providers, never a built Service, so one
 * shared Service relies on the Singleton scope applied by the holder.
 */
package kr.co.talrera.brandapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.db.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.network.NetworkService;
import kr.co.talrera.brandapp.network.Service;
import kr.co.talrera.brandapp.network.repository.NotiCenterRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesServiceFactory implements Factory<Service> {
  private final ApplicationModule module;

  // Providers rather than instances are stored, so no dependency is built until get() runs;
  // constructing the factory builds nothing.
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  private final Provider<MessageLocalRepository> messageLocalRepositoryProvider;

  public ApplicationModule_ProvidesServiceFactory(ApplicationModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<MessageLocalRepository> messageLocalRepositoryProvider) {
    this.module = module;
    this.networkServiceProvider = networkServiceProvider;
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
    this.messageLocalRepositoryProvider = messageLocalRepositoryProvider;
  }

  @Override
  public Service get() {
    // Java evaluates arguments left to right, so the network service is resolved first, then the
    // notification repository, then the local message repository; an exception from one stops the
    // later ones from being built.
    return providesService(module, networkServiceProvider.get(), notiCenterRepositoryProvider.get(), messageLocalRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidesServiceFactory create(ApplicationModule module,
      Provider<NetworkService> networkServiceProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<MessageLocalRepository> messageLocalRepositoryProvider) {
    return new ApplicationModule_ProvidesServiceFactory(module, networkServiceProvider, notiCenterRepositoryProvider, messageLocalRepositoryProvider);
  }

  public static Service providesService(ApplicationModule instance,
      NetworkService networkService, NotiCenterRepository notiCenterRepository,
      MessageLocalRepository messageLocalRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesService(networkService, notiCenterRepository, messageLocalRepository));
  }
}
