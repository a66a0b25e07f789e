/*
 * Sends a pay-later member status update for a conversation room through the repository and turns
 * the results into DataState values for the caller's collector. The repository flow is retried on
 * exceptions, any failure left after that is emitted as an error, and each value the repository
 * emits is sent on as a success.
 */
package kr.co.talrera.brandapp.domain.usecase.fostiny

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

class SetMemberInfoPayLater @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault
): DataStateUseCase<SetMemberInfoPayLater.Params, FostinyAudioChatBeakAwayResponseModel>() {

    /**
     * Every field is passed unchanged, by name, to repository.setMemberInfoPayLater.
     */
    data class Params (
        val conversationRoomNo: Long,
        val linkKeyNo: String,
        val status: String,
        val memType: String,
        val progressTimeSecond: Long,
        val historyComment: String
    )

    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(params: Params) {
        flow {
            emitAll(repository.setMemberInfoPayLater(
                conversationRoomNo = params.conversationRoomNo,
                linkKeyNo = params.linkKeyNo,
                status = params.status,
                memType = params.memType,
                progressTimeSecond = params.progressTimeSecond,
                historyComment = params.historyComment
            ))
        }.retryWhen { cause, attempt ->
            // retry up to two times on exceptions
            if (cause is Exception && attempt < 2L) {
                // The attempt count starts at 0, so attempts 0 and 1 retry and the call runs at
                // most three times; a Throwable that is not an Exception fails at once.
                true
            } else {
                false
            }
        }.catch { error ->
            this@execute.emit(DataState.Error(error))
        }.map {
            // The map is used only to emit each value, and collect() starts the whole chain, so
            // nothing runs until it is called.
            this@execute.emit(DataState.Success(it))
        }.collect()
    }
}
