/*
 * Draws a plain text message sent by the current member, right-aligned. The file also holds
 * helpers the other chat rows share: the chat text style, time formatting, the date header and the
 * link preview card. The bubble shows the message converted from HTML to plain text, with an
 * unread marker and the send time to its left. A tap on the bubble or on the link card calls
 * onSelectActivity. A long press hands the raw message text to onCopy.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatDateText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatTimeText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.LinkCard

/**
 * 내가 보낸 일반 메시지. 날짜가 바뀌면 날짜 줄, 말풍선 왼쪽에 안 읽음 표시(1)와 시간.
 * 누르면 onSelectActivity(전체보기/링크), 길게 누르면 onCopy 로 본문을 복사한다.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyTextChatView(
    item: GetMessageResponse.Data.Message,
    modifier: Modifier = Modifier,
    isFirstChat: Boolean,
    onReply: () -> Unit,
    onCopy: (String) -> Unit,
    onSelectActivity: () -> Unit,
    isShowProfileName: Boolean,
) {
    Column(modifier.padding(start = 20.dp, end = 20.dp, top = if (isFirstChat) 16.dp else 5.dp), horizontalAlignment = Alignment.End) {
        ChatDateHeader(item, isShowProfileName)
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Column(horizontalAlignment = Alignment.End) {
                // The marker shows unless checkRead is exactly true, so a null flag also counts as
                // unread.
                if (item.checkRead != true) Text("1", style = chatTextStyle.copy(color = Color(0xFF4876EF), fontSize = 12.dp.toSp()))
                ChatTimeText(chatTime(item))
            }
            Text(
                text = StringUtil.fromHtml(item.chttMsgCnnt ?: "").toString(),
                style = chatTextStyle,
                modifier = Modifier
                    .widthIn(max = 240.dp)
                    .background(Color(0xFFDDE8FF), RoundedCornerShape(8.dp))
                    .combinedClickable(onClick = onSelectActivity, onLongClick = { onCopy(item.chttMsgCnnt ?: "") })
                    .padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }
        ChatLinkCard(item, onSelectActivity)
    }
}

internal val chatTextStyle: TextStyle
    @Composable get() = TextStyle(color = Color(0xFF373F57), fontSize = 15.dp.toSp(), fontFamily = pretendardFamily)

/** "오후 2:27" 처럼 메시지 시각. 읽을 수 없으면 빈 문자열. */
internal fun chatTime(item: GetMessageResponse.Data.Message): String = try {
    // The pattern gives the locale's AM/PM marker, an unpadded hour and two-digit minutes. A null
    // createDateTime is parsed as an empty string, and any parse failure returns "" instead of
    // throwing.
    SimpleDateFormat("aa h:mm", Locale.getDefault()).format((item.createDateTime ?: "").parseTextDateTimeToCalendar().time)
} catch (e: Exception) {
    ""
}

/** 날짜가 바뀐 첫 메시지 위의 날짜 줄. */
@Composable
internal fun ChatDateHeader(item: GetMessageResponse.Data.Message, show: Boolean) {
    val date = item.createDateTime
    // Only show decides whether a date line appears, and a null or blank timestamp never draws
    // one.
    if (show && !date.isNullOrBlank()) {
        Row(Modifier.padding(vertical = 16.dp)) { ChatDateText(dateCalendar = date.parseTextDateTimeToCalendar()) }
    }
}

/** 링크 미리보기(이미지를 읽어 온 링크). */
@Composable
internal fun ChatLinkCard(item: GetMessageResponse.Data.Message, onClick: () -> Unit) {
    // The card needs both a searched link and a non-blank image, so a link without a preview image
    // shows no card. The displayed URL prefers linkUrl and falls back to linkSearchUrl.
    if (item.linkSearchUrl != null && !item.linkImageUrl.isNullOrBlank()) {
        LinkCard(item.linkTitle ?: "", item.linkUrl ?: item.linkSearchUrl ?: "", item.linkImageUrl ?: "", onClick, Modifier.padding(top = 4.dp))
    }
}
