/*
 * Joins the audio room through the Janus ViewModel when the response carries a room id; otherwise
 * it toasts the server's code and message.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel

internal class RoomInfoCollector(private val activity: FostinyAudioPreviewActivity) :
    FlowCollector<RoomInfoResponseModel> {
    override suspend fun emit(model: RoomInfoResponseModel) {
        val data = model.data
        if (data?.roomId != null) {
            data.roomId?.let { activity.janusViewModel.joinAudioRoom(it) }
        } else {
            // The leading 1 tells this toast apart from RoomJoinCollector's, which starts with 2.
            Toast.makeText(
                activity,
                "1 code = " + model.code + ", msg=" + model.message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
