/*
 * Checks a GetRoomListResponse from the keyword room search and throws CdIsNot99Exception with its
 * msg whenever cd is not "99".
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse

internal val SearchRoomListCdCheck = Consumer<GetRoomListResponse> {
    if (it.cd != "99") {
        throw CdIsNot99Exception(it.msg)
    }
}
