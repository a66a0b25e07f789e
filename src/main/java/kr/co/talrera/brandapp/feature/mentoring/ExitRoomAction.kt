/*
 * When roomId is known, returns RESULT_OK with the mentoring-finished URL as "url" and reports
 * "exit" for this chat and room to the view model. Without a roomId it does nothing.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.content.Intent
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst

/**
 * 방 나가기 액션
 */
internal class ExitRoomAction(private val activity: AudioRoomActivity) : () -> Unit {
    override fun invoke() {
        activity.roomInfo?.roomId?.let { roomId ->
            val activityResult = Intent()
            activityResult.putExtra(
                "url",
                activity.appConfig.mentoringBaseUrl() + FrameworkConst.URL_MENTORING_FINISHED
            )
            // The activity result is set before the view model call, in the same order
            // CloseClickAction uses.
            activity.setResult(android.app.Activity.RESULT_OK, activityResult)
            activity.audioRoomViewModel.setMemberInfo(
                activity.chatIdx,
                roomId,
                "exit"
            )
        }
    }
}
