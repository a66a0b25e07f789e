/*
 * A single shared room-select callback that ignores the given Room entirely.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

/**
 * 쪽지리스트 아이템 Select
 */
private object NoOpRoomSelectAction: (Room) -> Unit {
    override fun invoke(room: Room) {}
}
