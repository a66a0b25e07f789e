/*
 * Builds the Compose screens shown in place of a QR code when the cafe is closed. QrNotOpenHour
 * places a white rounded card on a grey backdrop that scrolls. The card holds an image, a heading,
 * a fixed two-line hours notice and a QrRefreshButton. That button's press goes to the caller's
 * onClick. Preview functions render QrNotOpenHour and QrExceedPeriod in a 360 by 640 dp frame.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.components.SpaceVertically
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 360, heightDp = 640)
fun QrExceedPeriodPreview() {
    // Renders QrExceedPeriod with a sample text argument, so the preview needs no real data.
    QrExceedPeriod(text = "김철수")
}




/**
 * The hours text is hard-coded, not read from any schedule, and onClick defaults to a no-op so
 * previews can call it without arguments.
 */
@Composable
fun QrNotOpenHour(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Modifier order matters: the grey background sits before verticalScroll and fills the
    // viewport, while the padding comes after it and so scrolls with the card.
    Box(
        modifier = modifier
            .background(Color(0xFFF4F6FA))
            .verticalScroll(rememberScrollState())
            .padding(vertical = 32.dp, horizontal = 20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The card spans the width left after 20 dp of padding on each side, e.g. 360 minus 40
        // gives 320 dp in the preview, with the 240 dp image centred inside.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(CornerSize(20.dp))
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SpaceVertically(space = 40.dp)
            Image(
                painter = painterResource(id = R.drawable.img_cafe_not_open),
                contentDescription = null,
                modifier = Modifier.size(240.dp)
            )
            SpaceVertically(space = 24.dp)
            Text(
                text = "카페 영업시간 확인 후 방문해주세요",
                style = TextStyle(
                    color = Color(0xFF373F57),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -(0.5.dp.toSp())
                )
            )
            SpaceVertically(space = 12.dp)
            // textAlign centres each line split by the newline, whereas horizontalAlignment only
            // centres the text block as a whole.
            Text(
                text = "카페 이용이 가능한 영업시간은\n평일 오전 10시부터 오후 10시까지 입니다.",
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFF5C667B),
                    fontSize = 16.dp.toSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = notoSansFamily,
                    letterSpacing = -(0.5.dp.toSp())
                )
            )
            SpaceVertically(space = 24.dp)
            // The refresh button only forwards the press to onClick; any reload logic belongs to
            // the caller.
            QrRefreshButton {
                onClick()
            }
            SpaceVertically(space = 40.dp)
        }
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF, widthDp = 360, heightDp = 640)
fun QrNotOpenHourPreview() {
    QrNotOpenHour()
}
