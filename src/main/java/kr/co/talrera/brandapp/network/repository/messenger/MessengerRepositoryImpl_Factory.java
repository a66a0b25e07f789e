/*
 * Supplies MessengerRepositoryImpl to Dagger using MessengerAPIs, CommonAPIs and PrefDefault.
 * Providers are stored at construction and resolved only inside get. Their results go through
 * newInstance to the repository constructor in that same order.
 */
package kr.co.talrera.brandapp.network.repository.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs;

/**
 * With no scope recorded, every get call returns a new repository, while the dependencies
 * themselves may be reused by their providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerRepositoryImpl_Factory implements Factory<MessengerRepositoryImpl> {
  private final Provider<MessengerAPIs> messengerApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public MessengerRepositoryImpl_Factory(Provider<MessengerAPIs> messengerApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    this.messengerApisProvider = messengerApisProvider;
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public MessengerRepositoryImpl get() {
    // The messenger APIs provider is called first and the preferences provider last. If one
    // throws, no repository is created and the later providers are skipped.
    return newInstance(messengerApisProvider.get(), commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static MessengerRepositoryImpl_Factory create(Provider<MessengerAPIs> messengerApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new MessengerRepositoryImpl_Factory(messengerApisProvider, commonApisProvider, prefDefaultProvider);
  }

  public static MessengerRepositoryImpl newInstance(MessengerAPIs messengerApis,
      CommonAPIs commonApis, PrefDefault prefDefault) {
    return new MessengerRepositoryImpl(messengerApis, commonApis, prefDefault);
  }
}
