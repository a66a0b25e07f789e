/*
 * Suspends while collecting the preview ViewModel's audio state, rendering each value in the
 * activity.
 */
package kr.co.talrera.brandapp.feature.fostiny

internal class AudioStateCollectJob(private val activity: FostinyAudioPreviewActivity) {

    suspend fun collectAudioState() {
        activity.audioPreviewViewModel().audioState.collect(AudioStateCollector(activity))
    }

}
