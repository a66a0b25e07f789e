/*
 * Renders the screen shown when a cafe QR code's validity time has run out, along with design-time
 * previews of it and of the success state. QrTimeExpired stacks an illustration, a message with
 * one highlighted word, an instruction line and a refresh button inside a white rounded card on a
 * scrolling grey backdrop. Its only behaviour is onRefresh, which the refresh button triggers; the
 * rest is fixed layout.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.models.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.ui.cafe.QrViewModel
import kr.co.talrera.brandapp.ui.compose.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp

@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 640,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun QrSuccessPreview() {
    // Feeds QrSuccess a Success state built from default-constructed text and app-config data, so
    // the preview needs no network or view model.
    QrSuccess(
        QrViewModel.QrState.Success(
        CafeQrTextResponseModel.Data(),
        CafeQrAppConfigResponseModel.Data()
    ))
}

/**
 * The caller sizes the screen through modifier; onRefresh defaults to a no-op so previews can call
 * this with no arguments.
 */
@Composable
fun QrTimeExpired(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit = { }
) {
    // Modifier order matters here: background comes before verticalScroll, so the grey fills the
    // viewport and stays put. Padding comes after the scroll, so the 20 and 32 dp margins sit
    // inside the scrolled content and move with it. Scrolling keeps the 240 dp image and the
    // button reachable on short screens.
    Box(
        modifier = modifier
            .background(Color(0xFFF4F6FA))
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = 20.dp,
                vertical = 32.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The card fills the width left after 20 dp of padding on each side, e.g. 360 - 40 = 320
        // dp in the preview frame, and centers its children horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        CornerSize(20.dp)
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Vertical gaps run 40, 24, 12, 24 and 40 dp from top to bottom of the card.
            SpaceVertically(40.dp)

            Image(
                modifier = Modifier.size(240.dp),
                painter = painterResource(R.drawable.img_cafe_expired),
                contentDescription = null
            )

            SpaceVertically(24.dp)

            Text(
                text = buildAnnotatedString {
                    append("유효시간이 ")
                    // Only the middle word gets this span. It repeats the outer style's size,
                    // weight, family and spacing, so color is the only visible difference.
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF4876EF),
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.W400,
                            fontFamily = notoSansFamily,
                            letterSpacing = (-0.5).dp.toSp()
                        )
                    ) {
                        append("만료")
                    }
                    append("되었습니다")
                },
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.W400,
                    fontFamily = notoSansFamily,
                    letterSpacing = -(0.5.dp.toSp())
                )
            )

            SpaceVertically(12.dp)

            // The embedded \n forces a two-line break, and TextAlign.Center centers each line
            // within the text block.
            Text(
                text = "QR코드 스캔을 다시 시도하시려면\n하단의 새로고침 버튼을 눌러주세요.",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.W400,
                    fontFamily = notoSansFamily,
                    letterSpacing = -(0.5.dp.toSp())
                )
            )

            SpaceVertically(24.dp)

            // The wrapping lambda reads onRefresh when the button is clicked rather than passing
            // the function reference directly.
            QrRefreshButton { onRefresh() }

            SpaceVertically(40.dp)
        }
    }
}

@Preview(
    showBackground = true,
    widthDp = 360,
    heightDp = 640,
    backgroundColor = 0xFFFFFFFF
)
@Composable
fun QrTimeExpiredPreview() {
    // Relies on the default arguments, so the refresh button does nothing in this preview.
    QrTimeExpired()
}
