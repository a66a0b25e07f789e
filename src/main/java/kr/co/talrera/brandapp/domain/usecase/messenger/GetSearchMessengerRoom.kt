/*
 * Wraps a messenger room search as an injectable single-result use case. buildUseCaseSingle hands
 * the whole Params object to the messenger repository's getSearchMessengerRoom and returns its
 * Single of GetRoomListResponse unchanged.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.domain.repository.messenger.SearchFilter
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse

class GetSearchMessengerRoom @Inject constructor(
    private val repository: MessengerRepository
) : SingleUseCase<GetRoomListResponse, GetSearchMessengerRoom.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<GetRoomListResponse> =
        repository.getSearchMessengerRoom(params)

    /**
     * Only keyword is required; a caller giving just a keyword gets page 1, pageCount 10 and
     * SearchFilter.Career.
     */
    data class Params(
        val keyword: String,
        val page: Int = 1,
        val pageCount: Int = 10,
        val filter: SearchFilter = SearchFilter.Career
    )
}
