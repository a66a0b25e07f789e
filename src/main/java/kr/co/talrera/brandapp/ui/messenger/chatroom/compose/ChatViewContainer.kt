/*
 * Adapts one lazy-list row to ChatListItemContent, which is called with this item scope and the
 * row's index. The caller owns the selected tooltip index, so this wraps it in a MutableState:
 * reads return selectedIndex and writes call onSelectedIndexChange. Both click slots get the same
 * handler, which sends a message with a link to onMessageAction and any other message to
 * onMessageClick.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse.Data.Message
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

/**
 * 채팅 목록의 한 줄: 메시지 종류(ChatViewType)에 맞는 뷰를 ChatListItemContent 로 그린다.
 * 누르면 링크가 있을 때 onMessageAction(외부 브라우저), 없으면 onMessageClick(전체보기). 신고는 onMessageLongClick,
 * 프로필 사진은 onRetryClick(기업 정보), 자동 메시지의 버튼은 onMessageMenu. 선택(툴팁)은 selectedIndex 하나.
 */
@Composable
fun LazyItemScope.ChatViewContainer(
    message: Message,
    messageIndex: Int,
    messages: List<Message>,
    lastReadIndex: Int,
    profileState: ChatRoomViewModel.Profile,
    prefDefault: PrefDefault?,
    selectedIndex: Int,
    onSelectedIndexChange: (Int) -> Unit,
    clipboardManager: ClipboardManager,
    context: Context,
    onMessageClick: (Message) -> Unit,
    onMessageLongClick: (Message) -> Unit,
    onMessageAction: (Message) -> Unit,
    onRetryClick: () -> Unit,
    onMessageMenu: (Message) -> Unit,
) {
    // Without preferences nothing is drawn for this row.
    val prefs = prefDefault ?: return
    // Writing value leaves selectedIndex unchanged here; the new index only shows once the caller
    // recomposes with it.
    val selection = object : MutableState<Int> {
        override var value: Int
            get() = selectedIndex
            set(value) = onSelectedIndexChange(value)

        override fun component1() = value
        override fun component2() = onSelectedIndexChange
    }
    val open: (Message) -> Unit = { if (it.linkSearchUrl != null) onMessageAction(it) else onMessageClick(it) }
    ChatListItemContent(
        messages, prefs.memIdx.toIntOrNull() ?: -1, messages, profileState, prefs, onRetryClick, selection,
        onMessageLongClick, clipboardManager, context, open, open, onMessageMenu
    )(this, messageIndex)
}

/**
 * Helpers that read and write an Int state without delegate syntax.
 */
internal fun MutableState<Int>.readIntState(): Int = value

internal fun writeIntState(state: MutableState<Int>, value: Int) {
    state.value = value
}
