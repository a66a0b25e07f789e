/*
 * Stateless singleton callback for notification center list items; invoking it has no effect and
 * returns Unit.
 */
package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel

internal object NoOpItemHandler : (NotiCenterListItemModel) -> Unit {
    override fun invoke(item: NotiCenterListItemModel) = Unit
}
