/*
 * A text callback that discards every string it receives.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

private object TextNoOpConsumer : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
