/*
 * A single shared room-open callback that ignores the given Room.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

/**
 * 쪽지리스트 아이템 Open
 */
private object NoOpRoomOpenAction: (Room) -> Unit {
    override fun invoke(room: Room) {}
}
