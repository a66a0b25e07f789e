/*
 * Maps a loading flag flow onto the activity's progress view: true shows it and false dismisses
 * it, once for each emitted value.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector

/**
 * 프로그레스 Collector
 */
internal class ProgressCollector(private val activity: AudioRoomActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.customProgressView.show()
        } else {
            activity.customProgressView.dismiss()
        }
    }
}
