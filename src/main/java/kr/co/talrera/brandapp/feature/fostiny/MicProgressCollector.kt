/*
 * Shows or dismisses the activity's progress view to match each emitted visibility flag, exactly
 * as ProgressVisibilityCollector does.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

internal class MicProgressCollector(
    private val activity: FostinyAudioPreviewActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(visible: Boolean) {
        if (visible) activity.customProgressView.show() else activity.customProgressView.dismiss()
    }
}
