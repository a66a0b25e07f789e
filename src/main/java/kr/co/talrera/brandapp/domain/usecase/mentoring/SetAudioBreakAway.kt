/*
 * Sends an audio chat break-away request through the mentoring repository and reports the outcome
 * as DataState values to the use case's collector: each response becomes a Success, and any
 * exception thrown upstream becomes a single Error.
 */
package kr.co.talrera.brandapp.domain.usecase.mentoring

import javax.inject.Inject

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.mentoring.MentoringServiceRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel

class SetAudioBreakAway @Inject constructor(
    val repository: MentoringServiceRepository,
    val prefDefault: PrefDefault,
) : DataStateUseCase<SetAudioBreakAway.Params, AudioChatBeakAwayResponseModel>() {

    /**
     * The four values are passed to repository.setAudioBreakAway positionally, in this order.
     */
    data class Params(
        val chatIdx: Long,
        val memIdx: String,
        val chatRemainTime: Long,
        val lastLeveDtm: Long,
    )

    override suspend fun FlowCollector<DataState<AudioChatBeakAwayResponseModel>>.execute(
        parameter: Params
    ) {
        /**
         * Re-emitting the repository's values inside this flow lets the catch below cover
         * exceptions from both the call and its collection.
         */
        val result = flow {

            repository.setAudioBreakAway(
                parameter.chatIdx,
                parameter.memIdx,
                parameter.chatRemainTime,
                parameter.lastLeveDtm
            ).collect { emit(it) }

        }.catch {
            // The Error goes straight to the outer collector, so after a failure the flow
            // completes and no Success follows.
            this@execute.emit(DataState.Error(it))
        }

        /**
         * Each repository value yields one Success; an empty repository flow emits nothing.
         */
        result.collect { data ->
            this@execute.emit(DataState.Success(data))
        }
    }
}
