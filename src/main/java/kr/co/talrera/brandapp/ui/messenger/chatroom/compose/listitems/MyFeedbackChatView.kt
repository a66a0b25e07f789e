/*
 * Draws a feedback auto-message sent by the current member as a right-aligned bubble: an optional
 * date header, the send time on its left, then a bold title above a divider and the body. Title
 * and body come from the AutoMsgTypeFeedback payload and are converted from HTML to plain text; a
 * null payload shows empty strings. The body goes through LimitedText, so a tap on the text calls
 * onShare and the more-view action copies the whole converted body with onCopy. Link taps do
 * nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.components.LimitedText
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeFeedback
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatTimeText

/**
 * 내가 보낸 피드백 자동 메시지(제목, 본문). 본문을 누르면 onShare, 더보기는 onCopy 로 본문을 넘긴다.
 */
@Composable
fun MyFeedbackChatView(
    item: GetMessageResponse.Data.Message,
    data: AutoMsgTypeFeedback?,
    modifier: Modifier = Modifier,
    isFirstChat: Boolean,
    onShare: () -> Unit,
    onCopy: (String) -> Unit,
    isShowProfileName: Boolean,
) {
    // The first message of a group gets 16dp of top space and later ones 5dp, the same as the
    // other chat rows.
    Column(modifier.padding(start = 20.dp, end = 20.dp, top = if (isFirstChat) 16.dp else 5.dp), horizontalAlignment = Alignment.End) {
        ChatDateHeader(item, isShowProfileName)
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            ChatTimeText(chatTime(item))
            Column(
                Modifier
                    .widthIn(max = 240.dp)
                    .background(Color(0xFFDDE8FF), RoundedCornerShape(8.dp))
                    .padding(12.dp)
            ) {
                Text(StringUtil.fromHtml(data?.title ?: "").toString(), style = chatTextStyle.copy(fontWeight = FontWeight.Bold))
                Divider(Modifier.padding(vertical = 8.dp), color = Color(0xFFD7DCE5))
                val body = StringUtil.fromHtml(data?.body ?: "").toString()
                // onCopy receives the plain-text body, not the original HTML.
                LimitedText(Modifier, body, onTextClicked = onShare, onLinkClicked = {}, onMoreViewClicked = { onCopy(body) })
            }
        }
    }
}
