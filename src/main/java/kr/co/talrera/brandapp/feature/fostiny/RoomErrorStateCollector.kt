/*
 * Bridges a nullable error-state flow to the audio room activity. handleError is called on the
 * collecting coroutine for each non-null value. emit finishes only after handleError returns, so a
 * slow handler holds back the upstream flow.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

/**
 * `FlowCollector<ErrorState?>` that forwards every non-null
 * [FostinyAudioRoomViewModel.ErrorState] to [FostinyAudioRoomActivity.handleError].
 */
internal class RoomErrorStateCollector(
    private val activity: FostinyAudioRoomActivity
) : FlowCollector<FostinyAudioRoomViewModel.ErrorState?> {

    /**
     * A null error state means there is nothing to report, so it is skipped.
     */
    override suspend fun emit(errorState: FostinyAudioRoomViewModel.ErrorState?) {
        errorState?.let { activity.handleError(it) }
    }
}
