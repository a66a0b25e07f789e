/*
 * Binds one list item model to a click callback and sends no analytics event before calling it.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.models.NotiCenterListItemModel

internal class NotiCenterPlainClickAction(
  private val onClick: (NotiCenterListItemModel) -> Unit,
  private val model: NotiCenterListItemModel,
) {
  operator fun invoke() {
    onClick(model)
  }
}
