/*
 * Creates MessengerRepository objects from a MessengerAPIs and a CommonAPIs, both held as
 * providers in final fields. get() takes one value from each and forwards them to newInstance,
 * which calls the MessengerRepository constructor. create is a static alias for the constructor,
 * and newInstance builds a repository straight from existing objects.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.CommonAPIs;
import kr.co.talrera.brandapp.network.api.MessengerAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessengerRepository_Factory implements Factory<MessengerRepository> {
  private final Provider<MessengerAPIs> messengerApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  public MessengerRepository_Factory(Provider<MessengerAPIs> messengerApisProvider,
      Provider<CommonAPIs> commonApisProvider) {
    this.messengerApisProvider = messengerApisProvider;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public MessengerRepository get() {
    // The messenger APIs provider is read first, then the common APIs provider. Every call results
    // in a new MessengerRepository.
    return newInstance(messengerApisProvider.get(), commonApisProvider.get());
  }

  public static MessengerRepository_Factory create(Provider<MessengerAPIs> messengerApisProvider,
      Provider<CommonAPIs> commonApisProvider) {
    return new MessengerRepository_Factory(messengerApisProvider, commonApisProvider);
  }

  public static MessengerRepository newInstance(MessengerAPIs messengerApis, CommonAPIs commonApis) {
    return new MessengerRepository(messengerApis, commonApis);
  }
}
