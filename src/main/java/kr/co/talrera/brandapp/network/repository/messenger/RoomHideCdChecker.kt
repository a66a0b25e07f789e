/*
 * Checks a room-hide response: any cd other than "99" throws CdIsNot99Exception with msg, so
 * subscribers get onError instead of success.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel

object RoomHideCdChecker : Consumer<PostRoomHideResponseModel> {
    override fun accept(it: PostRoomHideResponseModel) {
        if (it.cd != "99") throw CdIsNot99Exception(it.msg)
    }
}
