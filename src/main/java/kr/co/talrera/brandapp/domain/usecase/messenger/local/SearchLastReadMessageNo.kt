/*
 * Asks the local repository for the ChttMsgNoTuple of one room number and emits it as a single
 * Success. Any exception is turned into an Error instead of being thrown.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.ChttMsgNoTuple

class SearchLastReadMessageNo @Inject constructor(
    private val repository: MessageLocalRepository
) : DataStateUseCase<SearchLastReadMessageNo.Params, ChttMsgNoTuple>() {

    override suspend fun FlowCollector<DataState<ChttMsgNoTuple>>.execute(params: Params) {
        try {
            val tuple = repository.searchLastReadMessageNo(params.roomNo)
            emit(DataState.Success(tuple))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }

    /**
     * roomNo defaults to 0, so Params() queries room 0 rather than failing, and callers must set
     * the real room number.
     */
    data class Params(var roomNo: Long = 0)
}
