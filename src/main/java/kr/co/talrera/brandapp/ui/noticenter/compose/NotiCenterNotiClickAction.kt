/*
 * Click handler for a notification item. It first sends the "notification_content_noti" analytics
 * event, then passes its bound model to onClick.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.models.NotiCenterListItemModel

internal class NotiCenterNotiClickAction(
  private val onClick: (NotiCenterListItemModel) -> Unit,
  private val model: NotiCenterListItemModel,
) {
  operator fun invoke() {
    App.instance.gaFabricAnalytics.sendEventMessenger("notification_content_noti")
    onClick(model)
  }
}
