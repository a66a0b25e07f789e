/*
 * Shows a full-screen error dialog. It has a logo bar, a fixed apology headline, an illustration,
 * the caller's message and two buttons along the bottom. All content is laid out in one white
 * Column. A weighted spacer pushes the button row to the bottom edge, whatever the content height.
 * The dialog does not close itself: the caller keeps it on screen by keeping it in composition,
 * and removes it from inside the button callbacks. Both callbacks default to no-ops, so a caller
 * that passes neither gets buttons that do nothing.
 */
package kr.co.talrera.brandapp.libraries.components.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kr.co.talrera.brandapp.libraries.components.R
import kr.co.talrera.brandapp.libraries.components.TextButton
import kr.co.talrera.brandapp.libraries.components.pretendardFamily
import kr.co.talrera.brandapp.libraries.components.toSp

/**
 * Takes the text shown under the illustration and the two click callbacks. Nothing here keeps any
 * state, so every recomposition redraws the dialog from these parameters alone.
 */
@Composable
fun MessengerErrorDialog(
    message: String,
    buttonAction: () -> Unit = {},
    retryButtonAction:() -> Unit = {}
) {
    // The empty onDismissRequest means a back press or an outside tap does nothing. Turning off
    // the platform default width lets fillMaxSize below cover the whole window instead of a narrow
    // centered card.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
    ) {

            // The white background sits on a full-size column, so nothing behind the dialog shows
            // through.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The logo is decorative (null content description). It fits inside a 21dp-high
                // box that spans the width, with 15dp above and below.
                Image(
                    painterResource(R.drawable.talrera_bi),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp,vertical = 15.dp)
                        .height(21.dp),
                    contentScale = ContentScale.Fit
                )
                // A 1dp full-width grey divider under the logo bar.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(0xFFD7DCE5))
                )
                Spacer(Modifier.height(32.dp))
                // The headline text is fixed and does not depend on the message parameter.
                Text(
                    text = "앗..\n오류가 발생하였습니다.\n불편을 드려 죄송합니다.",
                    style = TextStyle(
                        color = Color(0xFF373F57),
                        fontSize = 20.dp.toSp(),
                        fontWeight = FontWeight.Bold,
                        fontFamily = pretendardFamily,
                        lineHeight = 30.dp.toSp()
                    ),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(24.dp))

                // The image is stretched to full width first, then wrapped and centered. The
                // widthIn and heightIn limits then cap it at 134 by 205 dp, centered, and a
                // smaller drawable keeps its own size.
                Image(
                    painterResource(R.drawable.error_dialog_img_error),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .widthIn(max = 134.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .heightIn(max = 205.dp),
                )
                Spacer(Modifier.height(24.dp))
                // The caller's message is centered; embedded line breaks give extra lines.
                Text(
                    text = message,
                    style = TextStyle(
                        color = Color(0xFF6B768B),
                        fontSize = 16.dp.toSp(),
                        fontWeight = FontWeight.Normal,
                        fontFamily = pretendardFamily,
                        lineHeight = 24.dp.toSp()
                    ),
                    textAlign = TextAlign.Center
                )
                // Inside the Column, weight(1f) takes all leftover vertical space, which anchors
                // the button row at the bottom. On a short screen it shrinks to zero.
                Spacer(Modifier.weight(1f))
                // The row has 12dp side and bottom padding and no top padding.
                Row(
                    modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both buttons use weight(1f), so they split the row width equally after the
                    // 8dp spacer. For example, a 360dp row gives 360-24-8 = 328dp, so each button
                    // is 164dp wide.
                    TextButton(
                        text = "닫기",
                        modifier = Modifier
                            .height(48.dp)
                            .weight(1f)
                            .border(
                                border = BorderStroke(1.dp, Color(0xFFD7DCE5)),
                                shape = RoundedCornerShape(4.dp)
                            ),
                        textStyle = TextStyle(
                            color = Color(0xFF373F57),
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily
                        ),
                        onClick = retryButtonAction
                    )
                    Spacer(Modifier.width(8.dp))
                    TextButton(
                        text = "새로고침 하기",
                        modifier = Modifier
                            .height(48.dp)
                            .weight(1f)
                            .background(
                                color = Color(0xFF4876EF),
                                shape = RoundedCornerShape(4.dp)
                            ),
                        textStyle = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 16.dp.toSp(),
                            fontWeight = FontWeight.Normal,
                            fontFamily = pretendardFamily
                        ),
                        onClick = buttonAction
                    )
                }
            }

    }
}


/**
 * Renders the dialog with a sample message and the default no-op callbacks.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF0F5FF)
fun MessengerErrorDialogPreview() {
    MessengerErrorDialog( "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.")
}
