/*
 * Emits a time-update failure to the view model's error flow, using the throwable's message or,
 * when that is null, the fixed fallback text.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.CoroutineScope

internal class SetTimeUpdateFailedCollector(
    private val model: FostinyAudioRoomViewModel,
    private val e: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.mutableErrorState.emit(
            FostinyAudioRoomViewModel.ErrorState.SetTimeUpdateFailed(
                e.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
            )
        )
    }
}
