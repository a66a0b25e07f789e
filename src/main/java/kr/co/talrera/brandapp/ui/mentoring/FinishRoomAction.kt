/*
 * When the room has a roomId, returns the finished url to the caller and requests an exit for this
 * member. Without a roomId it does nothing and sets no result.
 */
package kr.co.talrera.brandapp.ui.mentoring

import android.app.Activity
import android.content.Intent

import kr.co.talrera.brandapp.constants.Const

private class FinishRoomAction(private val activity: AudioRoomActivity) : Function0<Unit> {
    override fun invoke() {
        activity.roomInfo?.roomId?.let {
            val data = Intent()
            data.putExtra("url", Const.URL_MENTORING_FINISHED)
            activity.setResult(Activity.RESULT_OK, data)
            activity.viewModel.setMemberInfo(activity.chatIdx, it, "exit")
        }
    }
}
