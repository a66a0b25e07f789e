/*
 * Guards room lookups by hiring spec sequence: a GetRoomResponse whose cd is not "99" becomes a
 * CdIsNot99Exception holding the response msg.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomResponse
internal object HiringSpecRoomCheck : Consumer<GetRoomResponse> {
    @Throws(Exception::class)
    override fun accept(it: GetRoomResponse) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
