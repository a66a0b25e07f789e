/*
 * Supplies ChatRoomRepositoryImpl to Dagger from three dependencies: ChatRoomApis, CommonAPIs and
 * PrefDefault. The constructor only stores their providers. get resolves all three and passes them
 * to newInstance, which calls the repository constructor in the same order.
 */
package kr.co.talrera.brandapp.network.repository.messenger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis;
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs;

/**
 * Unscoped: every get call yields a new repository, although the dependencies may be shared if
 * their own providers cache them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRoomRepositoryImpl_Factory implements Factory<ChatRoomRepositoryImpl> {
  private final Provider<ChatRoomApis> chatRoomApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  private final Provider<PrefDefault> prefDefaultProvider;

  public ChatRoomRepositoryImpl_Factory(Provider<ChatRoomApis> chatRoomApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    this.chatRoomApisProvider = chatRoomApisProvider;
    this.commonApisProvider = commonApisProvider;
    this.prefDefaultProvider = prefDefaultProvider;
  }

  @Override
  public ChatRoomRepositoryImpl get() {
    // Arguments are evaluated left to right, so the chat room APIs are obtained first and
    // prefDefault last. An exception from an earlier provider means the later ones are never
    // called.
    return newInstance(chatRoomApisProvider.get(), commonApisProvider.get(), prefDefaultProvider.get());
  }

  public static ChatRoomRepositoryImpl_Factory create(Provider<ChatRoomApis> chatRoomApisProvider,
      Provider<CommonAPIs> commonApisProvider, Provider<PrefDefault> prefDefaultProvider) {
    return new ChatRoomRepositoryImpl_Factory(chatRoomApisProvider, commonApisProvider, prefDefaultProvider);
  }

  public static ChatRoomRepositoryImpl newInstance(ChatRoomApis chatRoomApis, CommonAPIs commonApis,
      PrefDefault prefDefault) {
    return new ChatRoomRepositoryImpl(chatRoomApis, commonApis, prefDefault);
  }
}
