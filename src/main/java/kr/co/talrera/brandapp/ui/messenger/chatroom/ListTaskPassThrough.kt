/*
 * A BiFunction that returns its ListTask argument unchanged and discards the Unit value.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import io.reactivex.rxjava3.functions.BiFunction

private object ListTaskPassThrough : BiFunction<ChatRoomViewModel.ListTask, Unit, ChatRoomViewModel.ListTask> {
    override fun apply(listTask: ChatRoomViewModel.ListTask, unit: Unit): ChatRoomViewModel.ListTask = listTask
}
