/*
 * A no-argument callback that forwards each invocation to the wrapped action.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal class DelegatingAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
