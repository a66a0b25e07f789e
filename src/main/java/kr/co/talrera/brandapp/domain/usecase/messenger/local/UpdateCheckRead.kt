/*
 * Marks local messages as read through MessageLocalRepository and reports the outcome as one
 * DataState. Depending on which Params fields are set, either update, both, or neither runs. A
 * failure in any of them is emitted as DataState.Error.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase

/**
 * 읽음 처리: msgNo 가 있으면 그 메시지 하나, memNo 가 있으면 그 회원이 보내지 않은 메시지 전부.
 */
class UpdateCheckRead @Inject constructor(
    private val repository: MessageLocalRepository
) : DataStateUseCase<UpdateCheckRead.Params, Unit>() {

    override suspend fun FlowCollector<DataState<Unit>>.execute(params: Params) {
        try {
            // The single-message update runs before the bulk one. If it throws, the bulk update is
            // skipped and only the error is emitted.
            params.msgNo?.let { repository.updateCheckRead(it) }
            params.memNo?.let { repository.updateCheckReadAll(it) }
            // Success is also emitted when both fields are null and nothing was updated.
            emit(DataState.Success(Unit))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }

    data class Params(var msgNo: Long? = null, var memNo: Long? = null)
}
