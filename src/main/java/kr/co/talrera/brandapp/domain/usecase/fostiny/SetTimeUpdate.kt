/*
 * Sends a conversation room's remaining time in seconds to the repository, then passes each
 * response on to the caller as a success state and any failure as an error state. The repository
 * flow is wrapped in an inner flow whose catch and map stages emit straight to the outer
 * collector. The closing collect() is what runs the chain.
 */
package kr.co.talrera.brandapp.domain.usecase.fostiny

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

class SetTimeUpdate @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetTimeUpdate.Params, FostinyAudioChatBeakAwayResponseModel>() {
    data class Params(
        val conversationRoomNo: Long,
        val remainTimeSecond: Long
    )

    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(params: Params) {
        flow {
            repository.setTimeUpdate(
                params.conversationRoomNo,
                params.remainTimeSecond
            ).collect { emit(it) }
        }.catch { t ->
            this@execute.emit(DataState.Error(t))
        }.map {
            // Each response is forwarded to the use case collector as a success state
            this@execute.emit(DataState.Success(it))
        }.collect()
    }
}
