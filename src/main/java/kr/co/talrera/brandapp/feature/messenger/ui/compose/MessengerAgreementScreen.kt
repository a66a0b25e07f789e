/*
 * Draws a consent screen for the messenger service: a header with a back control, a divider, a
 * list of consent terms, a question line and a pair of decline and agree buttons. The only state
 * the composable owns is one remembered flag. Agreeing calls onAgreeClick straight away. Declining
 * sets the flag, which shows MessengerAlertDialog; dismissing that notice clears the flag and then
 * calls onDisagreeConfirmClick. Navigation is left to the caller's three callbacks, whose empty
 * defaults let the preview call the screen with no arguments.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kr.co.talrera.brandapp.feature.messenger.R
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp

/**
 * Each callback is called only from a user action: back from the header icon, agree from the right
 * button, and the decline confirmation from the notice's dismiss handler. The decline button
 * itself calls no callback.
 */
@Composable
fun MessengerAgreementScreen(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onAgreeClick: () -> Unit = {},
    onDisagreeConfirmClick: () -> Unit = {},
) {
    // true while the notice shown after declining is visible
    var isAgreementChecked by remember { mutableStateOf(false) }

    // This column takes the caller's modifier as is and adds no size of its own. The weighted
    // middle column therefore only pushes the question and buttons to the bottom when the caller
    // gives it a bounded height, as the preview's 640dp does.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 46dp header stacks its children. TopStart places the back icon at the left edge,
        // while the title overrides its own position with align(Center).
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // The icon sits in a 34dp-wide slot that fills the header height. ContentScale.None
            // draws the drawable at its own size instead of stretching it. The clickable uses its
            // own interaction source and null indication, so a tap calls onBackClick with no
            // ripple.
            Image(
                painter = painterResource(id = R.drawable.ic_btn_header_back_black),
                contentDescription = null,
                contentScale = ContentScale.None,
                modifier = Modifier
                    .width(34.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onBackClick() },
                    ),
            )
            // The title fills the whole header width and centers its text, so it is centered
            // across the full bar rather than in the space beside the icon. Being the later child,
            // it is drawn above the icon.
            Text(
                text = "메시지 서비스 이용 동의",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 17.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                ),
            )
        }

        // A 1dp Spacer with a background serves as the divider between the header and the body.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFEAEDF4)),
        )

        // weight(1f) gives this column all the height left after the header, divider, question and
        // button row are measured, which keeps those last two at the bottom of the screen.
        Column(
            modifier = Modifier.weight(weight = 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top 24dp spacer stands in for the 12dp top padding that each later heading
            // carries, so only the first heading sits further from the divider.
            Spacer(modifier = Modifier.height(24.dp))
            // Each term is a pair of lines. The heading is bold 15, padded 20dp at the start, with
            // its bullet built from spaces and a middle dot inside the string. The detail line
            // below it is normal 14, starting at 44dp so it sits under the heading's text.
            Text(
                text = "   ·   개인정보를 제공받는 자",
                modifier = Modifier.padding(horizontal = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                ),
            )
            // Every detail line uses the same start 44, top 5 and end 20 padding. Changing one
            // indent without the others misaligns the list.
            Text(
                text = "메시지 서비스 사용 회원",
                modifier = Modifier.padding(start = 44.dp, top = 5.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "   ·   개인정보를 제공받는 자의 개인정보 이용 목적",
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "채용목적에 따른 메시지 형태의 상호 커뮤니케이션",
                modifier = Modifier.padding(start = 44.dp, top = 5.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "   ·   제공하는 개인정보의 항목",
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "프로필 내 모든 항목 (이름, 사진, 경력, 희망직종, 대화 가능 시간, 자기소개)",
                modifier = Modifier.padding(start = 44.dp, top = 5.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "   ·   개인정보를 제공받는 자의 개인정보 보유 및 이용기간",
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "회원 탈퇴 시까지",
                modifier = Modifier.padding(start = 44.dp, top = 5.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "   ·   동의를 거부할 권리가 있다는 사실 및 동의거부권에 따른 불이익 안내",
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = pretendardFamily,
                ),
            )
            Text(
                text = "정보 제공 동의를 거부할 수 있습니다. 그러나 동의를 거부할 경우 메시지 서비스를 활용할 수 없습니다.",
                modifier = Modifier.padding(start = 44.dp, top = 5.dp, end = 20.dp),
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 14.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                ),
            )
        }

        // The TextStyle below sets the base look for the whole string. Only the span wrapped in
        // withStyle switches to bold; its other fields repeat the base values, so the middle
        // phrase differs in weight alone.
        Text(
            text = buildAnnotatedString {
                append("동의하고 ")
                // Text appended inside this block takes the span style. The appends before and
                // after it use the base style.
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF373F57),
                        fontSize = 14.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily,
                    ),
                ) {
                    append("기업 인사담당자")
                }
                append("와 메시지를 주고받으시겠어요?")
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(0xFF373F57),
                fontSize = 14.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = pretendardFamily,
            ),
        )

        // Both buttons have weight 1f, so they split the width left after the padding and spacer
        // equally. In the 360dp preview: 360 − 12 − 12 − 8 = 328, giving 164dp each.
        Row(
            modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The decline button draws a 1dp outlined rounded border. Its click only sets the
            // flag; the caller hears about a decline only after the notice is dismissed.
            TextButton(
                text = "아니오",
                modifier = Modifier
                    .height(48.dp)
                    .weight(weight = 1f)
                    .border(
                        border = BorderStroke(
                            width = 1.dp,
                            color = Color(0xFFD7DCE5),
                        ),
                        shape = RoundedCornerShape(4.dp),
                    ),
                textStyle = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                ),
                onClick = { isAgreementChecked = true },
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The agree button uses a filled rounded background and passes onAgreeClick through
            // unchanged, so agreeing never shows the notice.
            TextButton(
                text = "동의합니다.",
                modifier = Modifier
                    .height(48.dp)
                    .weight(weight = 1f)
                    .background(
                        color = Color(0xFF4876EF),
                        shape = RoundedCornerShape(4.dp),
                    ),
                textStyle = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = pretendardFamily,
                ),
                onClick = onAgreeClick,
            )
        }
    }

    // The notice is emitted after the column, outside it, and stays composed for as long as the
    // flag is true. Pressing decline again while it is showing sets the same value, so no second
    // notice appears.
    if (isAgreementChecked) {
        // onDismiss clears the flag before calling onDisagreeConfirmClick. The notice therefore
        // closes even when the caller's callback does not leave the screen.
        MessengerAlertDialog(
            title = "잡메이트",
            text = "동의하지 않으면 메시지 서비스 이용이 불가능합니다.",
            dismissText = "확인",
            onDismiss = {
                isAgreementChecked = false
                onDisagreeConfirmClick()
            },
        )
    }
}

/**
 * The preview renders at a fixed 360x640dp on a white background, which gives the weighted body a
 * bounded height to fill.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640, backgroundColor = 0xFFFFFFFF)
@Composable
fun MessengerAgreementScreenPreview() {
    // Called with every default, so back and agree do nothing here, while decline still shows and
    // dismisses the notice through local state.
    MessengerAgreementScreen()
}
