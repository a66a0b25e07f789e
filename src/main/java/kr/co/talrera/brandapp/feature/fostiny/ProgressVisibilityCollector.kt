/*
 * Mirrors each emitted Boolean onto the activity's progress view: true shows it, false dismisses
 * it.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressVisibilityCollector(
    private val activity: FostinyAudioPreviewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(visible: Boolean) {
        if (visible) activity.customProgressView.show() else activity.customProgressView.dismiss()
    }
}
