/*
 * Renders a chat list item for an automated feedback message from another participant: an optional
 * date header, an optional avatar-and-name row, a bordered bubble with a bold title, a divider and
 * a body, a time label, and an optional filter notice underneath. The message supplies the date,
 * time, link image flag and filter text, while the title and body come only from the separately
 * passed feedback object, which the caller must build. Click handling is passed straight through:
 * the avatar calls onProfileClick, LimitedText gets onClick for text taps, and its "more" action
 * hands the full body to onBodyClick.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import java.text.SimpleDateFormat
import java.util.Locale

import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.LimitedText
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeFeedback
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatDateText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatTimeText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.SystemChatViewContent

@Composable
fun OthersFeedbackChatView(
    message: GetMessageResponse.Data.Message,
    feedback: AutoMsgTypeFeedback?,
    modifier: Modifier = Modifier,
    wideTopSpacing: Boolean = true,
    onClick: (() -> Unit)? = {},
    onBodyClick: (String) -> Unit = {},
    onProfileClick: () -> Unit = {},
    showDate: Boolean = true,
    showProfile: Boolean = true,
    profileImageUrl: String? = null,
    imageRes: Int = R.drawable.ic_profile_32,
    name: String? = null
) {
    val date = message.createDateTime
    var timeText = ""
    // Any exception from parsing or formatting is swallowed, so timeText stays empty and the time
    // label renders blank instead of breaking the list item.
    try {
        // The pattern puts the AM/PM marker before a 12-hour time; if the parser reads the
        // preview's "2022-10-24 14:27:13" as 14:27, the result is "PM 2:27" in an English locale.
        // The marker text follows the device locale.
        SimpleDateFormat("aa h:mm", Locale.getDefault()).apply {
            // A null createDateTime is replaced with an empty string before parsing, so any
            // failure lands in the catch below.
            this.format((message.createDateTime ?: "").parseTextDateTimeToCalendar().time).let {
                timeText = it
            }
        }
    } catch (e: Exception) {
    }
    Column(modifier = modifier) {
        // The safe call yields a nullable Boolean, so comparing with true treats a null date the
        // same as a blank one and skips the header.
        if (showDate && date?.isNotBlank() == true) {
            ChatDateText(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 32.dp),
                date.parseTextDateTimeToCalendar()
            )
        }
        SpaceVertically(if (wideTopSpacing) 27.dp else 5.dp)

        if (showProfile) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Remembered so the same interaction source survives recomposition; with
                // indication set to null below, tapping the avatar shows no ripple.
                val iconInteractionSource = remember { MutableInteractionSource() }

                // A non-null profileImageUrl takes precedence over the drawable resource, and
                // imageRes also serves as the placeholder while the URL loads.
                AsyncImage(
                    model = profileImageUrl ?: imageRes,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .border(BorderStroke(1.dp, Color(0xFFE0E7F0)), CircleShape)
                        .clickable(
                            interactionSource = iconInteractionSource,
                            indication = null,
                            onClick = {
                                onProfileClick()
                            }
                        ),
                    placeholder = painterResource(id = imageRes),
                    contentScale = ContentScale.Crop
                )


                SpaceHorizontally(8.dp)

                // A null name renders as empty text, and long names are cut to one line with an
                // ellipsis, as the previews' repeated name shows.
                Text(
                    text = name ?: "",
                    style = TextStyle(
                        color = Color(0xFF5C667B),
                        fontSize = 14.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = pretendardFamily
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // Bottom alignment keeps the time label level with the bottom edge of the bubble, however
        // tall the body grows.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // 40dp equals the 32dp avatar plus the 8dp gap above, so the bubble lines up under the
            // name. The bubble column is the only weighted child, so its 0.8 weight still gives it
            // all width left after the spacers and time label as a maximum, and fill = false lets
            // short content stay narrower.
            SpaceHorizontally(40.dp)

            // 본문 영역
            Column(
                modifier = Modifier
                    .weight(0.8f, fill = false)
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            8.dp
                        )
                    )
                    .border(
                        1.dp,
                        Color(0xFFD7DCE5),
                        RoundedCornerShape(
                            8.dp
                        )
                    )
                    .padding(12.dp)
            ) {
                // A null feedback or title shows an empty bold line, but the divider and spacing
                // still render.
                Text(
                    text = feedback?.title ?: "",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily
                    )
                )
                SpaceVertically(4.dp)
                Divider(thickness = 1.dp, color = Color(0xFFD7DCE5))
                SpaceVertically(15.dp)
                // Link taps are ignored here. The "more" callback forwards the full body, not the
                // truncated text, and does nothing when the body is null.
                LimitedText(
                    Modifier,
                    feedback?.body ?: "",
                    onTextClicked = onClick,
                    onLinkClicked = {},
                    onMoreViewClicked = {
                        feedback?.body?.let {
                            onBodyClick(it)
                        }
                    }
                )
            }
            SpaceHorizontally(8.dp)
            // The time label is drawn only when the message has no link image URL (null or blank);
            // otherwise the row ends after the 8dp spacer.
            if (message.linkImageUrl.isNullOrBlank()) {
                ChatTimeText(timeText)
            }
        }

        SpaceVertically(8.dp)

        // When getFilterText returns non-null, a centered grey pill is added below the bubble; a
        // null result adds nothing beyond the 8dp spacer above.
        message.getFilterText()?.let {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 19.dp, bottom = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                SystemChatViewContent(
                    Modifier
                        .background(
                            color = Color(0xFFEAEDF4),
                            shape = RoundedCornerShape(CornerSize(4.dp))
                        )
                        .padding(horizontal = 16.dp, vertical = 2.dp)
                        .align(Alignment.Center), message = it
                )
            }
        }
    }
}

/**
 * Preview with a short body and an over-long name, to check the ellipsis in the profile row.
 */
