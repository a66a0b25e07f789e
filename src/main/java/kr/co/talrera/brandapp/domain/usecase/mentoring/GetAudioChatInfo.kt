/*
 * Streams audio chat room info for the Long parameter from the mentoring repository to the caller,
 * emitting each item as Success and any repository failure once as Error, which ends the stream.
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
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

class GetAudioChatInfo @Inject constructor(
    val repository: MentoringServiceRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<Long, AudioChatRoomInfoResponseModel>() {
    /**
     * Runs on the caller's collector, so results go out through this@execute rather than the inner
     * flow.
     */
    override suspend fun FlowCollector<DataState<AudioChatRoomInfoResponseModel>>.execute(
        params: Long
    ) {
        // map emits only as a side effect and collect() drives it; catch sits above map, so it
        // covers only repository failures.
        flow {
            repository.getAudioChatInfo(params).collect { emit(it) }
        }
            // Failures are reported to the caller as DataState.Error
            .catch { this@execute.emit(DataState.Error(it)) }
            .map { this@execute.emit(DataState.Success(it)) }
            .collect()
    }
}
