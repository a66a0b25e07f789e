/*
 * Binds one category to a click callback, so calling the object with no arguments reports that
 * category.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.models.NotiCenterCategory

internal class NotiCategoryClickAction(
  private val onClick: (NotiCenterCategory) -> Unit,
  private val category: NotiCenterCategory,
) {
  operator fun invoke() {
    onClick(category)
  }
}
