/*
 * Builds MessengerViewModel from eleven dependencies: two repositories, the messenger manager,
 * seven messenger use cases and a SavedStateHandle. The constructor or create() stores one
 * provider per dependency. Each get() resolves every provider in a fixed order and hands the
 * results to newInstance, which calls the ViewModel constructor. No scope is recorded and nothing
 * is cached, so every get() creates a new ViewModel, and the provider behind each argument decides
 * whether that argument is shared or fresh.
 */
package kr.co.talrera.brandapp.feature.messenger.ui;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository;
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetBlackList;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithHiringSpecSeq;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithRoomNo;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessengerRoom;
import kr.co.talrera.brandapp.domain.usecase.messenger.HideRoom;
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark;
import kr.co.talrera.brandapp.domain.usecase.messenger.PostTerm;
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager;

/**
 * Unscoped, so instance reuse is left to the ViewModel store that keeps the created object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessengerViewModel_Factory implements Factory<MessengerViewModel> {
  // Each field below holds the provider for one constructor parameter, in the same order as that
  // parameter list.
  private final Provider<MessengerRepository> messengerRepositoryProvider;

  private final Provider<ChatRoomRepository> chatRoomRepositoryProvider;

  // If this resolves through the Singleton module binding, all ViewModels built here share one
  // messenger manager; through MessengerManager_Factory, each gets its own.
  private final Provider<MessengerManager> messengerManagerProvider;

  private final Provider<GetMessengerRoom> getMessengerRoomProvider;

  private final Provider<PostProfileBookmark> postProfileBookmarkProvider;

  private final Provider<HideRoom> hideRoomProvider;

  private final Provider<PostTerm> postTermProvider;

  private final Provider<GetChatRoomWithRoomNo> getChatRoomWithRoomNoProvider;

  private final Provider<GetChatRoomWithHiringSpecSeq> getChatRoomWithHiringSpecSeqProvider;

  private final Provider<GetBlackList> getBlackListProvider;

  // Supplies the SavedStateHandle for the ViewModel being created, so it must be resolved inside
  // that ViewModel's own creation.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MessengerViewModel_Factory(Provider<MessengerRepository> messengerRepositoryProvider,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      Provider<MessengerManager> messengerManagerProvider,
      Provider<GetMessengerRoom> getMessengerRoomProvider,
      Provider<PostProfileBookmark> postProfileBookmarkProvider,
      Provider<HideRoom> hideRoomProvider, Provider<PostTerm> postTermProvider,
      Provider<GetChatRoomWithRoomNo> getChatRoomWithRoomNoProvider,
      Provider<GetChatRoomWithHiringSpecSeq> getChatRoomWithHiringSpecSeqProvider,
      Provider<GetBlackList> getBlackListProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.messengerRepositoryProvider = messengerRepositoryProvider;
    this.chatRoomRepositoryProvider = chatRoomRepositoryProvider;
    this.messengerManagerProvider = messengerManagerProvider;
    this.getMessengerRoomProvider = getMessengerRoomProvider;
    this.postProfileBookmarkProvider = postProfileBookmarkProvider;
    this.hideRoomProvider = hideRoomProvider;
    this.postTermProvider = postTermProvider;
    this.getChatRoomWithRoomNoProvider = getChatRoomWithRoomNoProvider;
    this.getChatRoomWithHiringSpecSeqProvider = getChatRoomWithHiringSpecSeqProvider;
    this.getBlackListProvider = getBlackListProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MessengerViewModel get() {
    // Every provider's get() runs on each call, even for dependencies the ViewModel may not use.
    // The argument order must match newInstance exactly, because several parameters differ only by
    // type.
    return newInstance(messengerRepositoryProvider.get(), chatRoomRepositoryProvider.get(), messengerManagerProvider.get(), getMessengerRoomProvider.get(), postProfileBookmarkProvider.get(), hideRoomProvider.get(), postTermProvider.get(), getChatRoomWithRoomNoProvider.get(), getChatRoomWithHiringSpecSeqProvider.get(), getBlackListProvider.get(), savedStateHandleProvider.get());
  }

  public static MessengerViewModel_Factory create(
      Provider<MessengerRepository> messengerRepositoryProvider,
      Provider<ChatRoomRepository> chatRoomRepositoryProvider,
      Provider<MessengerManager> messengerManagerProvider,
      Provider<GetMessengerRoom> getMessengerRoomProvider,
      Provider<PostProfileBookmark> postProfileBookmarkProvider,
      Provider<HideRoom> hideRoomProvider, Provider<PostTerm> postTermProvider,
      Provider<GetChatRoomWithRoomNo> getChatRoomWithRoomNoProvider,
      Provider<GetChatRoomWithHiringSpecSeq> getChatRoomWithHiringSpecSeqProvider,
      Provider<GetBlackList> getBlackListProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    // Takes the same eleven providers in the same order as the constructor.
    return new MessengerViewModel_Factory(messengerRepositoryProvider, chatRoomRepositoryProvider, messengerManagerProvider, getMessengerRoomProvider, postProfileBookmarkProvider, hideRoomProvider, postTermProvider, getChatRoomWithRoomNoProvider, getChatRoomWithHiringSpecSeqProvider, getBlackListProvider, savedStateHandleProvider);
  }

  public static MessengerViewModel newInstance(MessengerRepository messengerRepository,
      ChatRoomRepository chatRoomRepository, MessengerManager messengerManager,
      GetMessengerRoom getMessengerRoom, PostProfileBookmark postProfileBookmark,
      HideRoom hideRoom, PostTerm postTerm, GetChatRoomWithRoomNo getChatRoomWithRoomNo,
      GetChatRoomWithHiringSpecSeq getChatRoomWithHiringSpecSeq, GetBlackList getBlackList,
      SavedStateHandle savedStateHandle) {
    // Direct constructor call with no null checks. Changing MessengerViewModel's constructor
    // signature requires this parameter list and get() to change in step.
    return new MessengerViewModel(messengerRepository, chatRoomRepository, messengerManager, getMessengerRoom, postProfileBookmark, hideRoom, postTerm, getChatRoomWithRoomNo, getChatRoomWithHiringSpecSeq, getBlackList, savedStateHandle);
  }
}
