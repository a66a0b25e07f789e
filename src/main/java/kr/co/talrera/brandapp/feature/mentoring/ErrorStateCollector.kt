/*
 * Passes every non-null Janus error state from the flow to handleJanusError on the activity and
 * drops null values.
 */
package kr.co.talrera.brandapp.feature.mentoring

import kotlinx.coroutines.flow.FlowCollector

class ErrorStateCollector(private val activity: AudioPreviewActivity) : FlowCollector<JanusViewModel.ErrorState?> {
    override suspend fun emit(value: JanusViewModel.ErrorState?) {
        value?.let { activity.handleJanusError(it) }
    }
}
