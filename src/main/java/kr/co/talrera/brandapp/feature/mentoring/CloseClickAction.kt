/*
 * Handles the close button by recording "clickedClose", setting an activity result Intent with a
 * "url" extra, and asking the view model to mark the member as "exit" in the room. For the mentor
 * role the URL is the mentoring-finished page. For others it is either a review URL or an empty
 * one, depending on how the current time compares with chatStartDt.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.content.Intent
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff

/**
 * Close 버튼 클릭 액션
 */
internal class CloseClickAction(private val activity: AudioRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.mentoringStatusLogger.setStatus("clickedClose")
        // In the mentor branch nothing is done, not even setting the result, when roomId is null.
        if (activity.chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
            activity.roomInfo?.roomId?.let { roomId ->
                val activityResult = Intent()
                activityResult.putExtra(
                    "url",
                    activity.appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED
                )
                activity.setResult(android.app.Activity.RESULT_OK, activityResult)
                activity.audioRoomViewModel.setMemberInfo(
                    activity.chatIdx,
                    roomId,
                    "exit"
                )
            }
        } else {
            // Round-tripping the current time through dateFormat gives a Date at that format's
            // precision, so it compares on the same footing as the parsed chatStartDt.
            val nowDate =
                activity.dateFormat.parse(activity.dateFormat.format(System.currentTimeMillis()))
            val chatStartDate =
                activity.dateFormat.parse(activity.chatRoomInfo?.chatStartDt)

            // The !! on both parsed dates throws if either is null. A negative dateDiff picks the
            // review URL, and any other value picks the empty URL.
            if (nowDate!!.dateDiff(chatStartDate!!) < 0) {
                DevLog.i("chatStartDt After Review url")
                val activityResult = Intent()
                // The URL is built as base + review path + corsReqNo + "&completeNow=1", so a
                // corsReqNo of 57 ends in "57&completeNow=1".
                activityResult.putExtra(
                    "url",
                    activity.appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_REVIEW + activity.chatRoomInfo?.corsReqNo.toString() + "&completeNow=1"
                )
                // Here the result is set whether or not roomId exists, and only the exit call
                // depends on it.
                activity.setResult(android.app.Activity.RESULT_OK, activityResult)
                activity.roomInfo?.roomId?.let { roomId ->
                    activity.audioRoomViewModel.setMemberInfo(
                        activity.chatIdx,
                        roomId,
                        "exit"
                    )
                }
            } else {
                // As in the mentor branch, exit is sent only when a room id exists.
                DevLog.i("chatStartDt Before reload url")
                val activityResult = Intent()
                // An empty url extra still comes back with RESULT_OK.
                activityResult.putExtra("url", "")
                activity.setResult(android.app.Activity.RESULT_OK, activityResult)
                activity.roomInfo?.roomId?.let { roomId ->
                    activity.audioRoomViewModel.setMemberInfo(
                        activity.chatIdx,
                        roomId,
                        "exit"
                    )
                }
            }
        }
    }
}
