/*
 * Turns a failed break-away call into a SetAudioBreakAwayFailed error emitted on the view model,
 * passing along the four constructor strings unchanged.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal class SetAudioBreakAwayErrorHandler(
    private val model: FostinyAudioRoomViewModel,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A throwable without a message gets the fixed Korean fallback text.
        model.safeLaunch { model.mutableErrorState.emit(
            FostinyAudioRoomViewModel.ErrorState.SetAudioBreakAwayFailed(
                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                first,
                second,
                third,
                fourth
            )
        ) }
    }
}
