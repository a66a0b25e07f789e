/*
 * Reads a room's most recent messages from the local message repository and reports them as one
 * DataState on the collector that the DataStateUseCase base supplies. Repository rows are
 * converted with toMessageInfoList before emission. Any exception becomes a DataState.Error
 * instead of propagating.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.local.toMessageInfoList
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

/**
 * 채팅방의 최근 메시지를 로컬 DB 에서 size 개까지 최신순으로 가져온다.
 */
class SearchRecentMessage @Inject constructor(
    private val repository: MessageLocalRepository
) : DataStateUseCase<SearchRecentMessage.Params, List<GetMessageResponse.Data.Message>>() {

    override suspend fun FlowCollector<DataState<List<GetMessageResponse.Data.Message>>>.execute(params: Params) {
        try {
            // Room number and limit are passed through unchanged; with the Params defaults that is
            // room 0 and a limit of 20.
            val messages = repository.searchRecentMessages(params.roomNo, params.size)
            emit(DataState.Success(messages.toMessageInfoList()))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }

    /**
     * The fields are mutable and have defaults, so callers can create Params empty and fill them
     * in afterwards.
     */
    data class Params(var roomNo: Long = 0, var size: Int = 20)
}
