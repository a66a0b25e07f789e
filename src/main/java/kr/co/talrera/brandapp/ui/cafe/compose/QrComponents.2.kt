/*
 * Shows the screen for a cafe QR pass whose period has expired, greeting the user by name. The
 * message, the guide link and the illustration sit in a scrolling column that takes whatever
 * height is left, and a button stays pinned below it. The guide link logs an analytics event and
 * then asks the hosting activity to open a web page. The bottom button hands its click to
 * MoveToPersonalMainAction.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.compose.RoundedTextButton
import kr.co.talrera.brandapp.ui.compose.SpaceHorizontally
import kr.co.talrera.brandapp.ui.compose.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.ui.compose.toSp
import kr.co.talrera.brandapp.util.GAFabricAnalytics

@Composable
fun QrExceedPeriod(
    name: String,
    modifier: Modifier = Modifier,
) {
    // The safe cast yields null when the composable is hosted by anything other than a
    // BaseComposeActivity, for example a preview. In that case the guide link still logs its event
    // but opens nothing.
    val context = LocalContext.current as? BaseComposeActivity
    Column(modifier = modifier) {
        // weight(1f) gives this column the height that remains after the button is measured, which
        // bounds it so verticalScroll can work. Because the button sits outside this column, it
        // never scrolls off screen however long the text gets.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 0.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SpaceVertically(32.dp)
            // The name is inserted as given, so an empty name leaves the line starting directly
            // with the suffix.
            Text(
                text = "$name" + "님 다음에 꼭 다시 만나요",
                style =
                    TextStyle(
                        color = Color(0xff4876ef),
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp(),
                    ),
            )
            SpaceVertically(12.dp)
            Text(
                text = "카페 사람인 이용시간이",
                style =
                    TextStyle(
                        color = Color(0xff373f57),
                        fontSize = 24.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp(),
                    ),
            )
            SpaceVertically(7.dp)
            // The Row puts the wave image on the same baseline area as the second heading line,
            // vertically centred against the 24sp text, with a 2dp gap between them.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    modifier = Modifier,
                    text = "만료 되었습니다",
                    style =
                        TextStyle(
                            color = Color(0xff373f57),
                            fontSize = 24.dp.toSp(),
                            fontWeight = FontWeight.Bold,
                            fontFamily = notoSansFamily,
                            letterSpacing = -0.5.dp.toSp(),
                        ),
                )
                SpaceHorizontally(2.dp)
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_wavinghand),
                    contentDescription = null,
                )
            }
            SpaceVertically(20.dp)
            Text(
                text = "카페 사람인은 대학교 입학년도 기준 10년까지\n이용 가능해요. 이용해주셔서 감사합니다.",
                style =
                    TextStyle(
                        color = Color(0xff8491a7),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp(),
                    ),
            )
            SpaceVertically(height = 12.dp)
            // The interaction source is remembered so the same instance survives recomposition.
            // Passing it with a null indication removes the ripple, so the link reacts to taps
            // while looking like plain underlined text.
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                text = "카페 사람인 이용가이드 보러가기",
                modifier =
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        // The event is sent before navigation, so it is logged even when context
                        // is null and no page opens.
                        GAFabricAnalytics.sendEventMessenger("cafe_talrera_qr_expired_guide")
                        // The page URL is Const.WEB_BASE_URL followed directly by the path, with
                        // no separator added.
                        context?.openWebViewActivity(Const.WEB_BASE_URL + "/cafe/cafe-intro-view")
                    },
                style =
                    TextStyle(
                        color = Color(0xff8491a7),
                        fontSize = 15.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = notoSansFamily,
                        letterSpacing = -0.5.dp.toSp(),
                        textDecoration = TextDecoration.Underline,
                    ),
            )
            SpaceVertically(height = 24.dp)
            // The image is drawn in a fixed 230×208dp box, and Fit scales it to fit inside while
            // keeping its aspect ratio. align overrides the column's Start alignment so only this
            // image is centred.
            Image(
                painter = painterResource(id = R.drawable.img_cafe_exceed_period),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(width = 230.dp, height = 208.dp)
                        .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Fit,
            )
            // This bottom spacer keeps 32dp between the illustration and the pinned button when
            // the content is scrolled to its end.
            SpaceVertically(32.dp)
        }
        // The button is full width with 20dp side insets and a 16dp bottom margin. Its transparent
        // border and white container make it render as blue text on white.
        RoundedTextButton(
            title = "사람인 메인으로 이동",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 16.dp)
                    .height(48.dp),
            textStyle =
                TextStyle(
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -0.5.dp.toSp(),
                ),
            borderColor = Color.Transparent,
            textColor = Color(0xff4876ef),
            containerColor = Color.White,
            onClick = MoveToPersonalMainAction,
        )
    }
}
