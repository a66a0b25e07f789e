/*
 * Builds Service objects from three dependencies, a NetworkService, a NotiCenterRepository and a
 * MessageLocalRepository, each reached through a Provider that the constructor stores in a final
 * field. get() asks all three providers for a value and hands the values to newInstance, which
 * calls the Service constructor. The static create is another route to the constructor.
 * newInstance can also be called directly by code that already holds the three objects and has no
 * providers.
 */
package kr.co.talrera.brandapp.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository;
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Service_Factory implements Factory<Service> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<NotiCenterRepository> notiCenterRepositoryProvider;

  private final Provider<MessageLocalRepository> messageLocalRepositoryProvider;

  public Service_Factory(Provider<NetworkService> networkServiceProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<MessageLocalRepository> messageLocalRepositoryProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.notiCenterRepositoryProvider = notiCenterRepositoryProvider;
    this.messageLocalRepositoryProvider = messageLocalRepositoryProvider;
  }

  @Override
  public Service get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; if one
    // throws, the later ones are never asked and no Service is built. Nothing is cached here, so
    // each call returns a new Service.
    return newInstance(networkServiceProvider.get(), notiCenterRepositoryProvider.get(), messageLocalRepositoryProvider.get());
  }

  public static Service_Factory create(Provider<NetworkService> networkServiceProvider,
      Provider<NotiCenterRepository> notiCenterRepositoryProvider,
      Provider<MessageLocalRepository> messageLocalRepositoryProvider) {
    return new Service_Factory(networkServiceProvider, notiCenterRepositoryProvider, messageLocalRepositoryProvider);
  }

  public static Service newInstance(NetworkService networkService,
      NotiCenterRepository notiCenterRepository, MessageLocalRepository messageLocalRepository) {
    return new Service(networkService, notiCenterRepository, messageLocalRepository);
  }
}
