/*
 * Forwards each audio-room event that a flow emits into the activity's handleEvent, suspending
 * until that handling returns.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.feature.fostiny.state.FostinyAudioRoomEvent

private class EventForwarder(
    private val activity: FostinyAudioRoomActivity,
) : FlowCollector<FostinyAudioRoomEvent> {
    override suspend fun emit(value: FostinyAudioRoomEvent) {
        activity.handleEvent(value)
    }
}
