/*
 * Validates a room list page from getMessengerRoom; any cd other than "99" throws
 * CdIsNot99Exception carrying the response msg.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse

internal object RoomListCheck : Consumer<GetRoomListResponse> {
    @Throws(Exception::class)
    override fun accept(it: GetRoomListResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
