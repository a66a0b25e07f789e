/*
 * Saves a memo against a chat index through the mentoring repository and reports each result to
 * the caller as DataState values.
 */
package kr.co.talrera.brandapp.domain.usecase.mentoring

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

class SetMemoInfo @Inject constructor(
        val repository: MentoringServiceRepository,
        val prefDefault: PrefDefault
): DataStateUseCase<SetMemoInfo.Params, AudioChatBeakAwayResponseModel>() {
    data class Params(val chatIdx: Long, val memo: String)

    override suspend fun FlowCollector<DataState<AudioChatBeakAwayResponseModel>>.execute(params: Params) {
        flow<AudioChatBeakAwayResponseModel> {
            repository.setMemoInfo(params.chatIdx, params.memo).collect {
                emit(it)
            }
        }.catch {
            this@execute.emit(DataState.Error(it))
        }.map {
            this@execute.emit(DataState.Success(it))
        }.collect()
    }
}
