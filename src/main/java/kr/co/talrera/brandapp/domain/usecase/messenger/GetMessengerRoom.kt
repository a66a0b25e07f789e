/*
 * Loads one page of the messenger room list by forwarding Params to
 * MessengerRepository.getMessengerRoom and returning its Single<GetRoomListResponse>.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse

class GetMessengerRoom @Inject constructor(private val messengerRepository: MessengerRepository) :
    SingleUseCase<GetRoomListResponse, GetMessengerRoom.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<GetRoomListResponse> {
        return messengerRepository.getMessengerRoom(params)
    }

    /**
     * Calling Params() with no arguments sends page = 1, pageCount = 10 and MessengerFilter.All.
     * Passing only page = 2 keeps the other two defaults, so a caller changes just the page
     * number.
     */
    data class Params(
        val page: Int = 1,
        val pageCount: Int = 10,
        val filter: MessengerFilter = MessengerFilter.All
    )
}
