/*
 * Binds one room to the long-click callback as a no-argument function, the long-press counterpart
 * of RoomClickAction.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

internal class RoomLongClickAction(
    private val onRoomLongClick: (Room) -> Unit,
    private val room: Room,
) : () -> Unit {

    override fun invoke() {
        onRoomLongClick(room)
    }
}
