/*
 * Toggles the activity's progress view from a boolean flow: true calls show and false calls
 * dismiss.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector(private val activity: AudioPreviewActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) activity.customProgressView.show()
        else activity.customProgressView.dismiss()
    }
}
