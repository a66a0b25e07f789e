package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp

// Notification agreement popup content: title, text, a refusal notice and the
// dismiss button, plus an optional secondary button.
@Composable
fun NotificationAgreePopupContents(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    text: String,
    dismissButtonText: String,
    onDismissButtonClick: () -> Unit,
    secondaryButtonText: String? = null,
    onSecondaryButtonClick: (() -> Unit)? = null,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(40.dp))

            Text(
                text = title,
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                style = TextStyle(color = Color(4281810775), fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = notoSansFamily, lineHeight = 30.sp)
            )

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(92.dp + 60.dp)
                        .background(color = Color(4294244090), shape = RoundedCornerShape(8.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_alarm),
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 20.dp, top = 20.dp, bottom = 12.dp)
                    )

                    Text(
                        text = text,
                        modifier = Modifier.padding(start = 20.dp),
                        style = TextStyle(color = Color(4281810775), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = notoSansFamily, lineHeight = 24.sp)
                    )
                }
            }

            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier.padding(start = 24.dp),
            ) {
                Text(
                    text = "회원은 동의를 거부할 권리가 있습니다. \n단, 동의를 거부할 경우 카페 이용이 제한됩니다.",
                    style = TextStyle(color = Color(4286878119), fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, lineHeight = 18.sp)
                )
            }


            Spacer(modifier = Modifier.height(40.dp))

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = Color(4292336869)))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                TextButton(
                    text = dismissButtonText,
                    modifier = Modifier
                        .weight(0.6f)
                        .height(48.dp)
                        .background(color = Color.White)
                        .clip(shape = RoundedCornerShape(bottomStart = 12.dp)),
                    textStyle = TextStyle(color = Color(4284245627), fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, lineHeight = 24.sp),
                    onClick = onDismissButtonClick
                )

                secondaryButtonText?.let {
                    TextButton(
                        text = it,
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .background(color = Color(4282939119)),
                        textStyle = TextStyle(color = Color.White, fontSize = 16.dp.toSp(), fontWeight = FontWeight.Normal, fontFamily = notoSansFamily, letterSpacing = (-0.5f).dp.toSp()),
                        onClick = onSecondaryButtonClick ?: {}
                    )
                }
            }
        }
    }
}
