/*
 * Accepts a string and ignores it; a shared no-op of type (String) -> Unit.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(p1: String) {}
}
