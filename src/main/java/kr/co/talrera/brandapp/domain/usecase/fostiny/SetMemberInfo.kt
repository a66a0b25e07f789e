/*
 * Sends a member-info update for a conversation room to the repository and reports the result as
 * DataState values. The execute extension wraps the repository flow, retries failed collections
 * and turns a final failure into DataState.Error. Each emitted item becomes DataState.Success, and
 * all results go to the outer collector.
 */
package kr.co.talrera.brandapp.domain.usecase.fostiny

import javax.inject.Inject

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.fostiny.FostinyServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel

class SetMemberInfo @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetMemberInfo.Params, FostinyAudioChatBeakAwayResponseModel>() {

    /**
     * Because catch sits before map, an exception thrown while emitting Success downstream is not
     * turned into Error.
     */
    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(
        params: Params
    ) {
        // Items are emitted from inside map, not returned, so map yields Unit and the final
        // collect() only drives the chain.
        flow {
            repository.setMemberInfo(
                conversationRoomNo = params.conversationRoomNo,
                linkKeyNo = params.linkKeyNo,
                status = params.status,
                memType = params.memType,
                historyComment = params.historyComment,
            ).collect {
                emit(it)
            }
        }
            // Retry at most twice, and only for exceptions
            .retryWhen { cause, attempt ->
                attempt < 2L && cause is Exception
            }
            .catch { cause: Throwable ->
                this@execute.emit(
                    DataState.Error(
                        cause
                    )
                )
            }
            .map { data ->
                this@execute.emit(
                    DataState.Success(
                        data
                    )
                )
            }
            .collect()
    }

    /**
     * Each field is passed to the repository by name, unchanged.
     */
    data class Params(
        val conversationRoomNo: Long,
        val linkKeyNo: String,
        val status: String,
        val memType: String,
        val historyComment: String,
    )
}
