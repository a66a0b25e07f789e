package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp

// Confirmation popup: a dialog card with a title, a message and a confirm
// button, plus its preview.
@Composable
fun QrNotificationAgreeConfirmPopup(
    modifier: Modifier = Modifier,
    confirmText: String = "확인",
    onConfirm: () -> Unit = {},
    companyName :String = "예시회사",
    message: String,
) {

    // The dismiss callback is empty, so back presses and taps outside do not close the dialog. It
    // stays shown until the caller stops composing it, for example from onConfirm.
    Dialog(onDismissRequest = {}) {
        // The clip comes before the background, so the white fill follows the 12dp rounded
        // corners. Swapping the two would paint square corners.
        Box(
            modifier = modifier
                .width(350.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                /**
                 * 알림 팝업 타이틀
                 */
                Spacer(modifier = Modifier.height(18.dp))

                // fillMaxWidth gives the text the full card width so TextAlign.Center centers it
                // within the card. The title shows companyName, not a fixed string.
                Text(
                    modifier = Modifier.wrapContentSize().fillMaxWidth(),
                    text = companyName,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        lineHeight = 24.sp
                    ),
                )

                // The spacers set the vertical rhythm: 18dp above the title, 10dp between title
                // and message, 20dp above the button.
                Spacer(modifier = Modifier.height(10.dp))

                /**
                 * 알림 팝업 메시지
                 */
                Text(
                    modifier = Modifier.wrapContentSize().fillMaxWidth(),
                    text = message,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(20.dp))

                /**
                 * 알림 팝업 버튼
                 */
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // As the only child with weight(1f), the button takes the full row width.
                    // remember(onConfirm) keeps the same click lambda across recompositions and
                    // builds a new one only when onConfirm changes. Font size and letter spacing
                    // are given in dp and passed through toSp.
                    TextButton(
                        text = confirmText,
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .background(Color(0xFF4876EF)),
                        textStyle = TextStyle(
                            color = Color.White,
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = notoSansFamily,
                            letterSpacing = (-0.5f).dp.toSp()
                        ),
                        onClick = remember(onConfirm) { { onConfirm() } }
                    )
                }

            }
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
fun QrNotificationAgreeConfirmPopupPreview() {

}
