/*
 * Turns RepositoryModule.provideChatRoomRepository into a Factory for ChatRoomRepository. Each
 * get() pulls ChatRoomApis, CommonAPIs and PrefDefault from their providers, passes them with the
 * stored module to that method, and null-checks the result. The Singleton metadata marks the
 * intended scope, but nothing here caches, so sharing one repository relies on the component's
 * scoping. The static create builds the factory, and the static provide method calls the module
 * directly with ready dependencies.
 */
package kr.co.talrera.brandapp.network.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository;
import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RepositoryModule_ProvideChatRoomRepositoryFactory implements Factory<ChatRoomRepository> {
  // The module instance is held rather than a provider because the provides method is an instance
  // method that must be called on it.
  private final RepositoryModule module;

  private final Provider<ChatRoomApis> apisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public RepositoryModule_ProvideChatRoomRepositoryFactory(RepositoryModule module,
      Provider<ChatRoomApis> apisProvider, Provider<CommonAPIs> commonApisProvider,
      Provider<PrefDefault> prefDefaultProvider) {
    this.module = module;
    this.apisProvider = apisProvider;
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public ChatRoomRepository get() {
    return provideChatRoomRepository(module, apisProvider.get(), commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static RepositoryModule_ProvideChatRoomRepositoryFactory create(
      RepositoryModule module, Provider<ChatRoomApis> apisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new RepositoryModule_ProvideChatRoomRepositoryFactory(module, apisProvider, commonApisProvider, prefDefaultProvider);
  }

  public static ChatRoomRepository provideChatRoomRepository(RepositoryModule instance,
      ChatRoomApis apis, CommonAPIs commonApis, PrefDefault prefDefault) {
    // A null from the module method raises NullPointerException here, before it can be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideChatRoomRepository(apis, commonApis, prefDefault));
  }
}
