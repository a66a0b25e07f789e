/*
 * Forwards each call unchanged to the wrapped no-argument action.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal class DelegatingCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
