/*
 * Handles the delete choice in a dropdown menu: it logs an analytics event, closes the menu and
 * then runs the delete callback.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import kr.co.talrera.brandapp.App
import androidx.compose.runtime.MutableState

private class NotiCenterDeleteAction(
    private val onDelete: () -> Unit,
    private val menuOpenState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        App.instance.gaFabricAnalytics.sendEventMessenger("notification_content_delete")
        // Clearing the shared open state before onDelete means the menu is already dismissed when
        // the delete callback runs.
        menuOpenState.value = false
        onDelete()
    }
}
