/*
 * Forwards audio-preview error states from a flow to the activity's audio error handler.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

internal class AudioErrorCollector(
    private val activity: FostinyAudioPreviewActivity
) : FlowCollector<FostinyAudioPreviewViewModel.ErrorState?> {
    override suspend fun emit(state: FostinyAudioPreviewViewModel.ErrorState?) {
        // A null state means no error, so it is ignored.
        state?.let { activity.handleAudioError(it) }
    }
}
