/*
 * Lets the activity act as a flow collector: each emitted error state goes straight to
 * activity.handleError, in the collecting coroutine.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector

/**
 * Error 상태 Collector
 */
internal class AudioRoomErrorStateCollector(private val activity: AudioRoomActivity) :
    FlowCollector<AudioRoomViewModel.ErrorState?> {
    override suspend fun emit(value: AudioRoomViewModel.ErrorState?) {
        // A null state is ignored, so clearing the error state never reaches handleError.
        if (value != null) {
            activity.handleError(value)
        }
    }
}
