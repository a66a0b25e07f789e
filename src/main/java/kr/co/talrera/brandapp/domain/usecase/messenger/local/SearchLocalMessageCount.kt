/*
 * Reads how many messages the local repository holds for one room number and emits that count as
 * Success, or as Error if the lookup throws.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase

class SearchLocalMessageCount @Inject constructor(
    private val repository: MessageLocalRepository
) : DataStateUseCase<SearchLocalMessageCount.Params, Long>() {

    override suspend fun FlowCollector<DataState<Long>>.execute(params: Params) {
        try {
            val count = repository.searchLocalMessagesCount(params.roomNo)
            emit(DataState.Success(count))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }

    /**
     * roomNo defaults to 0 and is mutable, so one instance can be pointed at different rooms.
     */
    data class Params(var roomNo: Long = 0)
}
