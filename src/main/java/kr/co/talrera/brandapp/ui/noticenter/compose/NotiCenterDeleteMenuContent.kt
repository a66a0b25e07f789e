/*
 * Draws one dropdown menu item of fixed height whose click runs NotiCenterDeleteAction, which
 * logs, closes the menu and then calls onDelete; the item's text is the shared composable held in
 * lambda-1.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class NotiCenterDeleteMenuContent(
    private val menuOpenState: MutableState<Boolean>,
    private val onDelete: () -> Unit
) {

    @Composable
    operator fun invoke(boxScope: ColumnScope) {
        val text = `ComposableSingletons$NotiCenterComponentsKt`.`lambda-1`
        // Keyed on both the state and the callback, so the same action object is reused across
        // recompositions until either of them changes.
        val onClick = remember(menuOpenState, onDelete) {
            NotiCenterDeleteAction(onDelete, menuOpenState)
        }
        val height = Modifier.height(36.dp)
        DropdownMenuItem(
            text = text,
            onClick = onClick,
            modifier = height
        )
    }
}
