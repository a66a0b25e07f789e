/*
 * Wraps onItemClick and its model as a no-argument callback. It sends no analytics event, unlike
 * TodayNotiClickAction.
 */
package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel

internal class TodayNotiItemCallback(
    private val onItemClick: (NotiCenterListItemModel) -> Unit,
    private val model: NotiCenterListItemModel,
) : () -> Unit {
    override fun invoke() {
        onItemClick(model)
    }
}
