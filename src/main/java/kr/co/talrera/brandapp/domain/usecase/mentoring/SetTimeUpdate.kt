/*
 * Sends a chat's remaining time to the mentoring repository and reports the result as DataState
 * values. The repository flow is relayed through ModelCollector, each model becomes a Success, and
 * a thrown error becomes one Error.
 */
package kr.co.talrera.brandapp.domain.usecase.mentoring

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

class SetTimeUpdate @Inject constructor(
    val repository: MentoringServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetTimeUpdate.Params, AudioChatBeakAwayResponseModel>() {


    data class Params(val chatIdx : Long, val linkKeyNo : String, val chatRemainTime : Long)

    override suspend fun FlowCollector<DataState<AudioChatBeakAwayResponseModel>>.execute(params: Params) {
        /**
         * Kept because `this` refers to a different collector inside the flow, catch and collect
         * blocks.
         */
        val collector = this
        flow {
            repository.setTimeUpdate(params.chatIdx,params.linkKeyNo, params.chatRemainTime).collect(ModelCollector(this))
        }.catch { cause: Throwable ->
            collector.emit(DataState.Error(cause))
        }.collect { model : AudioChatBeakAwayResponseModel ->
            collector.emit(DataState.Success(model))
        }
    }
}
