/*
 * Draws one suggestion chat message sent by the current user, as a right-aligned row in the chat
 * list. The message object supplies the timestamp, the read flag, the image link check and the
 * filter footer text. The suggestion body supplies the optional header pill, the title and the
 * body text. Clicks go back to the caller through two callbacks: a plain text tap, or a "more" tap
 * that passes the full body string. The date heading, header pill and filter footer each appear
 * only when their data is present. The two previews show the layout without a header and with a
 * header.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.text.SimpleDateFormat
import java.util.Locale

import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.LimitedText
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.libraries.framework.util.parseTextDateTimeToCalendar
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.AutoMsgTypeSuggest
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatDateText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.ChatTimeText
import kr.co.talrera.brandapp.ui.messenger.chatroom.compose.SystemChatViewContent

/**
 * Reads only createDateTime, linkImageUrl, checkRead and getFilterText from message. The title,
 * body and header come from suggestBody alone, so a null suggestBody still draws an empty bubble
 * with a divider. showDate lets the caller hide the date heading, for example when the previous
 * message falls on the same day.
 */
@Composable
fun MySuggestChatView(
    message: GetMessageResponse.Data.Message,
    suggestBody: AutoMsgTypeSuggest?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onBodyClick: (String) -> Unit = {},
    showDate: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The raw string is kept unparsed here and is used only by the date-heading check below.
        val date = message.createDateTime
        // Any parse or format exception gives an empty time label instead of failing the whole
        // item. A null createDateTime is parsed as an empty string and lands in the same catch
        // path if the parser throws.
        val createTime = try {
            val cal = parseTextDateTimeToCalendar(message.createDateTime ?: "")
            // The "aa h:mm" pattern puts the AM/PM marker first. For example, a calendar at 14:27
            // formats as "PM 2:27" under an English default locale, and the marker text follows
            // Locale.getDefault().
            SimpleDateFormat("aa h:mm", Locale.getDefault()).format(cal.time)
        } catch (e: Exception) {
            ""
        }
        // The heading needs both the caller's flag and a non-blank timestamp. Its calendar is
        // parsed again here, outside the try above.
        if (showDate && !date.isNullOrBlank()) {
            ChatDateText(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 32.dp),
                parseTextDateTimeToCalendar(date)
            )
        }
        // When a header exists, it is drawn as a centred grey pill with 6dp above and 16dp below
        // it. When there is no header, a 14dp gap takes its place so the bubble's top spacing
        // stays close in both cases.
        suggestBody?.header?.let {
            SpaceVertically(space = 6.dp)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                // Uses the same background colour, corner radius and padding as the filter footer
                // pill further down, so the two read as the same kind of system notice.
                SystemChatViewContent(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFEAEDF4),
                            shape = RoundedCornerShape(CornerSize(4.dp))
                        )
                        .padding(horizontal = 16.dp, vertical = 2.dp)
                        .align(Alignment.Center),
                    message = it
                )
            }
            SpaceVertically(space = 16.dp)
        } ?: SpaceVertically(space = 14.dp)
        // Arrangement.End pushes the status column and the bubble to the right edge, marking the
        // message as sent by the user. Bottom alignment keeps the time label level with the
        // bubble's last line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // The status column sits to the left of the bubble, with 8dp between them.
            Column(
                modifier = Modifier.padding(end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // When the message has a link image, neither the read marker nor the time label is
                // drawn.
                if (message.linkImageUrl.isNullOrBlank()) {
                    // takeIf turns anything but an explicit false into null. A null checkRead
                    // therefore hides the unread marker, just as true does.
                    message.checkRead.takeIf { it == false }?.let {
                        Image(
                            painterResource(id = R.drawable.img_unread_count_one),
                            contentDescription = "",
                            modifier = Modifier.wrapContentWidth(),
                            alignment = Alignment.CenterEnd
                        )
                    }
                    // The label may be an empty string when formatting failed above.
                    ChatTimeText(createTime, Modifier)
                }
            }
            // As the only weighted child, the bubble may grow into all the width the status column
            // leaves. fill = false lets it shrink to its content for short text. The background is
            // drawn before the border, and the 12dp padding is applied last, so it sits inside
            // both.
            Column(
                modifier = Modifier
                    .weight(0.8f, fill = false)
                    .background(
                        color = Color(0xFFDEEBFF),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFFBCD1FC),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //타이틀
                Text(
                    text = suggestBody?.title ?: "",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily
                    )
                )
                // A 4dp gap above and a 15dp gap below the divider separate the bold title from
                // the body.
                SpaceVertically(space = 4.dp)
                Divider(color = Color(0xFFD7DCE5), thickness = 1.dp)
                SpaceVertically(space = 15.dp)
                // Link taps inside the body are ignored. A tap on the text calls onClick, and the
                // more-view action hands the body to onBodyClick.
                LimitedText(
                    modifier = Modifier,
                    text = suggestBody?.body ?: "",
                    onTextClicked = onClick,
                    onLinkClicked = {},
                    onMoreViewClicked = {
                        suggestBody?.body?.let {
                            // This runs only when the body is non-null. The string passed is the
                            // same one given to LimitedText, not one shortened for display.
                            onBodyClick(it)
                        }
                    }
                )
            }
        }
        // An 8dp gap follows the bubble whether or not a filter footer comes after it.
        SpaceVertically(space = 8.dp)
        (message.getFilterText())?.let {
            // The footer is drawn only when getFilterText returns non-null text. It is centred
            // across the full width with 19dp above and 5dp below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 19.dp, bottom = 5.dp),
                contentAlignment = Alignment.Center
            ) {
                SystemChatViewContent(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFEAEDF4),
                            shape = RoundedCornerShape(CornerSize(4.dp))
                        )
                        .padding(horizontal = 16.dp, vertical = 2.dp)
                        .align(Alignment.Center),
                    message = it
                )
            }
        }
    }
}

