/*
 * Adapts RepositoryModule.provideMessengerRepository to a Factory for MessengerRepository. get()
 * reads MessengerAPIs, CommonAPIs and PrefDefault from their providers in that order, passes them
 * with the stored module to the provides method, and null-checks the result. The three
 * dependencies are resolved on every call, while the module is fixed at construction. The
 * Singleton scope is metadata only; this class calls the module each time, so sharing one
 * repository depends on the component caching it.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideMessengerRepositoryFactory implements Factory<MessengerRepository> {
  private final RepositoryModule module;

  private final Provider<MessengerAPIs> messengerApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public RepositoryModule_ProvideMessengerRepositoryFactory(RepositoryModule module,
      Provider<MessengerAPIs> messengerApisProvider, Provider<CommonAPIs> commonApisProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.messengerApisProvider = messengerApisProvider;
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public MessengerRepository get() {
    return provideMessengerRepository(module, messengerApisProvider.get(), commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static RepositoryModule_ProvideMessengerRepositoryFactory create(
      RepositoryModule module, Provider<MessengerAPIs> messengerApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    // create only stores the module and the providers. No dependency is resolved until get() is
    // first called.
    return new RepositoryModule_ProvideMessengerRepositoryFactory(module, messengerApisProvider, commonApisProvider, prefDefaultProvider);
  }

  public static MessengerRepository provideMessengerRepository(RepositoryModule instance,
      MessengerAPIs messengerApis, CommonAPIs commonApis, PrefDefault prefDefault) {
    // Null from the module method throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerRepository(messengerApis, commonApis, prefDefault));
  }
}
