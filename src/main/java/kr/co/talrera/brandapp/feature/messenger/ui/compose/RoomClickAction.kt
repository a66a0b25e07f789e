/*
 * Wraps a room and a callback as a no-argument function, so invoking it calls onRoomClick with
 * that room.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

internal class RoomClickAction(
    private val onRoomClick: (Room) -> Unit,
    private val room: Room,
) : () -> Unit {

    override fun invoke() {
        onRoomClick(room)
    }
}
