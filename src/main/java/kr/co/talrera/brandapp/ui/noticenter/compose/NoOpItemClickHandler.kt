/*
 * Stateless single-instance callback that receives a NotiCenterListItemModel and does nothing with
 * it.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.models.NotiCenterListItemModel

internal object NoOpItemClickHandler : (NotiCenterListItemModel) -> Unit {
    override fun invoke(item: NotiCenterListItemModel) {
        // no-op
    }
}
