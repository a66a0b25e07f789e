/*
 * A do-nothing no-argument function object, usable wherever a callback is required.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal object EmptyListener : () -> Unit {
    override fun invoke() = Unit
}
