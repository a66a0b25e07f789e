package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.CoroutineScope

internal class SetMemberInfoFailedCollector(
    private val model: FostinyAudioRoomViewModel,
    private val e: Throwable,
    private val status: String,
    private val historyComment: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Emits a SetMemberInfoFailed error state carrying status and historyComment unchanged; a
     * throwable without a message gets the fixed Korean fallback text.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.mutableErrorState.emit(
            FostinyAudioRoomViewModel.ErrorState.SetMemberInfoFailed(
                e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                status,
                historyComment
            )
        )
    }
}
