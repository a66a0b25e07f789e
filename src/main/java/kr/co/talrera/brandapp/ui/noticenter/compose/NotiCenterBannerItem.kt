/*
 * Lazy-list header item that shows the top banner when one is present and always follows it with
 * an 8dp divider. Tapping the banner calls onBannerClick, which gets no arguments.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.feature.notice.NotiCenterBanner
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel

internal class NotiCenterBannerItem(
  private val banner: BannerResponseModel.Data.NotifTopBanner?,
  private val onBannerClick: () -> Unit,
) {
  @Composable
  operator fun invoke(item: LazyItemScope) {
    if (banner != null) {
      NotiCenterBanner(
        banner = banner,
        onClick = onBannerClick,
      )
    }
    // The divider is drawn even when banner is null, so the section separator stays in place
    // without a banner.
    Divider(
      thickness = 8.dp,
      color = Color(0xFFEAEDF4),
    )
  }
}
