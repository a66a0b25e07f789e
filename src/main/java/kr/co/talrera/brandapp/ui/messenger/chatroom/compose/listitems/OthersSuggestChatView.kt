/*
 * Draws one chat-list entry for an automatic suggestion message from the other party. It stacks an
 * optional date label, an optional header notice, the sender's avatar and name, a bordered bubble
 * with title, HTML body and button, the send time, and an optional filter notice. Text inside the
 * bubble comes only from the nullable suggest object, while the date, time, link image check and
 * filter notice come from message. Clicks leave the item only through the three callbacks, so the
 * caller decides what a body, button or avatar tap does. Two previews render the item without and
 * with a header and button.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import java.text.SimpleDateFormat
import java.util.Locale

import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.libraries.components.TextHtml
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeSuggest
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatDateText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatTimeText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.SystemChatViewContent

/**
 * 상대가 보낸 자동메시지
 */
@Composable
fun OthersSuggestChatView(
    message: GetMessageResponse.Data.Message,
    suggest: AutoMsgTypeSuggest?,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
    onBodyClick: (String) -> Unit = {},
    onImageClick: () -> Unit = {},
    showDate: Boolean = true,
    imageUrl: String? = null,
    @DrawableRes placeholderRes: Int = R.drawable.ic_profile_32,
    userName: String? = null
) {

    // date drives the day label below, while time is formatted separately so the bubble can show
    // just the clock time.
    val date = message.createDateTime
    // Any exception from parsing or formatting becomes an empty time string, so the item still
    // composes; a null createDateTime is passed on as an empty string.
    val time: String = try {
        val messageDate = parseTextDateTimeToCalendar(message.createDateTime ?: "")
        // "aa h:mm" puts the AM/PM marker first in twelve-hour form, so 2022-10-24 14:27:13 gives
        // "PM 2:27" in an English locale, with the marker text following the device locale.
        val format = SimpleDateFormat("aa h:mm", Locale.getDefault())
        format.format(messageDate.time)
    } catch (e: Exception) {
        ""
    }

    // Children are laid out top to bottom in the order written, so moving a block changes where it
    // appears in the item.
    Column(modifier = modifier) {
        //시간
        if (showDate && !date.isNullOrBlank()) {
            // This is reached only when showDate is true and date is not blank, and the date is
            // parsed again here, outside the try block above.
            ChatDateText(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 32.dp),
                parseTextDateTimeToCalendar(date)
            )
        }

        // Without a header the item gets one 14dp gap; with a header it gets 6dp above and 16dp
        // below the centered notice, so the space before the avatar row differs by case.
        val header = suggest?.header
        if (header == null) {
            SpaceVertically(14.dp)
        } else {
            SpaceVertically(6.dp)
            // The 20dp side padding keeps a long header within the same margins as the rows below.
            Box(
                modifier = Modifier
                    .fillMaxWidth().padding(horizontal = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                //헤더
                SystemChatViewContent(
                    modifier = Modifier
                        .background(Color(0xFFEAEDF4), RoundedCornerShape(4.dp))
                        .padding(horizontal = 16.dp, vertical = 2.dp)
                        .align(Alignment.Center),
                    message = header
                )
            }
            SpaceVertically(16.dp)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When imageUrl is null the drawable resource itself becomes the model, so the default
            // profile image appears, and the same resource is the placeholder while a URL loads;
            // the remembered interaction source with a null indication makes the avatar tappable
            // without a ripple.
            AsyncImage(
                model = imageUrl ?: placeholderRes,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .border(1.dp, Color(0xFFE0E7F0), CircleShape)
                    .clickable(remember { MutableInteractionSource() }, null, onClick = { onImageClick() }),
                placeholder = painterResource(placeholderRes),
                contentScale = ContentScale.Crop
            )

            // The 32dp avatar plus this 8dp gap equals the 40dp spacer in the bubble row, so the
            // bubble starts directly under the name.
            SpaceHorizontally(8.dp)

            //닉네임
            Text(
                text = userName ?: "",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily
                )
            )
        }

        // Bottom alignment keeps the send time level with the bottom edge of the bubble.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // The bubble after this spacer is the row's only weighted child, so it may grow into
            // all width left after the fixed items, while fill = false lets short content keep the
            // bubble narrow.
            SpaceHorizontally(40.dp)

            // 풍선
            Column(
                modifier = Modifier
                    .weight(0.8f, fill = false)
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .border(1.dp, Color(0xFFD7DCE5), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A missing suggest or title leaves an empty bold line, but the divider and
                // spacing below are still drawn.
                Text(
                    text = suggest?.title ?: "",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily
                    )
                )

                // The 4dp above and 15dp below the 1dp divider separate the title from the body.
                SpaceVertically(4.dp)
                Divider(
                    color = Color(0xFFD7DCE5),
                    thickness = 1.dp
                )
                SpaceVertically(15.dp)

                // The body string is rendered as HTML markup; on a link tap, onBodyClick receives
                // the whole body text from suggest, and nothing is called when suggest or its body
                // is null.
                TextHtml(
                    Modifier,
                    text = suggest?.body ?: "",
                    color = "#FF373F57",
                    textSize = 15f,
                    onClickUrl = { suggest?.body?.let { onBodyClick(it) } }
                )

                SpaceVertically(10.dp)
                // The button is always drawn, with empty text when btnTxt is missing, and a tap is
                // only forwarded to onButtonClick.
                TextButton(
                    text = suggest?.btnTxt ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .border(1.dp, Color(0xFFD7DCE5), RoundedCornerShape(4.dp)),
                    textStyle = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 14.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = pretendardFamily
                    ),
                    onClick = { onButtonClick() }
                )

            }

            SpaceHorizontally(8.dp)

            // The time is placed beside the bubble only when the message has no link image URL, or
            // a blank one.
            if (message.linkImageUrl.isNullOrBlank()) {
                ChatTimeText(
                    text = time
                )
            }

        }

        SpaceVertically(8.dp)
        // The filter notice, with 19dp above and 5dp below, is added only when getFilterText
        // returns a non-null value; otherwise the 8dp spacer ends the item.
        message.getFilterText()?.let {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 19.dp, bottom = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                //필터
                SystemChatViewContent(
                    modifier = Modifier
                        .background(Color(0xFFEAEDF4), RoundedCornerShape(4.dp))
                        .padding(horizontal = 16.dp, vertical = 2.dp)
                        .align(Alignment.Center),
                    message = it
                )
            }
        }

    }

}

