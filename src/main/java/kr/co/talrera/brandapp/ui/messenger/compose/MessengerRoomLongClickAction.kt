/*
 * Binds a room to a handler for long presses in the same way. Each call passes the room fixed at
 * construction and returns nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

internal class MessengerRoomLongClickAction(
    private val action: (Room) -> Unit,
    private val room: Room
) : Function0<Unit> {
    override operator fun invoke() {
        action(room)
    }
}
