/*
 * Fetches suggest history for one member and room, passing Params unchanged to the my-page
 * repository's getSuggestHistory and returning its Single as is.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse

class GetSuggestHistory @Inject constructor(
    private val repository: MyPageRepository
) : SingleUseCase<SuggestHistoryResponse, GetSuggestHistory.Params>() {

    override fun buildUseCaseSingle(params: Params): Single<SuggestHistoryResponse> =
        repository.getSuggestHistory(params)

    /**
     * Both ids are Int and have no defaults, so every caller must supply them.
     */
    data class Params(
        val targetMemNo: Int,
        val roomNo: Int
    )
}
