/*
 * Drives the audio room activity's progress overlay from a Boolean flow and acts on every value,
 * including repeats. It touches the view directly, so the flow must be collected on the main
 * thread.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector

/**
 * `FlowCollector<Boolean>` that shows or dismisses the activity's
 * loading overlay (`customProgressView`).
 */
internal class RoomProgressVisibilityCollector(
    private val activity: FostinyAudioRoomActivity
) : FlowCollector<Boolean> {

    /**
     * Each emission maps directly onto the overlay, with true showing it and false dismissing it.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.customProgressView.show()
        } else {
            activity.customProgressView.dismiss()
        }
    }
}
