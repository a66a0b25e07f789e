/*
 * Stateless single-instance handler that accepts one NotiCenterListItemModel argument and ignores
 * it entirely.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.models.NotiCenterListItemModel

internal object NoOpItemSelectHandler : (NotiCenterListItemModel) -> Unit {
    override fun invoke(item: NotiCenterListItemModel) {
        // no-op
    }
}
