/*
 * Singleton callback with an empty body, so invoking it does nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal object EmptyRetry : () -> Unit {
    override fun invoke() = Unit
}
