/*
 * Builds a ChatRoomViewModel from fifteen dependencies: a messenger manager, two preference stores
 * and twelve messenger use cases, six of them from the local package. The factory keeps one
 * provider per dependency. get() pulls a value from every provider and passes the values to
 * newInstance, which calls the view-model constructor in the same fixed order. create is a static
 * shorthand for the constructor, and newInstance lets a caller that already holds the values skip
 * the providers.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talrera.brandapp.common.storage.PrefDefault;
import kr.co.talrera.brandapp.common.storage.PrefMessenger;
import kr.co.talrera.brandapp.domain.usecase.messenger.BlockMember;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetLastMessage;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessage;
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSuggestHistory;
import kr.co.talrera.brandapp.domain.usecase.messenger.HideRoom;
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.DeleteMessages;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.InsertMessages;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchLastReadMessageNo;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchLocalMessageCount;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchRecentMessage;
import kr.co.talrera.brandapp.domain.usecase.messenger.local.UpdateCheckRead;
import kr.co.talrera.brandapp.feature.messenger.network.MessengerManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChatRoomViewModel_Factory implements Factory<ChatRoomViewModel> {
  /**
   * Source of the messenger manager, the first constructor argument; each later field feeds one
   * later argument, in declaration order.
   */
  private final Provider<MessengerManager> messengerManagerProvider;

  /**
   * The two preference stores are the second and third arguments, the default one before the
   * messenger one.
   */
  private final Provider<PrefDefault> prefDefaultProvider;

  private final Provider<PrefMessenger> prefMessengerProvider;

  /**
   * The six use cases from the local package run from here through searchRecentMessageProvider,
   * with the three write operations first and then the three searches.
   */
  private final Provider<InsertMessages> insertMessagesProvider;

  private final Provider<DeleteMessages> deleteMessagesProvider;

  private final Provider<UpdateCheckRead> updateCheckReadProvider;

  private final Provider<SearchLocalMessageCount> searchLocalMessageCountProvider;

  private final Provider<SearchLastReadMessageNo> searchLastReadMessageNoProvider;

  private final Provider<SearchRecentMessage> searchRecentMessageProvider;

  /**
   * From here on come the six use cases outside the local package, ending with the suggest-history
   * one as the last argument.
   */
  private final Provider<GetMessage> getMessageProvider;

  private final Provider<GetLastMessage> getLastMessageProvider;

  private final Provider<PostProfileBookmark> postProfileBookmarkProvider;

  private final Provider<HideRoom> hideRoomProvider;

  private final Provider<BlockMember> blockMemberProvider;

  private final Provider<GetSuggestHistory> getSuggestHistoryProvider;

  /**
   * Only stores the providers. No dependency is fetched until get() is called, so building the
   * factory does no work beyond the assignments.
   */
  public ChatRoomViewModel_Factory(Provider<MessengerManager> messengerManagerProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<PrefMessenger> prefMessengerProvider,
      Provider<InsertMessages> insertMessagesProvider,
      Provider<DeleteMessages> deleteMessagesProvider,
      Provider<UpdateCheckRead> updateCheckReadProvider,
      Provider<SearchLocalMessageCount> searchLocalMessageCountProvider,
      Provider<SearchLastReadMessageNo> searchLastReadMessageNoProvider,
      Provider<SearchRecentMessage> searchRecentMessageProvider,
      Provider<GetMessage> getMessageProvider, Provider<GetLastMessage> getLastMessageProvider,
      Provider<PostProfileBookmark> postProfileBookmarkProvider,
      Provider<HideRoom> hideRoomProvider, Provider<BlockMember> blockMemberProvider,
      Provider<GetSuggestHistory> getSuggestHistoryProvider) {
    // Assignments mirror the parameter list one to one. A provider passed as null is stored as is
    // and fails only later, when get() dereferences it.
    this.messengerManagerProvider = messengerManagerProvider;
    this.prefDefaultProvider = prefDefaultProvider;
    this.prefMessengerProvider = prefMessengerProvider;
    this.insertMessagesProvider = insertMessagesProvider;
    this.deleteMessagesProvider = deleteMessagesProvider;
    this.updateCheckReadProvider = updateCheckReadProvider;
    this.searchLocalMessageCountProvider = searchLocalMessageCountProvider;
    this.searchLastReadMessageNoProvider = searchLastReadMessageNoProvider;
    this.searchRecentMessageProvider = searchRecentMessageProvider;
    this.getMessageProvider = getMessageProvider;
    this.getLastMessageProvider = getLastMessageProvider;
    this.postProfileBookmarkProvider = postProfileBookmarkProvider;
    this.hideRoomProvider = hideRoomProvider;
    this.blockMemberProvider = blockMemberProvider;
    this.getSuggestHistoryProvider = getSuggestHistoryProvider;
  }

  @Override
  public ChatRoomViewModel get() {
    // Calls get() on all fifteen providers, left to right, on every call, and each call therefore
    // yields a new view model. A provider that throws stops the build before the constructor runs.
    return newInstance(messengerManagerProvider.get(), prefDefaultProvider.get(), prefMessengerProvider.get(), insertMessagesProvider.get(), deleteMessagesProvider.get(), updateCheckReadProvider.get(), searchLocalMessageCountProvider.get(), searchLastReadMessageNoProvider.get(), searchRecentMessageProvider.get(), getMessageProvider.get(), getLastMessageProvider.get(), postProfileBookmarkProvider.get(), hideRoomProvider.get(), blockMemberProvider.get(), getSuggestHistoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It keeps no cache, so two
   * calls return two distinct factories.
   */
  public static ChatRoomViewModel_Factory create(
      Provider<MessengerManager> messengerManagerProvider,
      Provider<PrefDefault> prefDefaultProvider, Provider<PrefMessenger> prefMessengerProvider,
      Provider<InsertMessages> insertMessagesProvider,
      Provider<DeleteMessages> deleteMessagesProvider,
      Provider<UpdateCheckRead> updateCheckReadProvider,
      Provider<SearchLocalMessageCount> searchLocalMessageCountProvider,
      Provider<SearchLastReadMessageNo> searchLastReadMessageNoProvider,
      Provider<SearchRecentMessage> searchRecentMessageProvider,
      Provider<GetMessage> getMessageProvider, Provider<GetLastMessage> getLastMessageProvider,
      Provider<PostProfileBookmark> postProfileBookmarkProvider,
      Provider<HideRoom> hideRoomProvider, Provider<BlockMember> blockMemberProvider,
      Provider<GetSuggestHistory> getSuggestHistoryProvider) {
    return new ChatRoomViewModel_Factory(messengerManagerProvider, prefDefaultProvider, prefMessengerProvider, insertMessagesProvider, deleteMessagesProvider, updateCheckReadProvider, searchLocalMessageCountProvider, searchLastReadMessageNoProvider, searchRecentMessageProvider, getMessageProvider, getLastMessageProvider, postProfileBookmarkProvider, hideRoomProvider, blockMemberProvider, getSuggestHistoryProvider);
  }

  /**
   * Passes the values straight to the ChatRoomViewModel constructor without checking them. A
   * direct caller must supply them in this order, but because all fifteen types differ, two
   * arguments cannot be swapped without a type error.
   */
  public static ChatRoomViewModel newInstance(MessengerManager messengerManager,
      PrefDefault prefDefault, PrefMessenger prefMessenger, InsertMessages insertMessages,
      DeleteMessages deleteMessages, UpdateCheckRead updateCheckRead,
      SearchLocalMessageCount searchLocalMessageCount,
      SearchLastReadMessageNo searchLastReadMessageNo,
      SearchRecentMessage searchRecentMessage, GetMessage getMessage, GetLastMessage getLastMessage,
      PostProfileBookmark postProfileBookmark, HideRoom hideRoom, BlockMember blockMember,
      GetSuggestHistory getSuggestHistory) {
    return new ChatRoomViewModel(messengerManager, prefDefault, prefMessenger, insertMessages, deleteMessages, updateCheckRead, searchLocalMessageCount, searchLastReadMessageNo, searchRecentMessage, getMessage, getLastMessage, postProfileBookmark, hideRoom, blockMember, getSuggestHistory);
  }
}
