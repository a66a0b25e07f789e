/*
 * String callback that ignores its argument and does nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(unused: String) = Unit
}
