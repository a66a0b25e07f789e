/*
 * Header item for the notification list. It shows the notification center banner when one is
 * given, then a thick 8.dp divider.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel.Data.NotifTopBanner

internal class NotiTopBannerItem(
    private val banner: NotifTopBanner?,
    private val onBannerClick: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // A null banner skips only the banner. The divider below is still drawn, so this item
        // always renders something.
        banner?.let {
            NotiCenterBanner(
                banner = it,
                onBannerClick = onBannerClick
            )
        }
        Divider(
            thickness = 8.dp,
            color = Color(0xFFEAEDF4)
        )
    }
}
