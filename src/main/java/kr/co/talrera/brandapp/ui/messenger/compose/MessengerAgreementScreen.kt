/*
 * Draws a consent page about sharing profile data for the message service, as one Compose function
 * plus a preview. A fixed header with a back icon sits on top, a weighted column of five
 * heading-and-detail pairs fills the middle, and a centered prompt with two equal-width buttons
 * sits at the bottom. Agreeing passes control straight to onAgreeClick, and the back icon calls
 * onBackClick directly. Declining instead sets a remembered flag that shows an alert dialog, and
 * only the dialog's negative action clears the flag and then calls onDisagreeClick.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.ui.compose.TextButton
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp

/**
 * Stateless apart from the dialog flag, so the caller owns navigation through the three callbacks;
 * their empty defaults let the screen be composed with no wiring, as the preview does.
 */
@Composable
fun MessengerAgreementScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onAgreeClick: () -> Unit = {},
    onDisagreeClick: () -> Unit = {}
) {
    // true while the dialog shown after declining is visible
    var isAgreed by remember { mutableStateOf(false) }

    // The caller's modifier applies only to this outer Column, so sizing such as filling the
    // screen must come from the caller; the children below set their own widths.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Used only as the header background, giving the header an opaque white strip above the
        // divider.
        val systemBarColor = Color.White
        // The header is a Box so the back icon and the title can overlap, letting the title center
        // on the full 46dp-high width instead of on the space left beside the icon.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(systemBarColor),
            contentAlignment = Alignment.TopStart
        ) {
            // A 34dp-wide tap target as tall as the header; ContentScale.None keeps the drawable
            // at its own size inside that area rather than stretching it to fit.
            Image(
                painter = painterResource(id = R.drawable.ic_btn_header_back_black),
                contentDescription = null,
                modifier = Modifier
                    .width(34.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBackClick
                    ),
                contentScale = ContentScale.None
            )
            // fillMaxWidth plus center alignment centers the title over the whole header width,
            // and maxLines = 1 keeps it on one line so the header height never has to grow.
            Text(
                text = "메시지 서비스 이용 동의",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 17.dp.toSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = notoSansFamily,
                ),
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                textAlign = TextAlign.Center,
                maxLines = 1
            )
        }

        // A 1dp full-width divider between the header and the body.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFEAEDF4))
        )

        // weight(1f) gives this column all height left over after the header, divider, prompt and
        // buttons, which pushes the prompt and buttons to the bottom edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Top gap for the first heading; the later headings get their gap from a 12dp top
            // padding instead.
            Spacer(modifier = Modifier.height(24.dp))

            // Each section is a bold 15sp heading with leading spaces and a middle dot, followed
            // by a 14sp regular detail line; the details start at 44dp, 24dp further in than the
            // headings' 20dp padding, so they line up under the heading text rather than the dot.
            Text(
                text = "   ·   개인정보를 제공받는 자",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Text(
                modifier = Modifier.padding(start = 44.dp, end = 20.dp, top = 5.dp),
                text = "메시지 서비스 사용 회원",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
            )
            Text(
                text = "   ·   개인정보를 제공받는 자의 개인정보 이용 목적",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp)
            )
            Text(
                modifier = Modifier.padding(start = 44.dp, end = 20.dp, top = 5.dp),
                text = "채용목적에 따른 메시지 형태의 상호 커뮤니케이션",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
            )

            Text(
                text = "   ·   제공하는 개인정보의 항목",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp)
            )
            Text(
                modifier = Modifier.padding(start = 44.dp, end = 20.dp, top = 5.dp),
                text = "프로필 내 모든 항목 (이름, 사진, 경력, 희망직종, 대화 가능 시간, 자기소개)",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
            )

            Text(
                text = "   ·   개인정보를 제공받는 자의 개인정보 보유 및 이용기간",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp)
            )
            Text(
                modifier = Modifier.padding(start = 44.dp, end = 20.dp, top = 5.dp),
                text = "회원 탈퇴 시까지",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
            )

            // The last pair states the right to refuse and that refusing means the message service
            // cannot be used, which is the same result the decline dialog reports.
            Text(
                text = "   ·   동의를 거부할 권리가 있다는 사실 및 동의거부권에 따른 불이익 안내",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight(700),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 12.dp)
            )
            Text(
                modifier = Modifier.padding(start = 44.dp, end = 20.dp, top = 5.dp),
                text = "정보 제공 동의를 거부할 수 있습니다. 그러나 동의를 거부할 경우 메시지 서비스를 활용할 수 없습니다.",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
            )
        }

        // Built in three appends so only the middle phrase carries the bold span, and the other
        // two segments take the Text style below.
        val text: AnnotatedString = buildAnnotatedString {
            append("동의하고 ")

            // Repeats the base size, color, font and spacing so only the weight changes (700
            // against 400) inside the span.
            val boldStyle = SpanStyle(
                color = Color(0xFF373F57),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight(700),
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp()
            )
            // withStyle applies the span only to text appended inside the block, so the closing
            // phrase appended after it is regular again.
            withStyle(style = boldStyle) {
                append("기업 인사담당자")
            }
            append("와 메시지를 주고받으시겠어요?")
        }

        Text(
            text = text,
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight(400),
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5).dp.toSp(),
            ),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
        )

        // Both buttons use weight(1f), so they split the width left after the 12dp side paddings
        // and the 8dp spacer equally; at the preview's 360dp width that is 360 - 24 - 8 = 328dp,
        // or 164dp each.
        Row(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Bordered with a 1dp outline on a transparent background, while the agree button uses
            // a filled rounded background.
            TextButton(
                text = "아니오",
                textStyle = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
                modifier = Modifier
                    .height(48.dp)
                    .weight(1f)
                    .border(
                        width = 1.dp,
                        color = Color(0xFFD7DCE5),
                        shape = RoundedCornerShape(4.dp)
                    )
            ) {
                // Passed as TextButton's trailing lambda; it does not call onDisagreeClick itself
                // but only sets the flag that makes the dialog below appear.
                isAgreed = true
            }
            Spacer(modifier = Modifier.width(8.dp))
            TextButton(
                text = "동의합니다.",
                textStyle = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight(400),
                    fontFamily = notoSansFamily,
                    letterSpacing = (-0.5).dp.toSp()
                ),
                onClick = onAgreeClick,
                modifier = Modifier
                    .height(48.dp)
                    .weight(1f)
                    .background(
                        color = Color(0xFF4876EF),
                        shape = RoundedCornerShape(4.dp)
                    )
            )
        }
    }

    // Placed after the outer Column so the dialog is not laid out as one of the column's rows, and
    // it stays shown across recompositions until its negative action resets the flag.
    if (isAgreed) {
        MessengerAlertDialog(
            title = "예시컴퍼니",
            negativeButtonText = "확인",
            message = "동의하지 않으면 메시지 서비스 이용이 불가능합니다.",
            onNegativeClick = {
                isAgreed = false
                onDisagreeClick()
            }
        )
    }
}

/**
 * Preview sized to a 360 by 640dp white canvas.
 */
@Composable
@Preview(showBackground = true, widthDp = 360, heightDp = 640, backgroundColor = 0xFFFFFFFF)
fun MessengerAgreementScreenPreview() {
    // Composed with every default, so the back and agree actions do nothing here, while the
    // decline button still opens the dialog because that uses the screen's own state.
    MessengerAgreementScreen()
}
