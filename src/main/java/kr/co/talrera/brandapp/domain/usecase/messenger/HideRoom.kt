/*
 * Sends a room hide request through the chat room repository. buildUseCaseSingle forwards Params
 * as is and returns the repository's Single of PostRoomHideResponseModel.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel

class HideRoom @Inject constructor(
    private val repository: ChatRoomRepository
) : SingleUseCase<PostRoomHideResponseModel, HideRoom.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<PostRoomHideResponseModel> =
        repository.hideRoom(params)

    /**
     * roomNo is a Long here, unlike the Int ids in GetSuggestHistory; hide has no default, so
     * callers always state true or false.
     */
    data class Params(
        val roomNo: Long,
        val hide: Boolean
    )
}
