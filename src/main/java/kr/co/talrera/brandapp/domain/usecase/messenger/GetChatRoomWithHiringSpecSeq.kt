/*
 * Looks up a chat room by its hiring spec sequence number. It forwards Params to
 * MessengerRepository.getChatRoomInfoWithHiringSpecSeq and returns the resulting
 * Single<GetRoomResponse>.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomResponse

class GetChatRoomWithHiringSpecSeq @Inject constructor(private val messengerRepository: MessengerRepository) :
    SingleUseCase<GetRoomResponse, GetChatRoomWithHiringSpecSeq.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<GetRoomResponse> {
        return messengerRepository.getChatRoomInfoWithHiringSpecSeq(params)
    }

    /**
     * Holds a single Long key. GetChatRoomWithRoomNo returns the same GetRoomResponse type, but it
     * is keyed by room number instead.
     */
    data class Params(
        val hiringSpecSeq: Long
    )
}
