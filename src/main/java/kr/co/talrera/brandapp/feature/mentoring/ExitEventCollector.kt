/*
 * Finishes the preview activity when the flow emits exactly "pre_room_exit_click", and ignores any
 * other string.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector

class ExitEventCollector(private val activity: AudioPreviewActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (value == "pre_room_exit_click") {
            activity.finish()
        }
    }
}
