/*
 * Sends a conversation room's progress time to the repository and reports the outcome as DataState
 * values. execute re-emits the repository's responses through an inner flow, wraps each one as
 * Success on the caller's collector, and turns any exception thrown by that inner flow into one
 * Error emission.
 */
package kr.co.talrera.brandapp.domain.usecase.fostiny

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

/**
 *
 * 퍼스티니 진행 시간 갱신
 *
 */
class SetTimeUpdatePayLater @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetTimeUpdatePayLater.Params, FostinyAudioChatBeakAwayResponseModel>() {
    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(param: Params) {
        // Kept because inside the flow builder below, this refers to the inner flow's collector,
        // not the caller's.
        val collector = this
        kotlinx.coroutines.flow.flow {
            repository.setTimeUpdatePayLater(param.conversationRoomNo, progressTimeSecond = param.progressTimeSecond)
                .collect {
                    emit(it)
                }
        }.catch { cause: Throwable ->
            collector.emit(DataState.Error(cause))
        }.collect {
            // One Success is emitted per repository response, so a response flow with several
            // values yields several Successes.
            collector.emit(DataState.Success(it))
        }
    }

    data class Params(
        val conversationRoomNo:Long,
        val progressTimeSecond : Long
    )
}
