/*
 * Loads a room's latest messages through ChatRoomRepository.getLastMessages. It yields the same
 * GetMessageResponse type as GetMessage but takes no message-number anchor.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

class GetLastMessage @Inject constructor(private val chatRoomRepository: ChatRoomRepository) :
    SingleUseCase<GetMessageResponse, GetLastMessage.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<GetMessageResponse> {
        return chatRoomRepository.getLastMessages(params)
    }

    /**
     * Only roomNo and pageCount are sent. Unlike GetMessage.Params, there is no msgNo and no
     * newerThanMsgNo flag.
     */
    data class Params(
        val roomNo: Long,
        val pageCount: Int
    )
}
