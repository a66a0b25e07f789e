/*
 * Shows the activity's shared progress view when the flow emits true and dismisses it on false.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector

class PreviewProgressVisibilityCollector(private val activity: AudioPreviewActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) activity.customProgressView.show()
        else activity.customProgressView.dismiss()
    }
}
