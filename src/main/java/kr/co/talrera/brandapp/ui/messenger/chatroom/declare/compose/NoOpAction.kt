/*
 * Callback that does nothing, for places where an action is required.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
