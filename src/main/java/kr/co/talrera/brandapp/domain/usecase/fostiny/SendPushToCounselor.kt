/*
 * Sends a push request to the counselor through the repository and reports the outcome to the
 * caller's collector. Each value the repository flow emits is forwarded as DataState.Success, and
 * an upstream failure becomes DataState.Error.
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

class SendPushToCounselor @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault,
) : DataStateUseCase<SendPushToCounselor.Params, FostinyAudioChatBeakAwayResponseModel>() {

    /**
     * All four fields go unchanged, in this order, to sendPushToCounselor.
     */
    data class Params(
        val conversationRoomNo: Long,
        val memNo: String,
        val callFrom: String,
        val event: String,
    )

    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(
        params: Params
    ) {
        // The repository call runs inside the flow builder so its failures reach catch as well
        return flow {
            repository.sendPushToCounselor(params.conversationRoomNo, params.memNo, params.callFrom, params.event)
                .collect {
                    emit(it)
                }
        }
            .catch {
                // this@execute targets the caller's collector rather than the inner flow; once an
                // error is emitted the flow ends, so no Success follows.
                this@execute.emit(DataState.Error(it))
            }
            .map {
                // map is used only for this emit. Because catch sits upstream, an exception thrown
                // here is not turned into Error.
                this@execute.emit(DataState.Success(it))
            }
            .collect()
    }
}
