/*
 * Deletes locally stored messages through the repository, either all of them or one member's, and
 * reports the outcome to the collector as one DataState.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger.local

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase

class DeleteMessages @Inject constructor(
    private val repository: MessageLocalRepository
) : DataStateUseCase<DeleteMessages.Params?, Unit>() {

    override suspend fun FlowCollector<DataState<Unit>>.execute(params: Params?) {
        try {
            // Without params every message is deleted, otherwise only the given member's
            if (params == null) {
                repository.deleteMessages()
            } else {
                repository.deleteMessagesWithMemNo(params.memberId)
            }
            // Success carries Unit because there is no result, and it is emitted only after the
            // repository call returns.
            emit(DataState.Success(Unit))
        } catch (e: Exception) {
            // Any Exception from the repository becomes an Error state instead of leaving the
            // flow.
            emit(DataState.Error(e))
        }
    }

    data class Params(var memberId: Long)
}
