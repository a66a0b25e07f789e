/*
 * Binds a room to a room handler as a no-argument callback, so the tap handler runs with the room
 * captured when the row was built.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

internal class MessengerRoomClickAction(
    private val action: (Room) -> Unit,
    private val room: Room
) : Function0<Unit> {
    override operator fun invoke() = action(room)
}
