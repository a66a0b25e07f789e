/*
 * Closes a dropdown menu by setting its shared open state to false whenever invoked.
 */
package kr.co.talrera.brandapp.ui.noticenter.compose

import androidx.compose.runtime.MutableState

private class NotiCenterDismissMenuAction(
    private val menuOpenState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() { menuOpenState.value = false }
}
