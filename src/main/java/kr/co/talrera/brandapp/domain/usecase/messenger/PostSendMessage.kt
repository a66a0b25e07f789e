/*
 * Forwards a message for a room to the messenger repository's postSendMessage, passing Params as
 * is and returning a Single of BaseResponseModel.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

class PostSendMessage @Inject constructor(
    private val repository: MessengerRepository
) : SingleUseCase<BaseResponseModel, PostSendMessage.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<BaseResponseModel> =
        repository.postSendMessage(params)


    /**
     * Neither field has a default, and chttMsgCnnt is passed through with no check here for an
     * empty string.
     */
    data class Params(
        val roomNo: Long,
        val chttMsgCnnt: String
    )
}
