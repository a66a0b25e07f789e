/*
 * Click handler for a regular notification item. It sends the notification_content_noti analytics
 * event first, then passes the bound model to onItemClick.
 */
package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel

internal class NotiClickAction(
    private val analytics: GAFabricAnalytics,
    private val onItemClick: (NotiCenterListItemModel) -> Unit,
    private val model: NotiCenterListItemModel,
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("notification_content_noti")
        onItemClick(model)
    }
}
