/*
 * Checks the result of sending a message to a room number; a cd other than "99" throws
 * CdIsNot99Exception with msg.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
internal object RoomMessageCheck : Consumer<BaseResponseModel> {
    @Throws(Exception::class)
    override fun accept(it: BaseResponseModel) {
        if (it.cd != "99") {
            throw CdIsNot99Exception(it.msg)
        }
    }
}
