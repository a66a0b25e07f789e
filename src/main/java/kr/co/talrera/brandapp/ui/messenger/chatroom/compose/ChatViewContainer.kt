package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil
import kr.co.talrera.brandapp.models.remote.response.messenger.ChatViewType
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse.Data.Message
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

/**
 * 채팅 목록의 한 줄. 시스템 메시지는 가운데 라벨로, 나머지는 내/상대 말풍선으로 그린다.
 * 누르면 onMessageClick(전체보기), 링크가 있으면 onMessageAction(외부 브라우저), 길게 누르면 복사/신고 메뉴를 연다.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatViewContainer(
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
    val myMemNo = prefDefault?.memIdx?.toIntOrNull() ?: -1
    val text = StringUtil.fromHtml(message.chttMsgCnnt ?: "").toString()
    if (message.getViewType(myMemNo) == ChatViewType.System.ordinal) {
        SystemChatViewContent(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            text
        )
        return
    }
    val isMine = message.chttMemNo == myMemNo.toLong()
    val style = TextStyle(color = Color(0xFF373F57), fontSize = 15.dp.toSp(), fontFamily = pretendardFamily)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalAlignment = if (isMine) Alignment.End else Alignment.Start
    ) {
        if (!isMine) Text(profileState.profileName, style = style.copy(fontSize = 13.dp.toSp()))
        Text(
            text = text,
            style = style,
            modifier = Modifier
                .widthIn(max = 260.dp)
                .background(if (isMine) Color(0xFFDDE8FF) else Color.White, RoundedCornerShape(8.dp))
                .combinedClickable(
                    onClick = {
                        if (message.linkUrl != null) onMessageAction(message) else onMessageClick(message)
                    },
                    onLongClick = { onSelectedIndexChange(if (selectedIndex == messageIndex) -1 else messageIndex) }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )
        if (selectedIndex == messageIndex) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("복사", style = style, modifier = Modifier.combinedClickable(onClick = {
                    clipboardManager.setText(AnnotatedString(text))
                    onSelectedIndexChange(-1)
                }))
                if (!isMine) {
                    Text("신고", style = style, modifier = Modifier.combinedClickable(onClick = {
                        onMessageLongClick(message)
                        onSelectedIndexChange(-1)
                    }))
                }
            }
        }
    }
}
