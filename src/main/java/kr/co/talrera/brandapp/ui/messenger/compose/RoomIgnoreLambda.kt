/*
 * A single stateless object that accepts a Room and does nothing with it.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.models.remote.response.messenger.Room

private object RoomIgnoreLambda : (Room) -> Unit {
    override fun invoke(room: Room) {
        // Default handler: does nothing.
    }
}
