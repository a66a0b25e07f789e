/*
 * Pages through a room's messages via ChatRoomRepository.getMessages. It passes an optional
 * message-number anchor and a boolean flag along with the room and page size.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

class GetMessage @Inject constructor(private val chatRoomRepository: ChatRoomRepository) :
    SingleUseCase<GetMessageResponse, GetMessage.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<GetMessageResponse> {
        return chatRoomRepository.getMessages(params)
    }

    /**
     * The fields are var, so a caller can change one Params instance and reuse it between calls.
     * msgNo may be null, and newerThanMsgNo is false when omitted.
     */
    data class Params(
        var roomNo: Long,
        var msgNo: Long?,
        var pageCount: Int,
        var newerThanMsgNo: Boolean = false
    )
}
