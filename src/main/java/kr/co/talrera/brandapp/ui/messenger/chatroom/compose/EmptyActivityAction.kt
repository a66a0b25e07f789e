/*
 * A no-argument callback that holds an activity and a chat room view model, but invoking it does
 * nothing with either.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

private class EmptyActivityAction(
    private val activity: BaseComposeActivity,
    private val model: ChatRoomViewModel,
) : () -> Unit {
    override fun invoke() {}
}
