/*
 * Runs one repository request that records an audio break-away with later payment and turns its
 * outcome into DataState values for the caller: each response becomes Success, and a request
 * failure becomes Error.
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

class SetAudioBreakAwayPayLater @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetAudioBreakAwayPayLater.Params, FostinyAudioChatBeakAwayResponseModel>() {

    /**
     * Every field is passed unchanged, by name, to the repository call, and nothing here checks or
     * converts them.
     */
    data class Params(
        val conversationRoomNo: Long,
        val memNo: String,
        val memType: String,
        val remainMemNo: String,
        val remainMemType: String,
        val progressTimeSecond: Long,
        val lastLeaveTimeMillis: Long,
        val historyComment: String
    )

    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(
        params: Params
    ) {
        /**
         * Flows are cold, so this chain runs only because of the terminal collect() at its end.
         */
        flow {
            repository.setAudioBreakAwayPayLater(
                conversationRoomNo = params.conversationRoomNo,
                memNo = params.memNo,
                memType = params.memType,
                remainMemNo = params.remainMemNo,
                remainMemType = params.remainMemType,
                progressTimeSecond = params.progressTimeSecond,
                lastLeaveTimeMillis = params.lastLeaveTimeMillis,
                historyComment = params.historyComment
            ).collect {
                // Re-emitting inside this builder lets the catch and map below act on each
                // response.
                emit(it)
            }
        }.catch {
            // Failures of the request are reported to the use case's collector
            this@execute.emit(DataState.Error(it))
        }.map {
            // Because catch sits upstream of this map, an exception thrown while emitting Success
            // is not turned into Error. The map yields Unit, which collect() discards.
            this@execute.emit(DataState.Success(it))
        }.collect()
    }
}
