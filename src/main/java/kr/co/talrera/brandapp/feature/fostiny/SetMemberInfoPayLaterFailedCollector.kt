/*
 * Publishes a pay-later member-info failure to the view model's error flow, with status and
 * history comment passed through untouched.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.CoroutineScope

internal class SetMemberInfoPayLaterFailedCollector(
    private val model: FostinyAudioRoomViewModel,
    private val e: Throwable,
    private val status: String,
    private val historyComment: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null throwable message is replaced by the fixed fallback text, so this state never
        // holds a null message.
        model.mutableErrorState.emit(
            FostinyAudioRoomViewModel.ErrorState.SetMemberInfoPayLaterFailed(
                e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                status,
                historyComment
            )
        )
    }
}