/**
 * Shows the compact case: no header, so the 14dp gap is used, an empty button, and a long user
 * name that must be cut with an ellipsis on one line.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun OthersSuggestChatViewPreview_Short() {
    // The box fills in the same background color as the preview, so the white bubble and its
    // border stand out.
    Box(
        modifier = Modifier.background(Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        OthersSuggestChatView(
            modifier = Modifier
                .fillMaxWidth(),
            message = GetMessageResponse.Data.Message(
                chttMsgCnnt = "{\"title\":\"타이틀\",\"body\":\"<strong>스트롱한</strong> 텍스트\"}",
                createDateTime = "2022-10-24 14:27:13",
                filterCodeList = "SL"
            ),
            suggest = AutoMsgTypeSuggest(
                body = "<strong>스트롱한</strong> 텍스트",
                title = "타이틀",
            ),
            userName = "원할머니보쌈신주쿠점원할머니보쌈신주쿠점원할머니보쌈신주쿠점"
        )

    }
}

/**
 * Shows the full case with a very long header, button text and a longer body, to check wrapping
 * inside the 20dp margins and the width of the weighted bubble.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun OthersSuggestChatViewPreview_Long() {
    Box(
        modifier = Modifier.background(Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        OthersSuggestChatView(
            modifier = Modifier
                .fillMaxWidth(),
            message = GetMessageResponse.Data.Message(
                chttMsgCnnt = "{\"title\":\"타이틀\",\"body\":\"<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트\"}",
                createDateTime = "2022-10-24 14:27:13",
                filterCodeList = "SL"
            ),
            suggest = AutoMsgTypeSuggest(
                body = "<strong>스트롱한</strong> 텍스트 박스속 텍스트 테스트",
                title = "타이틀",
                btnTxt = "자세한 내용 확인하기",
                header = "헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯헤더헤더헤덯",
            ),
            userName = "원할머니보쌈신주쿠점원할머니보쌈신주쿠점원할머니보쌈신주쿠점"
        )

    }
}
