/*
 * Reports a failed pay-later break-away call by emitting SetAudioBreakAwayPayLaterFailed on the
 * view model's error flow with the four constructor strings.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal class SetAudioBreakAwayPayLaterErrorHandler(
    private val model: FostinyAudioRoomViewModel,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A throwable without a message gets the fixed Korean fallback text.
        model.safeLaunch { model.mutableErrorState.emit(
            FostinyAudioRoomViewModel.ErrorState.SetAudioBreakAwayPayLaterFailed(
                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                first,
                second,
                third,
                fourth
            )
        ) }
    }
}
