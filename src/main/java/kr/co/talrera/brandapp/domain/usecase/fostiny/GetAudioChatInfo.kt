/*
 * Fetches one audio chat room's info by ID and passes each repository result to the caller as
 * DataState.Success, or as DataState.Error if that flow throws.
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
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/**
 * 오디오채팅방 정보 조회
 * arg: audioChatId: 오디오챗 ID
 */
class GetAudioChatInfo @Inject constructor(
    val repository: FostinyServiceRepository,
    val prefDefault: PrefDefault,
) : DataStateUseCase<Long, FostinyAudioChatRoomInfoResponseModel>() {

    /**
     * The qualified this@execute emits are needed because inside flow and catch a bare emit would
     * target the inner flow, not the caller's collector.
     */
    override suspend fun FlowCollector<DataState<FostinyAudioChatRoomInfoResponseModel>>.execute(
        audioChatId: Long
    ) {
        // The repository call runs inside the flow so its failures also reach catch
        flow {
            // Items are forwarded in order.
            repository.getAudioChatInfo(audioChatId).collect { emit(it) }
        }
            .catch { exception ->
                this@execute.emit(DataState.Error(exception))
            }
            .collect {
                // Each item becomes its own Success, so items emitted before a failure still
                // arrive ahead of the single Error.
                this@execute.emit(DataState.Success(it))
            }
    }
}
