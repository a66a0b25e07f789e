/*
 * No-op singleton callback: invoking it performs no work and returns Unit.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose.listitems

internal object EmptyTrigger: () -> Unit {
    override fun invoke() = Unit
}
