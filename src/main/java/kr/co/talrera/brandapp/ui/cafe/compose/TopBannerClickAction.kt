/*
 * Handles a tap on a top banner card by logging an analytics event, then opening the card's link
 * in a web view when both the link and the activity are non-null.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.openWebViewActivity
import kr.co.talrera.brandapp.models.response.cafe.CafeMainBannerListResponseModel
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity

internal class TopBannerClickAction(
    private val card: CafeMainBannerListResponseModel.Data.CafeTopCard,
    private val activity: BaseComposeActivity?,
) : () -> Unit {
    override fun invoke() {
        // The event is sent before the null checks, so a tap is recorded even when no page opens.
        App.instance.gaFabricAnalytics.sendEventMessenger("cafe_talrera_main_top_banner")
        card.linkUrl?.let { url -> activity?.openWebViewActivity(url) }
    }
}
