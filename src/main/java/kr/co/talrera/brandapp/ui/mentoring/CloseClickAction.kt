/*
 * Handles a close click in the audio room by recording the click, choosing the url returned to the
 * caller through setResult, and asking the view model to mark the member as exited. Mentors get
 * the finished url. Other roles get either a review url or an empty url, depending on how the chat
 * start time compares with now.
 */
package kr.co.talrera.brandapp.ui.mentoring

import android.app.Activity
import android.content.Intent

import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.network.repository.MentoringMemRoleType
import kr.co.talrera.brandapp.ui.mentoring.util.MentoringStatusLogger
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private class CloseClickAction(private val activity: AudioRoomActivity) : Function0<Unit> {
    override fun invoke() {
        MentoringStatusLogger.setStatus("clickedClose")
        // Mentors exit only when a room id exists; every other role also exits only when a room id
        // exists.
        if (activity.chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            if (activity.roomInfo?.roomId != null) {
                val data = Intent()
                data.putExtra("url", Const.URL_MENTORING_FINISHED)
                activity.setResult(Activity.RESULT_OK, data)
                // The !! cannot throw here because roomId was checked just above.
                activity.viewModel.setMemberInfo(activity.chatIdx, activity.roomInfo?.roomId!!, "exit")
            }
        } else {
            var currentTime = System.currentTimeMillis()
            // Formatting and then reparsing the current time drops any precision the format lacks,
            // so both dates are compared at the same granularity.
            var now = activity.dateFormat.parse(activity.dateFormat.format(currentTime))
            var diff = now!!.dateDiff(activity.dateFormat.parse(activity.chatRoomInfo?.chatStartDt)!!)
            // A negative dateDiff result selects the review url, which has corsReqNo appended.
            if (diff < 0) {
                DevLog.i("chatStartDt After Review url")
                val data = Intent()
                data.putExtra("url", Const.URL_MENTORING_REVIEW + activity.chatRoomInfo?.corsReqNo.toString())
                activity.setResult(Activity.RESULT_OK, data)
                activity.roomInfo?.roomId?.let { activity.viewModel.setMemberInfo(activity.chatIdx, it, "exit") }
            } else {
                DevLog.i("chatStartDt Before reload url")
                val data = Intent()
                // Non-mentors always get a result set, even when there is no roomId and no exit
                // call is made.
                data.putExtra("url", "")
                activity.setResult(Activity.RESULT_OK, data)
                activity.roomInfo?.roomId?.let { activity.viewModel.setMemberInfo(activity.chatIdx, it, "exit") }
            }
        }
    }
}
