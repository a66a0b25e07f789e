/*
 * Sends a log entry for a conversation room to the server through the repository and reports each
 * result to the caller's collector as a DataState. execute wraps the repository flow, turns
 * responses into Success and upstream exceptions into Error, and collects the chain before
 * returning.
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

// 포스티니 로그 데이터 서버에 전달
class SetInsertLog @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault,
) : DataStateUseCase<SetInsertLog.Params, FostinyAudioChatBeakAwayResponseModel>() {

    data class Params(val conversationRoomNo: Long, val logType: String, val memType: String)

    override suspend fun FlowCollector<DataState<FostinyAudioChatBeakAwayResponseModel>>.execute(params: Params) {
        /**
         * The inner flow puts the repository call upstream of catch, so a failure there becomes
         * Error instead of propagating.
         */
        flow {
            repository.setInsertLog(params.conversationRoomNo, params.logType, params.memType)
                .collect { emit(it) }
        }
            .catch { this@execute.emit(DataState.Error(it)) }
            .map {
                // map is used only to emit Success. Exceptions thrown here sit downstream of catch
                // and are not converted to Error.
                this@execute.emit(DataState.Success(it))
            }
            .collect()
    }
}
