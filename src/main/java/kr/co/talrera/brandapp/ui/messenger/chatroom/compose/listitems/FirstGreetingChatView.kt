/*
 * Renders the first greeting message of a chat room. Gson parses the message content as JSON into
 * a FirstMessage, and its header and body are joined into one system-style bubble with a light
 * background. A date label is drawn above the bubble only when the message has a non-blank
 * creation timestamp. Content with a JSON syntax error yields an empty bubble instead of an
 * exception. The preview composable sends a sample message through the same path.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.FirstMessage
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatDateText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.SystemChatViewContent

/**
 * The preview sample has a long repeated body, which shows wrapping inside the bubble, and a
 * timestamp, so the date label appears too.
 */
@Preview(backgroundColor = 0xFFF0F5FF, showBackground = true)
@Composable
fun FirstGreetingChatViewPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        FirstGreetingChatView(
            modifier = Modifier.fillMaxWidth(),
            message = GetMessageResponse.Data.Message(
                chttMsgCnnt = "{\"header\":\"<b>안녕하세요</b>\",\"body\":\"<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요<b>안녕하</b>세요\"}",
                createDateTime = "2022-10-24 14:27:13"
            )
        )
    }
}

@Composable
fun FirstGreetingChatView(modifier: Modifier = Modifier, message: GetMessageResponse.Data.Message) {
    // A JsonSyntaxException is turned into null, so malformed content still renders the layout,
    // just with empty text.
    val firstMessage: FirstMessage? = try {
        Gson().fromJson(
            message.chttMsgCnnt,
            FirstMessage::class.java
        )
    } catch (throwable: JsonSyntaxException) {
        null
    }

    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val createDateTime = message.createDateTime
        // Null or blank timestamps skip the date label entirely, so parseTextDateTimeToCalendar
        // only ever receives non-blank text.
        if (!createDateTime.isNullOrBlank()) {
            ChatDateText(
                modifier = Modifier.padding(top = 32.dp),
                dateCalendar = createDateTime.parseTextDateTimeToCalendar()
            )
        }

        // This fixed 27dp gap is applied whether or not the date label was drawn.
        Spacer(modifier = Modifier.height(27.dp))

        // A failed parse or a missing field falls back to an empty string. For example, a header
        // of "<b>Hi</b>" with no body produces "<b>Hi</b>".
        val header = firstMessage?.header ?: ""
        val body = firstMessage?.body ?: ""
        // The header and body are concatenated with no separator, so any spacing or line break
        // must come from the content itself.
        SystemChatViewContent(
            modifier = Modifier
                .background(
                    color = Color(0xFFEAEDF4),
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 2.dp,
                ),
            message = "$header$body",
        )

    }

}
