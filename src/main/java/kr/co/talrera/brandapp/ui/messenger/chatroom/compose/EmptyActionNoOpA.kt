/*
 * A no-argument callback that does nothing when invoked.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

private object EmptyActionNoOpA : () -> Unit {
    override fun invoke() = Unit
}
