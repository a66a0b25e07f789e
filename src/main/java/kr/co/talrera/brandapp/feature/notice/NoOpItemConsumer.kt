/*
 * Singleton function object that takes a notification center list item, ignores it and returns
 * Unit.
 */
package kr.co.talrera.brandapp.feature.notice

import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel

internal object NoOpItemConsumer : (NotiCenterListItemModel) -> Unit {
    override fun invoke(item: NotiCenterListItemModel) = Unit
}
