/*
 * Int callback that ignores its argument and does nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.declare.compose

internal object NoOpIntAction : (Int) -> Unit {
    override fun invoke(unused: Int) = Unit
}
