/*
 * Dismiss handler that calls setMoreMenuShown with shown = false on the shared menuShown state.
 */
package kr.co.talrera.brandapp.feature.notice

import androidx.compose.runtime.MutableState

private class DismissMenuAction(
    private val menuShown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setMoreMenuShown(menuShown, shown = false)
    }
}
