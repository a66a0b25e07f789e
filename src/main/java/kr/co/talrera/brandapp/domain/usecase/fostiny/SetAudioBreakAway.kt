/*
 * Sends an audio-chat break-away request through the repository and reports the outcome to this
 * use case's collector as DataState values. The inner flow re-emits each response from the
 * repository flow. catch turns a thrown error into DataState.Error, and map wraps each response in
 * DataState.Success and emits it to the outer collector. The final collect() runs the chain, so
 * nothing happens until execute is called.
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

class SetAudioBreakAway @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetAudioBreakAway.Params, FostinyAudioChatBeakAwayResponseModel>() {

    /**
     * Each field goes to the repository positionally, in this declaration order.
     */
    data class Params(
        val conversationRoomNo: Long,
        val memNo: String,
        val memType: String,
        val remainMemNo: String,
        val remainMemType: String,
        val remainTimeSecond: Long,
        val lastLeaveTimeMillis: Long,
        val historyComment: String
    )

    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(params: Params) {
        flow {
            val conversationRooms = repository.setAudioBreakAway(
                params.conversationRoomNo,
                params.memNo,
                params.memType,
                params.remainMemNo,
                params.remainMemType,
                params.remainTimeSecond,
                params.lastLeaveTimeMillis,
                params.historyComment
            )
            // Every response the repository flow yields is forwarded, so one request can produce
            // several Success states.
            conversationRooms.collect { emit(it) }

        }.catch { e ->
            // errors go straight to the use case's collector
            this@execute.emit(DataState.Error(e))
        }.map {
            // The map result is Unit and is dropped. The emit to the outer collector is what
            // delivers the Success.
            this@execute.emit(DataState.Success(it))
        }.collect()
    }
}
