/*
 * Renders one chat row in a lazy list by picking a composable for the message's view type and
 * feeding it layout flags derived from the neighbouring message. For each row, invoke reads the
 * message at the given index from items, compares it with the entry at index + 1 in allItems, and
 * from that sets the date, avatar and top-spacing flags. It also wraps the constructor's callbacks
 * into action objects bound to that message. Text rows first rewrite the message's link markup and
 * image URL in place, so those changes persist on the shared message objects. A MutableState
 * shared by all rows holds one index, which decides the single row whose tooltip is shown.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.models.remote.response.messenger.ChatViewType
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeCancel
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeFeedback
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeSuggest
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.CancelChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.FirstGreetingChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.MyFeedbackChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.MySuggestChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.MyTextChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.OthersFeedbackChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.OthersSuggestChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.OthersTextChatView
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems.SystemChatView

/**
 * Holds everything a row needs, so it can be built once and invoked per index. items supplies the
 * row itself and allItems supplies the neighbour, so the two lists are expected to line up by
 * index. stateHolder is shared by every row and is read and written through the tooltip actions.
 * Apart from onClick, which the image and profile lambdas call directly, each callback is wrapped
 * in an action object together with the message it concerns.
 */
class ChatListItemContent(
    private val items: List<GetMessageResponse.Data.Message>,
    private val chatType: Int,
    private val allItems: List<GetMessageResponse.Data.Message>,
    private val profile: ChatRoomViewModel.Profile,
    private val prefs: PrefDefault,
    private val onClick: () -> Unit,
    private val stateHolder: MutableState<Int>,
    private val onMessageAction: (GetMessageResponse.Data.Message) -> Unit,
    private val clipboard: ClipboardManager,
    private val context: Context,
    private val onSelect: (GetMessageResponse.Data.Message) -> Unit,
    private val onReset: (GetMessageResponse.Data.Message) -> Unit,
    private val onTap: (GetMessageResponse.Data.Message) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val currentItem = items[index]

        // getViewType returns an Int that is matched against enum ordinals, so the branch taken
        // depends on the declaration order of ChatViewType. Any value that matches none of the
        // listed ordinals falls through to the system-message branch.
        when (currentItem.getViewType(chatType)) {
            ChatViewType.MyText.ordinal -> {
                // The entry at index + 1 is treated as the message drawn before this one. At the
                // last position getOrNull gives null, and every flag below treats that null as a
                // boundary.
                val preItem = allItems.getOrNull(index + 1)
                // Wraps each occurrence of the link in a blue underlined font tag for HTML
                // rendering. The contains check stops the tag from being nested again on
                // recomposition, because the message object itself is changed. Example: body "see
                // a.com" with link "a.com" becomes "see <font color=...><u>a.com</u></font>". A
                // null body stays null.
                if (currentItem.linkSearchUrl != null) {
                    if (currentItem.chttMsgCnnt == null || !currentItem.chttMsgCnnt?.contains("<font color=\"#4183FF\"><u>" + currentItem.linkSearchUrl + "</u></font>")!!) {
                        currentItem.chttMsgCnnt =
                            currentItem.chttMsgCnnt?.replace(
                                currentItem.linkSearchUrl!!,
                                "<font color=\"#4183FF\"><u>" + currentItem.linkSearchUrl + "</u></font>"
                            )
                    }
                }
                currentItem.linkImageUrl = if (currentItem.linkImageUrl.isNullOrBlank()) {
                    null
                } else if (currentItem.linkImageUrl?.contains("http://") == false &&
                    currentItem.linkImageUrl?.contains("https://") == false
                ) {
                    try {
                        currentItem.linkImageUrl?.replace("//", "https://")
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    currentItem.linkImageUrl
                }
                // True when the earlier message is the greeting or came from another sender, which
                // makes this row start a new group. With no earlier message the right side
                // compares against null, so the flag is true unless this message's own chttMemNo
                // is null.
                val isFirstChat =
                    (preItem?.messageType == "first_greeting" || currentItem.chttMemNo != preItem?.chttMemNo)
                // Compares the first ten characters of the two timestamps, so the flag is true
                // only when they differ or when there is no earlier message. Each timestamp that
                // is present must be at least ten characters long, or substring throws.
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                // The reply, copy and menu actions are built anew on each composition, each bound
                // either to this message or to the clipboard and context.
                MyTextChatView(
                    item = currentItem,
                    modifier = Modifier.fillMaxWidth(),
                    isFirstChat = isFirstChat,
                    onReply = MessageReplyAction(onMessageAction, currentItem),
                    onCopy = CopyHtmlTextAction(clipboard, context),
                    onSelectActivity = MessageMenuAction(onSelect, currentItem),
                    isShowProfileName = isShowProfileName,
                )
            }

            ChatViewType.MySuggest.ordinal -> {
                val preItem = allItems.getOrNull(index + 1)
                // The body of an automatic message is JSON. Malformed JSON yields null, and the
                // view then receives a null body instead of the row failing. Only
                // JsonSyntaxException is caught.
                val item: AutoMsgTypeSuggest? = try {
                    Gson().fromJson(currentItem.chttMsgCnnt, AutoMsgTypeSuggest::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                MySuggestChatView(
                    message = currentItem,
                    suggestBody = item,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = MessageDeleteAction(onMessageAction, currentItem),
                    onBodyClick = CopyTextClipboardAction(clipboard, context),
                    showDate = isShowProfileName
                )
            }

            ChatViewType.MyFeedback.ordinal -> {
                val preItem = allItems.getOrNull(index + 1)
                val item: AutoMsgTypeFeedback? = try {
                    Gson().fromJson(currentItem.chttMsgCnnt, AutoMsgTypeFeedback::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                val isFirstChat =
                    (preItem?.messageType == "first_greeting" || currentItem.chttMemNo != preItem?.chttMemNo)
                MyFeedbackChatView(
                    item = currentItem,
                    data = item,
                    modifier = Modifier.fillMaxWidth(),
                    isFirstChat = isFirstChat,
                    onShare = MessageShareAction(onMessageAction, currentItem),
                    onCopy = CopyHtmlMessageAction(clipboard, context),
                    isShowProfileName = isShowProfileName
                )
            }

            // Own cancel messages use the same CancelChatView as the other side. Here isFirstChat
            // only widens the top space.
            ChatViewType.MyCancel.ordinal -> {
                val preItem = allItems.getOrNull(index + 1)
                val item: AutoMsgTypeCancel? = try {
                    Gson().fromJson(currentItem.chttMsgCnnt, AutoMsgTypeCancel::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                val isFirstChat =
                    (preItem?.messageType == "first_greeting" || currentItem.chttMemNo != preItem?.chttMemNo)
                CancelChatView(
                    message = currentItem,
                    autoMsgTypeCancel = item,
                    modifier = Modifier.fillMaxWidth(),
                    showDate = isShowProfileName,
                    largeTopSpace = isFirstChat
                )
            }

            ChatViewType.OthersText.ordinal -> {
                val preItem = allItems.getOrNull(index + 1)
                // Applies the same link highlighting and image URL normalising as the own-text
                // branch, since the view renders the mutated fields.
                if (currentItem.linkSearchUrl != null) {
                    if (currentItem.chttMsgCnnt == null || !currentItem.chttMsgCnnt?.contains("<font color=\"#4183FF\"><u>" + currentItem.linkSearchUrl + "</u></font>")!!) {
                        currentItem.chttMsgCnnt =
                            currentItem.chttMsgCnnt?.replace(
                                currentItem.linkSearchUrl!!,
                                "<font color=\"#4183FF\"><u>" + currentItem.linkSearchUrl + "</u></font>"
                            )
                    }
                }
                currentItem.linkImageUrl = if (currentItem.linkImageUrl.isNullOrBlank()) {
                    null
                } else if (currentItem.linkImageUrl?.contains("http://") == false &&
                    currentItem.linkImageUrl?.contains("https://") == false
                ) {
                    try {
                        currentItem.linkImageUrl?.replace("//", "https://")
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    currentItem.linkImageUrl
                }
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                // Shows the avatar unless the earlier message has the same sender, is not the
                // greeting, and shares the first sixteen timestamp characters. Example: two
                // messages from one sender whose stamps match through those sixteen characters
                // give false, so the later row hides its picture.
                val isShowProfileImage =
                    if ((preItem != null) && (preItem.messageType != "first_greeting") && (currentItem.chttMemNo == preItem.chttMemNo)) currentItem.createDateTime?.substring(
                        0..15
                    ) != preItem.createDateTime?.substring(0..15) else true
                val isFirstChat =
                    (preItem?.messageType == "first_greeting" || currentItem.chttMemNo != preItem?.chttMemNo)
                // A non-blank image from the room's Profile overrides the per-message image.
                // Otherwise the message's own profileImg is used.
                val profileImg =
                    if (profile.profileImage.isNullOrBlank().not()) profile.profileImage else currentItem.profileImg
                // getProfileImageSrc returns a pair. The first value is passed as the image to
                // show and the second as the backup image.
                val profileDataImage =
                    getProfileImageSrc(currentItem.imgType, profileImg, "profile", prefs)
                // The same override rule applies to the name: the message's name is used only when
                // the Profile name is blank.
                val profileDataName =
                    if (profile.profileName.isBlank()) currentItem.profileName else profile.profileName
                // isShowTooltip is true only where the shared state value equals this row's index,
                // so a single stored index marks at most one row. SetStateAction and
                // ResetStateAction receive the same holder that is read here.
                OthersTextChatView(
                    item = currentItem,
                    modifier = Modifier.fillMaxWidth(),
                    isFirstChat = isFirstChat,
                    onReport = MessageReportAction(onMessageAction, currentItem),
                    onCopy = CopyTextClipboardAction(clipboard, context),
                    onSelect = MessageSelectAction(onSelect, currentItem),
                    onClick = MessageClickResetAction(onReset, currentItem, stateHolder),
                    onItemClick = { onClick() },
                    isShowProfileName = isShowProfileName,
                    isShowProfileImage = isShowProfileImage,
                    profileImage = profileDataImage.first,
                    backupProfileImage = profileDataImage.second,
                    profileName = profileDataName,
                    isShowTooltip = (stateHolder.readIntState()) == index,
                    setIndexState = SetStateAction(index, stateHolder),
                    resetState = ResetStateAction(stateHolder)
                )
            }

            ChatViewType.OthersSuggest.ordinal -> {
                val preItem = allItems.getOrNull(index + 1)
                val item: AutoMsgTypeSuggest? = try {
                    // Parses the body into the suggest shape. Unlike the text branch, this row
                    // gets no grouping or avatar-hiding flag. Only the date flag and the profile
                    // data come from the neighbour and the Profile.
                    Gson().fromJson(currentItem.chttMsgCnnt, AutoMsgTypeSuggest::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                val profileImg =
                    if (profile.profileImage.isNullOrBlank().not()) profile.profileImage else currentItem.profileImg
                val profileDataImage =
                    getProfileImageSrc(currentItem.imgType, profileImg, "profile", prefs)
                val profileDataName =
                    if (profile.profileName.isBlank()) currentItem.profileName else profile.profileName
                OthersSuggestChatView(
                    message = currentItem,
                    suggest = item,
                    modifier = Modifier.fillMaxWidth(),
                    onButtonClick = MessageTapAction(onTap, currentItem),
                    onBodyClick = CopyHtmlToClipboardAction(clipboard, context),
                    onImageClick = { onClick() },
                    showDate = isShowProfileName,
                    imageUrl = profileDataImage.first,
                    placeholderRes = profileDataImage.second,
                    userName = profileDataName,
                )
            }

            ChatViewType.OthersFeedback.ordinal -> {
                val preItem = allItems.getOrNull(index + 1)
                val item: AutoMsgTypeFeedback? = try {
                    // Parses the same JSON body as the own-feedback branch. Here the result goes
                    // to the other-side view, which also takes the avatar flag.
                    Gson().fromJson(currentItem.chttMsgCnnt, AutoMsgTypeFeedback::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                // Uses the same sixteen-character avatar rule as incoming text rows, passed on as
                // showProfile.
                val isShowProfileImage =
                    if ((preItem != null) && (preItem.messageType != "first_greeting") && (currentItem.chttMemNo == preItem.chttMemNo)) currentItem.createDateTime?.substring(
                        0..15
                    ) != preItem.createDateTime?.substring(0..15) else true
                // Passed on as wideTopSpacing, so a new sender or a preceding greeting adds space
                // above the row.
                val isFirstChat =
                    (preItem?.messageType == "first_greeting" || currentItem.chttMemNo != preItem?.chttMemNo)
                val profileImg =
                    if (profile.profileImage.isNullOrBlank().not()) profile.profileImage else currentItem.profileImg
                val profileDataImage =
                    getProfileImageSrc(currentItem.imgType, profileImg, "profile", prefs)
                val profileDataName =
                    if (profile.profileName.isBlank()) currentItem.profileName else profile.profileName
                OthersFeedbackChatView(
                    message = currentItem,
                    feedback = item,
                    modifier = Modifier.fillMaxWidth(),
                    wideTopSpacing = isFirstChat,
                    onClick = MessageLongPressAction(onMessageAction, currentItem),
                    onBodyClick = CopyHtmlToClipboardToastAction(clipboard, context),
                    onProfileClick = { onClick() },
                    showDate = isShowProfileName,
                    showProfile = isShowProfileImage,
                    profileImageUrl = profileDataImage.first,
                    imageRes = profileDataImage.second,
                    name = profileDataName,
                )
            }

            // Mirrors the own-cancel branch, because the sender side does not change how a cancel
            // message is rendered.
            ChatViewType.OthersCancel.ordinal -> {
                val preItem = allItems.getOrNull(index + 1)
                val item: AutoMsgTypeCancel? = try {
                    Gson().fromJson(currentItem.chttMsgCnnt, AutoMsgTypeCancel::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
                val isShowProfileName =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else true
                val isFirstChat =
                    (preItem?.messageType == "first_greeting" || currentItem.chttMemNo != preItem?.chttMemNo)
                CancelChatView(
                    message = currentItem,
                    autoMsgTypeCancel = item,
                    modifier = Modifier.fillMaxWidth(),
                    showDate = isShowProfileName,
                    largeTopSpace = isFirstChat
                )
            }

            // The greeting row needs no neighbour lookup and receives no date or grouping flags.
            ChatViewType.FirstGreeting.ordinal -> {
                FirstGreetingChatView(
                    modifier = Modifier.fillMaxWidth(),
                    message = currentItem,
                )
            }

            else -> { // system message
                val preItem = allItems.getOrNull(index + 1)
                // Unlike the other branches, when there is no earlier message the time shows only
                // if allItems has more than one entry. Example: an allItems of size 1 at index 0
                // gives false, while an allItems of size 5 at its last index gives true.
                val isShowSystemTime =
                    if (preItem != null) (currentItem.createDateTime?.substring(0..9) != preItem.createDateTime?.substring(
                        0..9
                    )) else allItems.size != 1
                // Uses the same grouping rule as the chat rows. The system view receives it to
                // decide its spacing from the row above.
                val isFirstChat =
                    (preItem?.messageType == "first_greeting" || currentItem.chttMemNo != preItem?.chttMemNo)
                SystemChatView(
                    modifier = Modifier.fillMaxWidth(),
                    item = currentItem,
                    isShowSystemTime = isShowSystemTime,
                    isFirstChat = isFirstChat
                )
            }
        }
    }
}
