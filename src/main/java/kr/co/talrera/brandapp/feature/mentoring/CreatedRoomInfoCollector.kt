/*
 * Turns a create-room response into the next step: a non-null roomId goes to the activity's
 * janusViewModel.joinAudioRoom. Null data and a null roomId both fall through to the toast.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel

/**
 * A room id in the response leads to joining the audio room; without one, the code and message are
 * shown instead.
 */
class CreatedRoomInfoCollector(private val activity: AudioPreviewActivity) : FlowCollector<RoomInfoResponseModel> {
    override suspend fun emit(value: RoomInfoResponseModel) {
        val data = value.data
        if (data?.roomId != null) {
            // The second let re-reads roomId because it is a mutable property, so the smart cast
            // from the check above does not hold.
            data.roomId?.let { activity.janusViewModel.joinAudioRoom(it) }
        } else {
            // A short toast is the only feedback, and nothing is retried.
            Toast.makeText(activity, "1 code = ${value.code}, msg=${value.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
