/*
 * Produces ChatRoomRepository objects from a ChatRoomApis and a CommonAPIs, both obtained through
 * providers stored at construction. get() reads one value from each provider and forwards them to
 * newInstance, which calls the ChatRoomRepository constructor. create wraps the constructor, and
 * newInstance serves callers that already hold both objects.
 */
package kr.co.talrera.brandapp.network.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.network.api.ChatRoomApis;
import kr.co.talrera.brandapp.network.api.CommonAPIs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatRoomRepository_Factory implements Factory<ChatRoomRepository> {
  private final Provider<ChatRoomApis> chatRoomApisProvider;

  private final Provider<CommonAPIs> commonApisProvider;

  public ChatRoomRepository_Factory(Provider<ChatRoomApis> chatRoomApisProvider,
      Provider<CommonAPIs> commonApisProvider) {
    this.chatRoomApisProvider = chatRoomApisProvider;
    this.commonApisProvider = commonApisProvider;
  }

  @Override
  public ChatRoomRepository get() {
    // Providers are asked in parameter order, chat room APIs first. A null provider accepted by
    // the constructor only shows up here, as a NullPointerException. Each call yields a new
    // repository.
    return newInstance(chatRoomApisProvider.get(), commonApisProvider.get());
  }

  public static ChatRoomRepository_Factory create(Provider<ChatRoomApis> chatRoomApisProvider,
      Provider<CommonAPIs> commonApisProvider) {
    return new ChatRoomRepository_Factory(chatRoomApisProvider, commonApisProvider);
  }

  public static ChatRoomRepository newInstance(ChatRoomApis chatRoomApis, CommonAPIs commonApis) {
    return new ChatRoomRepository(chatRoomApis, commonApis);
  }
}
