/*
 * Supplies a category callback that accepts a NotiCenterCategory and does nothing with it.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.models.NotiCenterCategory

private object NotiCenterCategoryNoOpHandlerH : Function1<NotiCenterCategory, Unit> {
    override fun invoke(category: NotiCenterCategory) {
    }
}
