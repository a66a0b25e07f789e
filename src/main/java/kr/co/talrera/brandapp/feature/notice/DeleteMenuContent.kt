/*
 * Supplies the body of a dropdown menu: one 36 dp tall item whose click is handled by a
 * DeleteNotificationAction. That action receives the same analytics, onDelete and menuShown state
 * that this class holds.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

private class DeleteMenuContent(
    private val analytics: GAFabricAnalytics,
    private val onDelete: () -> Unit,
    private val menuShown: MutableState<Boolean>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(
        p1: ColumnScope,
    ) {
        // The ColumnScope receiver p1 is not used. The item's text comes from the shared
        // `lambda-1` composable, and a new click handler is built on each composition.
        DropdownMenuItem(
            text = `ComposableSingletons$NotiCenterComponentsKt`.`lambda-1`,
            onClick =
            DeleteNotificationAction(
                analytics,
                onDelete,
                menuShown,
            ),
            modifier =
            Modifier.height(36.dp),
        )
    }
}
