/*
 * A shared no-argument callback that does nothing when invoked.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
