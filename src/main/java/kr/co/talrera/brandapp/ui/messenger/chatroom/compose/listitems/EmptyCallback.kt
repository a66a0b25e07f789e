/*
 * Singleton no-op callback; invoking it has no effect and returns Unit.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
