/*
 * Each emission first stores the room data on the activity, then sets the leave button and Lottie
 * animation by role, then compares the current time with chatStartDt to set extraTimeRunning.
 * Last, it posts toggleMic and updateChatStatusView to the UI thread. The activity's chatRoomInfo,
 * binding, dateFormat and extraTimeRunning are shared state, so the two posted calls see the
 * values written earlier in the same emission.
 */
package kr.co.talrera.brandapp.feature.mentoring

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

/** Collects chat room info, configures UI for mentor/mentee, and checks extra time. */
class AudioRoomInfoCollector(
    private val activity: AudioRoomActivity,
) : FlowCollector<AudioChatRoomInfoResponseModel> {

    override suspend fun emit(value: AudioChatRoomInfoResponseModel) {
        // A response with null data is ignored entirely, so the UI, extra-time flag and timer stay
        // as they were.
        value.data?.let {
            // Stored before the checks below, which read the role and start time back through
            // activity.chatRoomInfo.
            activity.chatRoomInfo = it
            // Any role other than the mentor label, including null, gets the mentee setup with an
            // enabled leave button.
            if (activity.chatRoomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                DevLog.i("audioChatRoomInfoResponseModel MENTOR")
                activity.binding.btnLeave.isEnabled = false
                // The mentor's leave button is disabled and gets the audioDisableLeaveBox tint
                // list.
                activity.binding.btnLeave.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.audioDisableLeaveBox)
                activity.binding.soloLottie.setAnimation("mentoring_frame_1_wide.json")
            } else {
                DevLog.i("audioChatRoomInfoResponseModel MENTEE")
                activity.binding.btnLeave.isEnabled = true
                // Clearing the tint undoes a mentor tint left by an earlier emission on the same
                // activity.
                activity.binding.btnLeave.backgroundTintList = null
                activity.binding.soloLottie.setAnimation("mentoring_frame_2_wide.json")
            }

            // 시간체크..
            val currentDate = activity.dateFormat.parse(activity.dateFormat.format(System.currentTimeMillis()))
            // Throws if the room info has no start time. The current time is formatted and parsed
            // back so both dates use the same dateFormat precision.
            val compareStart = activity.dateFormat.parse(activity.chatRoomInfo?.chatStartDt!!)
            val dateDiff = dateDiff(currentDate!!, compareStart!!)
            DevLog.i("audioChatRoomInfoResponseModel diff \t: $dateDiff")
            // 30 * 60 * 1000 is 1,800,000 ms, so a start time more than thirty minutes in the past
            // is only logged here.
            if (dateDiff > 30 * 60 * 1000) {
                // 의심...
                DevLog.i("audioChatRoomInfoResponseModel abusing suspect")
            }

            // A positive difference means the start time has passed, so the room enters extra
            // time. A difference of exactly zero counts as start time.
            if (dateDiff > 0) {
                DevLog.i("audioChatRoomInfoResponseModel extra time")
                // Written before the post below, so toggleMic and updateChatStatusView read the
                // new flag.
                activity.extraTimeRunning = true
            } else {
                DevLog.i("audioChatRoomInfoResponseModel start time")
                activity.extraTimeRunning = false
            }

            // The UI refresh and timer start are posted to the main thread, since emit may run on
            // another dispatcher.
            activity.runOnUiThread {
                // Both run in this order on the main thread, after the room data, button,
                // animation and extra-time flag are all set.
                activity.toggleMic()
                activity.updateChatStatusView()
            }
        }
    }
}
