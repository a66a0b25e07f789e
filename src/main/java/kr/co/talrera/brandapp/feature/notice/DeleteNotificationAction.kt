/*
 * Click handler for the delete menu item. It logs notification_content_delete, closes the more
 * menu through menuShown, and then calls onDelete.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.runtime.MutableState
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

private class DeleteNotificationAction(
    private val analytics: GAFabricAnalytics,
    private val onDelete: () -> Unit,
    private val menuShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        analytics.sendEventMessenger("notification_content_delete")
        setMoreMenuShown(menuShown, shown = false)
        // This runs last, so the event and the menu update have already happened even if onDelete
        // throws.
        onDelete()
    }
}
