/*
 * Looks up a chat room by room number through MessengerRepository.getChatRoomInfoWithRoomNo and
 * returns the repository's Single<GetRoomResponse> untouched.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomResponse

class GetChatRoomWithRoomNo @Inject constructor(private val messengerRepository: MessengerRepository) :
    SingleUseCase<GetRoomResponse, GetChatRoomWithRoomNo.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<GetRoomResponse> {
        return messengerRepository.getChatRoomInfoWithRoomNo(params)
    }

    /**
     * roomNo is a Long here, while BlockMember.Params carries roomNo as an Int, so callers passing
     * a room between them must convert it.
     */
    data class Params(
        val roomNo: Long
    )
}
