/*
 * Forwards each non-null audio-preview error state from the collected flow to the activity's
 * handleAudioPreviewError, and ignores null emissions.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector

class AudioPreviewErrorStateCollector(private val activity: AudioPreviewActivity) : FlowCollector<AudioPreviewViewModel.ErrorState?> {
    override suspend fun emit(value: AudioPreviewViewModel.ErrorState?) {
        value?.let { activity.handleAudioPreviewError(it) }
    }
}
