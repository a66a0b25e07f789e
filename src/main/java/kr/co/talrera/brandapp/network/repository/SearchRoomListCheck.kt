/*
 * Validates keyword search results over rooms; a cd other than "99" throws CdIsNot99Exception,
 * turning the search Single into an error.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse

internal object SearchRoomListCheck : Consumer<GetRoomListResponse> {
    @Throws(Exception::class)
    override fun accept(it: GetRoomListResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
