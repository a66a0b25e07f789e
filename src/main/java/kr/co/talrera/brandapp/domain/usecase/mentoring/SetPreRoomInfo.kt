/*
 * Asks the mentoring repository to set pre-room info for a chat and reports the outcome as
 * DataState values. The repository's results pass through an inner flow, where each becomes a
 * Success, and an exception from that flow becomes an Error instead of being thrown.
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

class SetPreRoomInfo @Inject constructor(
    val repository: MentoringServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<SetPreRoomInfo.Params, AudioChatBeakAwayResponseModel>() {

    override suspend fun FlowCollector<DataState<AudioChatBeakAwayResponseModel>>.execute(params: Params) {
        // Kept so later blocks emit to the use case's collector, since `this` inside the flow
        // builder is the inner collector.
        val collector = this

        flow {
            repository
                .setPreRoomInfo(
                    chatIdx = params.chatIdx,
                    memIdx = params.memIdx,
                    typeCode = params.typeCode
                ).collect {
                    emit(it)
                }
        }.catch {
            // This catch covers only the repository flow above it, so a failure emits one Error
            // and stops any further Success.
            collector.emit(DataState.Error(it))
        }
            .collect {
                // Each repository value becomes one Success; a repository flow that completes
                // empty emits nothing.
                collector.emit(DataState.Success(it))
            }
    }

    data class Params(
        val chatIdx: Long, // 채팅방 인덱스
        val memIdx: String, // 사용자 인덱스
        val typeCode: String // 요청 타입 코드
    )
}
