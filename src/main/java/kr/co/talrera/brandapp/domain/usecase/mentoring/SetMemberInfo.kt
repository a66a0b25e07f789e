/*
 * Runs the repository's member-info update as a use case and reports each result as a DataState on
 * the caller's collector. Responses pass through an inner flow, then catch and map, and the
 * closing collect drives the chain; failures become DataState.Error.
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

class SetMemberInfo @Inject constructor(
    val repository: MentoringServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetMemberInfo.Params, AudioChatBeakAwayResponseModel>() {

    /**
     * All three values go unchanged, in this order, to repository.setMemberInfo.
     */
    data class Params(
        val chatIdx: Long,
        val linkKeyNo: String,
        val status: String
    )

    override suspend fun FlowCollector<DataState<AudioChatBeakAwayResponseModel>>.execute(
        params: Params
    ) {
        flow {
            repository.setMemberInfo(params.chatIdx, params.linkKeyNo, params.status)
                .collect {
                    emit(it)
                }
        }.catch {
            // Failures go to the outer collector as an error state
            this@execute.emit(DataState.Error(it))
        }.map {
            // map yields Unit, which collect discards, so this emit is what delivers each Success;
            // catch sits upstream and does not cover exceptions thrown here.
            emit(DataState.Success(it))
        }.collect()
    }
}
