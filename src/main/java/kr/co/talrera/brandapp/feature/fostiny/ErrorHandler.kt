/*
 * Function object that wraps any Throwable in a SetTimeUpdatePayLaterFailed error state and emits
 * it on the view model's error stream.
 */
package kr.co.talrera.brandapp.feature.fostiny

class ErrorHandler(
    private val viewModel: FostinyAudioRoomViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.safeLaunch {
            viewModel.mutableErrorState.emit(
                FostinyAudioRoomViewModel.ErrorState.SetTimeUpdatePayLaterFailed(
                    throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                )
            )
        }
    }
}