@Preview(backgroundColor = 0xFFF0F5FF, showBackground = true)
@Composable
fun OthersFeedbackChatViewPreview_Short() {
    Box(
        modifier = Modifier.background(color = Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        // The positional feedback arguments repeat the body and title strings held in the JSON in
        // chttMsgCnnt. The view reads them only from feedback, so changing the message content
        // alone would not change the preview.
        OthersFeedbackChatView(
            message = GetMessageResponse.Data.Message(
                checkRead = true,
                chttMsgCnnt = "{\"title\":\"타이틀\",\"body\":\"<strong>스트롱한</strong> 텍스트\"}",
                createDateTime = "2022-10-24 14:27:13",
                filterCodeList = "SL"
            ),
            feedback = AutoMsgTypeFeedback(
                "<strong>스트롱한</strong> 텍스트",
                "타이틀"
            ),
            modifier = Modifier.fillMaxWidth(),
            wideTopSpacing = true,
            name = "푸른숲식당푸른숲식당푸른숲식당"
        )
    }
}

/**
 * Preview with a very long body, built by repeating one marked-up sentence, to show how
 * LimitedText lays out long content inside the bubble.
 */
@Preview(backgroundColor = 0xFFF0F5FF, showBackground = true)
@Composable
fun OthersFeedbackChatViewPreview_Long() {
    Box(
        modifier = Modifier.background(color = Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        OthersFeedbackChatView(
            message = GetMessageResponse.Data.Message(
                checkRead = true,
                chttMsgCnnt = "{\"title\":\"타이틀\",\"body\":\"<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트\"}",
                createDateTime = "2022-10-24 14:27:13",
                filterCodeList = "SL"
            ),
            feedback = AutoMsgTypeFeedback(
                "<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트",
                "타이틀"
            ),
            modifier = Modifier.fillMaxWidth(),
            wideTopSpacing = true,
            name = "푸른숲식당푸른숲식당푸른숲식당"
        )
    }
}
