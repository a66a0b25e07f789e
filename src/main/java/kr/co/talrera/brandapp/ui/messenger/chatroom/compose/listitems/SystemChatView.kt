/*
 * Renders one system message as a centered column, with ChatDateHeader above the gray label from
 * SystemChatViewContent.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.SystemChatViewContent

/**
 * 시스템 메시지(번호 없는 안내, 알 수 없는 종류): 가운데 회색 라벨, 날짜가 바뀌면 날짜 줄.
 */
@Composable
fun SystemChatView(
    modifier: Modifier = Modifier,
    item: GetMessageResponse.Data.Message,
    isShowSystemTime: Boolean,
    isFirstChat: Boolean,
) {
    // Vertical padding is 8dp for the first chat and 4dp otherwise, so the first chat gets twice
    // the gap of later ones; horizontal padding stays 16dp.
    Column(modifier.padding(horizontal = 16.dp, vertical = if (isFirstChat) 8.dp else 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        ChatDateHeader(item, isShowSystemTime)
        // A null message text becomes an empty label instead of dropping the row.
        SystemChatViewContent(message = item.chttMsgCnnt ?: "")
    }
}
