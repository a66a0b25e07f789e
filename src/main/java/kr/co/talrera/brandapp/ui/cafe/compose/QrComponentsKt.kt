package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.RoundedTextButton
import kr.co.talrera.brandapp.libraries.components.SpaceHorizontally
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp

@Composable
fun QrUncertifiedOffline(modifier: Modifier = Modifier) {
    // The cast is safe-call: outside a BaseComposeActivity, such as in the preview, activity is
    // null and the guide button only logs the event without opening a page.
    val activity = LocalContext.current as? BaseComposeActivity

    Column(modifier = modifier) {
        // weight(1f) gives the scrolling column all height left after the button, so the button
        // stays pinned at the bottom while the text and image scroll above it.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 32.dp),
        ) {
            // Sizes are given in dp and converted with toSp, so text follows the dp scale used for
            // spacing; letterSpacing of -0.5 tightens every heading equally.
            Text(
                text = "잠깐, 발급 전 확인해주세요",
                style = TextStyle(
                    color = Color(0xFF4876EF),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(12.dp)
            Text(
                text = "QR코드는 오프라인 인증 후에",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 24.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(7.dp)
            // The second headline line shares a row with the icon so the icon sits vertically
            // centred beside the text, 2dp after it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "발급 받을 수 있어요",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 24.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp()
                    )
                )
                SpaceHorizontally(2.dp)
                Image(
                    painter = painterResource(R.drawable.ic_twohand),
                    contentDescription = null
                )
            }
            SpaceVertically(32.dp)
            // Height is fixed at 214dp and ContentScale.Fit keeps the whole illustration visible
            // inside that height without cropping.
            Image(
                painter = painterResource(R.drawable.img_cafe_uncertified_offline),
                contentDescription = null,
                modifier = Modifier.height(214.dp),
                contentScale = ContentScale.Fit
            )
        }
        RoundedTextButton(
            text = "이용가이드 보러가기",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 16.dp)
                .height(48.dp),
            textStyle = TextStyle(
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -0.5.dp.toSp()
            ),
            backgroundColor = Color.Transparent,
            pressedFontColor = Color(0xFF4876EF),
            borderColor = Color.White
        ) {
            // The analytics event is sent before navigation and fires even when activity is null.
            App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_guide")
            // The guide URL is the base URL with a fixed path appended; Const.WEB_BASE_URL must
            // not end with a slash or the path gets a double slash.
            activity?.openWebViewActivity(Const.WEB_BASE_URL + "/cafe/cafe-intro-view")
        }
    }
}

/**
 * The white background matches the screen so the blue text and transparent button render as they
 * do on device.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun QrUncertifiedOfflinePreview() {
    QrUncertifiedOffline()
}
