/*
 * Like RoomIgnoreLambda, a single stateless object that takes a Room and ignores it.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

private object RoomSecondaryIgnoreLambda : (Room) -> Unit {
    override fun invoke(room: Room) {
        // Default handler: does nothing.
    }
}
