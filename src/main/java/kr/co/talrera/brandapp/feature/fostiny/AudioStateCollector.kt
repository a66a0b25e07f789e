/*
 * Renders each audio-preview state emitted by a flow on the activity, with no filtering or
 * transformation.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

internal class AudioStateCollector(
    private val activity: FostinyAudioPreviewActivity
) : FlowCollector<FostinyAudioPreviewViewModel.AudioPreviewState> {
    override suspend fun emit(value: FostinyAudioPreviewViewModel.AudioPreviewState) {
        activity.renderAudioState(value)
    }
}
