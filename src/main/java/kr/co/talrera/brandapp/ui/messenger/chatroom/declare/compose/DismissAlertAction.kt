/*
 * Dismiss callback that hides an alert by setting the shared Boolean visibility state to false.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

import androidx.compose.runtime.MutableState

internal class DismissAlertAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
