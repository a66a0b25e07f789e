/*
 * Renders a cancellation notice in the chat list. It shows an optional date header from the
 * message's creation time, then a spacer, then the cancel header text. CancelChatView reads only
 * createDateTime from the message and header from the cancel payload. The preview wraps it in a
 * tinted, full-width Box with sample data.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeCancel
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatDateText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.SystemChatViewContent

@Composable
fun CancelChatView(
    message: GetMessageResponse.Data.Message,
    autoMsgTypeCancel: AutoMsgTypeCancel?,
    modifier: Modifier = Modifier,
    showDate: Boolean = true,
    largeTopSpace: Boolean = true
) {
    // The 16dp side padding and 8dp bottom padding come after the caller's modifier, so they sit
    // inside whatever size the caller set.
    Column(
        modifier = modifier.padding(
            start = 16.dp,
            top = 0.dp,
            end = 16.dp,
            bottom = 8.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The date shows only when showDate is true and createDateTime is non-null and not blank;
        // otherwise the header is skipped.
        if (showDate) {
            message.createDateTime?.let {
                if (it.isNotBlank()) {
                    ChatDateText(
                        modifier = Modifier.padding(top = 32.dp),
                        dateCalendar = parseTextDateTimeToCalendar(it)
                    )
                }
            }
        }

        // The gap is 27dp when largeTopSpace is true and 5dp otherwise; it is drawn whether or not
        // the date appeared.
        Spacer(
            modifier = Modifier.height(
                height = if (largeTopSpace) 27.dp else 5.dp
            )
        )

        // A null payload or null header gives an empty string, so the notice content still
        // renders.
        SystemChatViewContent(
            modifier = Modifier,
            message = autoMsgTypeCancel?.header ?: ""
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun CancelChatViewPreview() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        // CancelChatView never reads the sample chttMsgCnnt; only createDateTime and the header
        // change what this preview shows.
        CancelChatView(
            message = GetMessageResponse.Data.Message(
                chttMsgCnnt = "<b>메시지를</b> 시작하였습니다. 메시지를 시작하였습니다.메시지를 시작하였습니다.메시지를 시작하였습니다.메시지를 시작하였습니다.메시지를 시작하였습니다.",
                createDateTime = "2022-10-24 14:27:13"
            ),
            autoMsgTypeCancel = AutoMsgTypeCancel(
                header = "요청을 <b>캔슬</b> 하였습니다."
            ), modifier = Modifier.fillMaxWidth(),
            showDate = true,
            largeTopSpace = true
        )
    }
}
