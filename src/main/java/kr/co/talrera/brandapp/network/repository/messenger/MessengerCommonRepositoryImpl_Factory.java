/*
 * Supplies MessengerCommonRepositoryImpl to Dagger from a CommonAPIs and a PrefDefault. The
 * constructor keeps both providers, get resolves them, and newInstance passes the two values to
 * the repository constructor.
 */
package kr.co.talrera.brandapp.network.repository.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;

/**
 * Unscoped, so this factory itself keeps no instance between get calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerCommonRepositoryImpl_Factory implements Factory<MessengerCommonRepositoryImpl> {
  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public MessengerCommonRepositoryImpl_Factory(Provider<CommonAPIs> commonApisProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public MessengerCommonRepositoryImpl get() {
    // commonApis is obtained before prefDefault because arguments are evaluated left to right; a
    // failure in the first stops the second from being requested.
    return newInstance(commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static MessengerCommonRepositoryImpl_Factory create(
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new MessengerCommonRepositoryImpl_Factory(commonApisProvider, prefDefaultProvider);
  }

  // Callable directly with ready dependencies, bypassing the providers; arguments are forwarded
  // unchecked.
  public static MessengerCommonRepositoryImpl newInstance(CommonAPIs commonApis,
      PrefDefault prefDefault) {
    return new MessengerCommonRepositoryImpl(commonApis, prefDefault);
  }
}
