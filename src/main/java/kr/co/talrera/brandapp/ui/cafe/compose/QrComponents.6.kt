package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.libraries.components.RoundedTextButton
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp

/** 기업회원으로 로그인한 경우 보여주는 안내 화면 (개인회원 전용 서비스) */
@Composable
fun QrOnlyPerson(modifier: Modifier = Modifier, onLogout: () -> Unit = {}) {
    // A safe cast rather than a hard cast, so a different host context yields null here instead of
    // throwing during composition.
    val activity = LocalContext.current as? BaseComposeActivity
    Column(modifier = modifier) {
        // The weight(1f) gives this scrolling column whatever height the two bottom buttons leave,
        // which keeps the buttons pinned to the bottom while only the message area scrolls on
        // short screens.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 32.dp)
        ) {
            Text(
                "앗, 기업회원 고객님",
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
                "카페 사람인은",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 24.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(7.dp)
            Text(
                "개인회원 대상 서비스에요.",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 24.dp.toSp(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(32.dp)
            Text(
                "기업회원 대상 서비스도 열심히 준비중이에요.\n잠시만 기다려주세요. 감사합니다.",
                style = TextStyle(
                    color = Color(0xFF8491A7),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp()
                )
            )
            SpaceVertically(12.dp)
            Text(
                "카페 사람인 서비스 소개 보러가기",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The event is sent before navigation, so it is recorded even when activity is
                    // null and no page opens.
                    App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_com_intro")
                    // Null when the composition is not hosted in a BaseComposeActivity (for
                    // example in a preview), so the tap then only records the analytics event and
                    // opens nothing.
                    activity?.openWebViewActivity(Const.WEB_BASE_URL + "/cafe/cafe-company-info")
                },
                style = TextStyle(
                    color = Color(0xFF8491A7),
                    fontSize = 15.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp(),
                    textDecoration = TextDecoration.Underline
                )
            )
            SpaceVertically(24.dp)
            // The fixed 230 by 208 dp box combined with ContentScale.Fit scales the drawable to
            // fit inside it without cropping.
            Image(
                painter = painterResource(R.drawable.img_cafe_only_person),
                contentDescription = null,
                modifier = Modifier
                    .size(230.dp, 208.dp)
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit
            )
        }
        // The arguments are positional: after the text, modifier and style come the three colors
        // and then the trailing click lambda. Their order has to match RoundedTextButton's
        // parameter order.
        RoundedTextButton(
            "사람인 카페 이용문의",
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 12.dp)
                .height(48.dp),
            TextStyle(
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -0.5.dp.toSp()
            ),
            Color.Transparent,
            Color(0xFF4876EF),
            Color.White
        ) {
            App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_com_inquiry")
            // The selected_category query parameter preselects the inquiry category on the web
            // form. The whole URL is built on Const.WEB_BASE_URL, the same as the intro link
            // above.
            activity?.openWebViewActivity(Const.WEB_BASE_URL + "/voc/email-inquiry-write?selected_category=29")
        }
        // Logging out is left to the caller through onLogout, and the default is a no-op. If no
        // handler is passed, this button only sends the analytics event.
        RoundedTextButton(
            "로그아웃",
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp)
                .height(48.dp),
            TextStyle(
                fontSize = 16.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = -0.5.dp.toSp()
            ),
            borderColor = Color(0xFFD7DCE5),
            backgroundColor = Color.Transparent,
            pressedFontColor = Color(0xFF373F57),
            onClick = {
                App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_qr_logout")
                onLogout()
            }
        )
    }
}
