/*
 * Shows a modal card telling the user that messaging is unavailable, built entirely from one
 * GetProfileBlacklistResponse.Data. The value of blstModMemNo picks one of two layouts. When it is
 * 0, the card shows four labeled rows: the reason, the report count, the suspension period and the
 * date use resumes. Any other value gives three rows: the reason, the suspension period and the
 * date use resumes. Tapping outside the dialog, pressing back or pressing the close button all
 * call the same onDismissButtonClick, so the caller decides when the dialog leaves composition.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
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

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.models.response.messenger.GetProfileBlacklistResponse
import kr.co.talrera.brandapp.ui.compose.TextButton
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp

/**
 * Holds no state of its own: it keeps showing until the caller stops calling it, normally inside
 * onDismissButtonClick.
 */
@Composable
fun MessengerBlackListDialog(
    data: GetProfileBlacklistResponse.Data,
    onDismissButtonClick: () -> Unit,
) {
    // Dialog returns Unit, so the return only passes Unit along. The platform dismiss request,
    // from a back press or an outside tap by default, goes to the same callback as the close
    // button.
    return Dialog(onDismissRequest = onDismissButtonClick) {
        // The modifier order matters. fillMaxSize followed by wrapContentSize(Center) centers the
        // content, and width(320.dp) then fixes the card width. The shape is clipped before the
        // background so the white fill gets rounded 12dp corners.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .wrapContentSize(Alignment.Center)
                .width(320.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(color = Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A 40dp top gap, matched by the 40dp gap above the divider at the bottom.
                Spacer(modifier = Modifier.height(40.dp))
                Text(
                    text = "메시지 서비스 이용 불가 안내",
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        fontSize = 20.dp.toSp(),
                        letterSpacing = (-0.5).dp.toSp()
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // blstModMemNo == 0: blocked for accumulated reports; otherwise blocked by an administrator
                Text(
                    text = if (data.blstModMemNo == 0) "죄송하지만 현재 누적 신고 횟수가 10회가 되어 3개월간 메시지 서비스를 이용하실 수 없습니다."
                    else "죄송하지만 당분간 메시지 서비스를 이용할 수 없습니다.",
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF5C667B),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        fontSize = 15.dp.toSp(),
                        letterSpacing = (-0.5).dp.toSp()
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Dates arrive as yyyy-MM-dd and are shown as yy.MM.dd
                val contentStr = buildAnnotatedString {
                    // Each row is a bold label span followed by a value appended outside
                    // withStyle. The value therefore takes the Text's normal weight and is not
                    // bold.
                    withStyle(
                        style = SpanStyle(

                            color = Color(0xFF5C667B),
                            fontWeight = FontWeight.Bold,
                            fontFamily = notoSansFamily,
                            fontSize = 14.dp.toSp(),
                            letterSpacing = (-0.5).dp.toSp()
                        )
                    ) {
                        append("-  이용 불가 사유")
                    }

                    // Every row except the last ends in a newline, so the next bold label starts
                    // on its own line.
                    append("  :  " + if (data.blstModMemNo == 0) "누적 신고 10회 초과\n" else "관리자에 의한 사용 제재\n")

                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF5C667B),
                            fontWeight = FontWeight.Bold,
                            fontFamily = notoSansFamily,
                            fontSize = 14.dp.toSp(),
                            letterSpacing = (-0.5).dp.toSp()
                        )
                    ) {
                        append("-  " + if (data.blstModMemNo == 0) "누적 신고 횟수" else "사용 정지 기간")
                    }

                    // Dates are shortened by swapping hyphens for dots and removing the first two
                    // characters. For example, "2023-01-04" becomes "2023.01.04" and then
                    // "23.01.04", so the period reads "23.01.04~24.07.05". If a date is null, the
                    // safe calls give null and toString() renders the text "null". In the report
                    // variant, delrCnt is followed by 회, e.g. 6 gives "  :  6회".
                    append(
                        if (data.blstModMemNo == 0) "  :  " + data.delrCnt + "회\n"
                        else "  :  " + data.blstStrDt?.replace("-", ".")?.removeRange(0..1)
                            .toString() + "~" + data.blstEndDt?.replace("-", ".")
                            ?.removeRange(0..1)
                            .toString() + "\n"
                    )

                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF5C667B),
                            fontWeight = FontWeight.Bold,
                            fontFamily = notoSansFamily,
                            fontSize = 14.dp.toSp(),
                            letterSpacing = (-0.5).dp.toSp()
                        )
                    ) {
                        // The third label changes meaning between variants: it is the suspension
                        // period for report blocks and the date use resumes for administrator
                        // blocks.
                        append(if (data.blstModMemNo == 0) "-  사용 정지 기간" else "-  사용 가능 시점")
                    }

                    // For administrator blocks this is the last row, so no newline is appended.
                    // Report blocks add one because a fourth row follows.
                    append(
                        if (data.blstModMemNo == 0) "  :  " + data.blstStrDt?.replace("-", ".")
                            ?.removeRange(0..1)
                            .toString() + "~" + data.blstEndDt?.replace("-", ".")?.removeRange(0..1)
                            .toString() + "\n"
                        else "  :  " + data.blstOpenDt?.replace("-", ".")?.removeRange(0..1)
                            .toString()
                    )

                    // Only report blocks get a fourth row, which holds the date use resumes. Both
                    // variants therefore end with that date and no trailing newline.
                    if (data.blstModMemNo == 0) {
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF5C667B),
                                fontWeight = FontWeight.Bold,
                                fontFamily = notoSansFamily,
                                fontSize = 14.dp.toSp(),
                                letterSpacing = (-0.5).dp.toSp()
                            )
                        ) {
                            append("-  사용 가능 시점")
                        }

                        append("  :  " + data.blstOpenDt?.replace(
                            "-",
                            "."
                        )?.removeRange(0..1)
                            .toString())
                    }
                }
                // The two paddings surround the background. The outer 24dp insets the grey box
                // from the card edges, and the inner 12dp keeps the text off the box edges. The
                // 28sp line height spaces the rows apart.
                Text(
                    text = contentStr,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                        .background(
                            Color(0xFFF4F6FA),
                            RoundedCornerShape(10.dp)
                        )
                        .padding(12.dp),
                    lineHeight = 28.dp.toSp(),
                    style = TextStyle(
                        color = Color(0xFF5C667B),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        fontSize = 14.dp.toSp(),
                        letterSpacing = (-0.5).dp.toSp()
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The message text comes from the msg_reject_resend string resource rather than a
                // literal, unlike the other texts here.
                Text(
                    text = stringResource(R.string.msg_reject_resend),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    style = TextStyle(
                        color = Color(0xFF5C667B),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        fontSize = 13.dp.toSp(),
                        letterSpacing = (-0.5).dp.toSp()
                    )
                )

                Spacer(modifier = Modifier.height(40.dp))

                // A 1dp-high Spacer with a fill serves as a full-width divider between the body
                // and the close button.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFD7DCE5))
                )

                // A 48dp full-width button that calls the same dismiss callback the Dialog uses.
                TextButton(
                    text = "닫기",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(Color.White),
                    textStyle = TextStyle(
                        color = Color(0xFF5C667B),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        fontSize = 16.dp.toSp(),
                        letterSpacing = (-0.5).dp.toSp()
                    ),
                    onClick = onDismissButtonClick
                )
            }
        }
    }
}

/**
 * The preview uses a fixed 360x640 dp white canvas, so the 320dp card can be checked at a typical
 * phone width.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, heightDp = 640, widthDp = 360)
@Composable
fun MessengerBlackListViewPreview() {
    // All arguments except blstModMemNo are positional and depend on the Data constructor's
    // parameter order. Passing blstModMemNo = 0 renders the four-row report-count variant.
    MessengerBlackListDialog(
        GetProfileBlacklistResponse.Data(
            "2023-01-04",
            "2024-07-05",
            blstModMemNo = 0,
            6,
            "2024-07-05"
        ), onDismissButtonClick = {

        }
    )
}
