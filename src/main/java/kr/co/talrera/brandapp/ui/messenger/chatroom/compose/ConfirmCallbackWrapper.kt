/*
 * Wraps a no-argument callback as a function object that forwards each invoke to it.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

internal class ConfirmCallbackWrapper(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
