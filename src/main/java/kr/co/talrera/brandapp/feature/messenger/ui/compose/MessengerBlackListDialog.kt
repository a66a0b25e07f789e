/*
 * Shows a modal notice that messaging is blocked, filling its text from one
 * GetProfileBlacklistResponse.Data record. The value of blstModMemNo picks one of two wordings: 0
 * gives the report-based text, which includes the report count, and any other value gives the
 * administrator-sanction text. The start, end and reopen dates come in hyphenated and are
 * rewritten inline for display. The dialog never hides itself: both its dismiss request and the
 * close button call onDismissButtonClick, so the caller must remove it from composition.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.libraries.components.getPretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp
import kr.co.talrera.brandapp.models.remote.response.messenger.GetProfileBlacklistResponse

/**
 * 메시지 서비스 이용 불가(블랙리스트) 안내 대화상자.
 */
@Composable
internal fun MessengerBlackListDialog(data: GetProfileBlacklistResponse.Data, onDismissButtonClick: () -> Unit) {
    // Back presses and taps outside the card only call onDismissButtonClick; the dialog stays on
    // screen until the caller stops composing it.
    Dialog(onDismissRequest = onDismissButtonClick) {
        // fillMaxSize followed by wrapContentSize(Center) centres a 320dp-wide card in the dialog
        // window, and clip comes before background so the white fill takes the 12dp rounded
        // corners.
        Box(
            modifier = Modifier.fillMaxSize()
                .wrapContentSize(Alignment.Center)
                .width(320.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
        ) {
            Column {
                Spacer(modifier = Modifier.height(40.dp))
                // 고지 제목.
                Text(
                    "메시지 서비스 이용 불가 안내",
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 20.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = getPretendardFamily()
                    )
                )
                // 고지 설명.
                Spacer(modifier = Modifier.height(8.dp))
                // The summary line and the detail block below switch on the same value, so a 0
                // always pairs the report-count summary with the report-count details.
                Text(
                    text = when (data.blstModMemNo) {
                        0 -> "죄송하지만 현재 누적 신고 횟수가 10회가 되어 " +
                                "3개월간 메시지 서비스를 이용하실 수 없습니다."
                        else -> "죄송하지만 당분간 메시지 서비스를 이용할 수 없습니다."
                    },
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF5C667B),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = getPretendardFamily()
                    )
                )
                // 상세 설명.
                Spacer(modifier = Modifier.height(12.dp))
                // The bold span is applied only to the label half of each detail row; the values
                // after it are appended outside withStyle, so they fall back to the Text's
                // normal-weight style.
                val descriptionStyle = SpanStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = getPretendardFamily()
                )
                // The outer 24dp padding insets the grey rounded box from the card edges, and the
                // inner 12dp padding, applied after background, insets the text within the box;
                // lineHeight 28sp spaces the newline-separated rows.
                Text(
                    text = when (data.blstModMemNo) {
                        0 -> buildAnnotatedString {
                            withStyle(descriptionStyle) {
                                append("-  이용 불가 사유")
                            }
                            append("  :  누적 신고 10회 초과\n")
                            withStyle(descriptionStyle) {
                                append("-  누적 신고 횟수")
                            }
                            // The report count is shown only in this branch.
                            append("  :  ${data.delrCnt}회\n")
                            withStyle(descriptionStyle) {
                                append("-  사용 정지 기간")
                            }
                            // Each date is formatted by turning hyphens into dots and then
                            // dropping the first two characters, e.g. "2023-01-04" becomes
                            // "2023.01.04" and then "23.01.04". A null date ends the ?. chain with
                            // null, and the string template then prints the word null.
                            // removeRange(0..1) needs at least two characters.
                            append("  :  ${data.blstStrDt?.replace("-", ".")?.removeRange(0..1)}~${data.blstEndDt?.replace("-", ".")?.removeRange(0..1)}\n")
                            withStyle(descriptionStyle) {
                                append("-  사용 가능 시점")
                            }
                            append("  :  ${data.blstOpenDt?.replace("-", ".")?.removeRange(0..1)}")
                        }
                        else -> buildAnnotatedString {
                            // The administrator branch shows the same rows as the report branch,
                            // except that it drops the report-count row and gives a different
                            // reason.
                            withStyle(descriptionStyle) {
                                append("-  이용 불가 사유")
                            }
                            append("  :  관리자에 의한 사용 제재\n")
                            withStyle(descriptionStyle) {
                                append("-  사용 정지 기간")
                            }
                            append("  :  ${data.blstStrDt?.replace("-", ".")?.removeRange(0..1)}~${data.blstEndDt?.replace("-", ".")?.removeRange(0..1)}\n")
                            withStyle(descriptionStyle) {
                                append("-  사용 가능 시점")
                            }
                            // The reopen date uses the same formatting as the suspension period,
                            // so both appear in the same two-digit-year form.
                            append("  :  ${data.blstOpenDt?.replace("-", ".")?.removeRange(0..1)}")
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .background(
                            color = Color(0xFFF4F6FA),
                            RoundedCornerShape(10.dp)
                        )
                        .padding(all = 12.dp),
                    style = TextStyle(
                        color = Color(0xFF5C667B),
                        fontSize = 14.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = getPretendardFamily()
                    ),
                    lineHeight = 28.dp.toSp()
                )
                // 고지사항.
                Spacer(modifier = Modifier.height(8.dp))
                // This notice text comes from a string resource, so it can be localised apart from
                // the hard-coded Korean strings above.
                Text(
                    text = stringResource(id = R.string.msg_reject_resend),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF5C667B),
                        fontSize = 13.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = getPretendardFamily()
                    )
                )
                // 닫기 버튼.
                Spacer(modifier = Modifier.height(40.dp))
                // A full-width, 1dp-high Spacer with a background serves as the divider line above
                // the close button.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFD7DCE5)))
                // The close button calls the same callback as the dialog's dismiss request, so
                // both ways of closing behave the same.
                TextButton(
                    text = "닫기",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(Color.White),
                    textStyle = TextStyle(
                        color = Color(0xFF5C667B),
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = getPretendardFamily()
                    ),
                    onClick = onDismissButtonClick
                )
            }
        }
    }
}

/**
 * Renders the dialog on a 360×640 canvas from a hard-coded sample record, with an empty dismiss
 * callback, so tapping close does nothing here.
 */
@Preview(widthDp = 360, heightDp = 640, showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable internal fun MessengerBlackListViewPreview() = MessengerBlackListDialog(GetProfileBlacklistResponse.Data("2023-01-04", "2024-07-05", 0, 6, "2024-07-05")) {}
