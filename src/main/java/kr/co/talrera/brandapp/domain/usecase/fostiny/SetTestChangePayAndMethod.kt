/*
 * Wraps a repository call that sets a room's method and pay values, reporting each response as a
 * success state and any thrown error as an error state. execute builds a flow from the
 * repository's flow and collects it inside the outer collector, so results reach the caller only
 * while execute runs.
 */
package kr.co.talrera.brandapp.domain.usecase.fostiny

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

class SetTestChangePayAndMethod @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault
): DataStateUseCase<SetTestChangePayAndMethod.Params, FostinyAudioChatBeakAwayResponseModel>() {

    /**
     * Carries the room id and the method and pay strings, passed unchanged to the repository in
     * that order.
     */
    data class Params(
        val room: Long,
        val method: String,
        val pay: String,
    )

    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(
        params: Params
    ) = flow {
        /**
         * The catch comes before the final collect, so a failure in the repository flow becomes
         * one DataState.Error and ends collection, while items already emitted stay as Success.
         */
        repository.setTestChangePayAndMethod(
            params.room,
            params.method,
            params.pay
        ).collect { emit(it) }
    }
        .catch { this@execute.emit(DataState.Error(it)) }
        .collect { this@execute.emit(DataState.Success(it)) }
}
