/*
 * Binds one list item model to a click callback, so calling the object with no arguments reports
 * that model.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.models.NotiCenterListItemModel

internal class NotiCenterItemClickAction(
  private val onClick: (NotiCenterListItemModel) -> Unit,
  private val model: NotiCenterListItemModel,
) {
  operator fun invoke() {
    onClick(model)
  }
}
