/*
 * Draws one rolling notice's title as a single line of grey Noto Sans text at 13 in size with a
 * slight negative letter spacing, both given in dp and converted with toSp. Each instance wraps
 * one top-text entry and composes its title when invoked with an animated visibility scope.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import kr.co.talrera.brandapp.models.response.cafe.CafeMainBannerListResponseModel
import kr.co.talrera.brandapp.ui.compose.notoSansFamily
import kr.co.talrera.brandapp.libraries.components.toSp

internal class RollingNoticeTitle(
    private val text: CafeMainBannerListResponseModel.Data.CafeTopText,
) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        // Requires a non-null title: a null title throws NullPointerException at composition, and
        // maxLines of 1 keeps long titles on one line.
        Text(
            text = text.title!!,
            maxLines = 1,
            style = TextStyle(
                color = Color(0xFF5C667B),
                fontSize = 13.dp.toSp(),
                fontWeight = FontWeight.Normal,
                fontFamily = notoSansFamily,
                letterSpacing = (-0.5f).dp.toSp(),
            ),
        )
    }
}
