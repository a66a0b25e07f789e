/*
 * Passes non-null Janus ViewModel error states to the activity's Janus error handler; null
 * emissions are skipped.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorStateCollector(private val activity: FostinyAudioPreviewActivity) :
    FlowCollector<FostinyJanusViewModel.ErrorState?> {
    override suspend fun emit(state: FostinyJanusViewModel.ErrorState?) {
        state?.let { activity.handleJanusError(it) }
    }
}