/**
 * Preview with no header, so the 14dp gap path is taken. checkRead is false, so the unread marker
 * and time label both show beside the bubble.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun MySuggestChatViewPreview_Short() {
    Box(
        modifier = Modifier.background(color = Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        // The JSON in chttMsgCnnt is not read by MySuggestChatView. What appears in the bubble
        // comes only from the suggestBody argument.
        MySuggestChatView(
            message = GetMessageResponse.Data.Message(
                checkRead = false,
                chttMsgCnnt = "{\"title\":\"타이틀\",\"body\":\"<strong>스트롱한</strong> 텍스트\"}",
                filterCodeList = "SL",
                createDateTime = "2022-10-24 14:27:13"
            ),
            suggestBody = AutoMsgTypeSuggest(
                title = "타이틀",
                body = "<strong>스트롱한</strong> 텍스트"
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Preview with a header and a long body. It exercises the header pill and the body's more-view
 * handling in LimitedText.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
@Composable
fun MySuggestChatViewPreview_Long() {
    Box(
        modifier = Modifier.background(color = Color(0xFFF0F5FF)),
        contentAlignment = Alignment.TopStart
    ) {
        // The button texts and links set on suggestBody here are not read by MySuggestChatView.
        // Only the header, title and body affect the output.
        MySuggestChatView(
            message = GetMessageResponse.Data.Message(
                checkRead = false,
                chttMsgCnnt = "{\"header\":\"<strong>ExampleCorp<\\/strong>\\uc5d0\\uc11c \\uc774\\uc9c1\\uc81c\\uc548\\uc744 \\uc694\\uccad\\ud588\\uc2b5\\ub2c8\\ub2e4.\",\"title\":\"\\uc774\\uc9c1\\uc81c\\uc548 \\uc694\\uccad\\ub4dc\\ub9bd\\ub2c8\\ub2e4.\",\"body\":\"\\uc548\\ub155\\ud558\\uc138\\uc694. [ExampleCorp] ExampleAccount \\uc785\\ub2c8\\ub2e4. \\n ExampleJobs\\uc5d0 \\ub4f1\\ub85d\\ud558\\uc2e0 \\uc774\\ub825\\uc11c\\ub97c \\ubcf4\\uace0 [ExampleSchool] \\ud3ec\\uc9c0\\uc158\\uc5d0\\uc11c \\uc800\\ud76c\\uac00 \\ucc3e\\uace0 \\uc788\\ub294 \\uc778\\uc7ac\\uc640 \\uc801\\ud569\\ud558\\ub2e4\\uace0 \\ud310\\ub2e8\\ub418\\uc5b4 \\uc5f0\\ub77d\\ub4dc\\ub9bd\\ub2c8\\ub2e4.\\n\\n                           \\uc790\\uc138\\ud55c \\ub0b4\\uc6a9 \\ud655\\uc778\\ud574 \\ubcf4\\uc2dc\\uace0, \\uad00\\uc2ec \\uc788\\uc73c\\uc2dc\\ub2e4\\uba74 \\uc81c\\uc548 \\uc218\\ub77d \\uc694\\uccad \\ubd80\\ud0c1\\ub4dc\\ub9bd\\ub2c8\\ub2e4. \\n\\n                           \\ub354 \\uad81\\uae08\\ud558\\uc2e0 \\ub0b4\\uc6a9\\uc740 \\ub2f4\\ub2f9\\uc790\\uc5d0\\uac8c \\ubb38\\uc758\\uc8fc\\uc2dc\\uba74 \\uce5c\\uc808\\ud788 \\uc548\\ub0b4\\ud574\\ub4dc\\ub9ac\\uaca0\\uc2b5\\ub2c8\\ub2e4. \\n\\n                           \\ud568\\uaed8 \\uc774\\uc57c\\uae30 \\ub098\\ub20c \\uc218 \\uc788\\ub294 \\uae30\\ud68c\\uac00 \\uc788\\uae30\\ub97c \\uae30\\ub300\\ud558\\uaca0\\uc2b5\\ub2c8\\ub2e4.\",\"btnTxt\":\"\\uc790\\uc138\\ud55c \\uc81c\\uc548 \\ub0b4\\uc6a9 \\ud655\\uc778\\ud558\\uae30\",\"btnLink\":\"\\/zf_user\\/member\\/suggest\\/status-list?tab=offer&hiring_spec_res_seq=59013184\",\"btnComTxt\":\"\\uc790\\uc138\\ud55c \\uc81c\\uc548 \\ub0b4\\uc6a9 \\ud655\\uc778\\ud558\\uae30\",\"btnComLink\":\"\\/zf_user\\/memcom\\/talent-pool\\/messenger-bridge?hiringSpecResRSeq={:his_res_no}&type=list\",\"linkAttr\":{\"hisNo\":\"354610\",\"hisResNo\":59013184}}",
                filterCodeList = "SL",
                createDateTime = "2022-10-24 14:27:13"
            ),
            suggestBody = AutoMsgTypeSuggest(
                title = "\\uc774\\uc9c1\\uc81c\\uc548 \\uc694\\uccad\\ub4dc\\ub9bd\\ub2c8\\ub2e4.",
                body = "\\uc548\\ub155\\ud558\\uc138\\uc694. [ExampleCorp] ExampleAccount \\uc785\\ub2c8\\ub2e4. \\n ExampleJobs\\uc5d0 \\ub4f1\\ub85d\\ud558\\uc2e0 \\uc774\\ub825\\uc11c\\ub97c \\ubcf4\\uace0 [ExampleSchool] \\ud3ec\\uc9c0\\uc158\\uc5d0\\uc11c \\uc800\\ud76c\\uac00 \\ucc3e\\uace0 \\uc788\\ub294 \\uc778\\uc7ac\\uc640 \\uc801\\ud569\\ud558\\ub2e4\\uace0 \\ud310\\ub2e8\\ub418\\uc5b4 \\uc5f0\\ub77d\\ub4dc\\ub9bd\\ub2c8\\ub2e4.\\n\\n                           \\uc790\\uc138\\ud55c \\ub0b4\\uc6a9 \\ud655\\uc778\\ud574 \\ubcf4\\uc2dc\\uace0, \\uad00\\uc2ec \\uc788\\uc73c\\uc2dc\\ub2e4\\uba74 \\uc81c\\uc548 \\uc218\\ub77d \\uc694\\uccad \\ubd80\\ud0c1\\ub4dc\\ub9bd\\ub2c8\\ub2e4. \\n\\n                           \\ub354 \\uad81\\uae08\\ud558\\uc2e0 \\ub0b4\\uc6a9\\uc740 \\ub2f4\\ub2f9\\uc790\\uc5d0\\uac8c \\ubb38\\uc758\\uc8fc\\uc2dc\\uba74 \\uce5c\\uc808\\ud788 \\uc548\\ub0b4\\ud574\\ub4dc\\ub9ac\\uaca0\\uc2b5\\ub2c8\\ub2e4. \\n\\n                           \\ud568\\uaed8 \\uc774\\uc57c\\uae30 \\ub098\\ub20c \\uc218 \\uc788\\ub294 \\uae30\\ud68c\\uac00 \\uc788\\uae30\\ub97c \\uae30\\ub300\\ud558\\uaca0\\uc2b5\\ub2c8\\ub2e4.",
                btnLink = "\\/zf_user\\/member\\/suggest\\/status-list?tab=offer&hiring_spec_res_seq=59013184",
                btnTxt = "\\uc790\\uc138\\ud55c \\uc81c\\uc548 \\ub0b4\\uc6a9 \\ud655\\uc778\\ud558\\uae30",
                btnComLink = "\\/zf_user\\/memcom\\/talent-pool\\/messenger-bridge?hiringSpecResRSeq={:his_res_no}&type=list",
                btnComTxt = "\\uc790\\uc138\\ud55c \\uc81c\\uc548 \\ub0b4\\uc6a9 \\ud655\\uc778\\ud558\\uae30",
                header = "\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f\ud5e4\ub354\ud5e4\ub354\ud5e4\ub36f"
            ),
            modifier = Modifier.fillMaxWidth()
        )
    }
}
