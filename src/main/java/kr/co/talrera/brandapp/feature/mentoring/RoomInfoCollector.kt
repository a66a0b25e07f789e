/*
 * Reacts to each room-info response for the audio preview screen. It stores the data on the
 * activity, sends the entrance log, tags Crashlytics and then decides whether the room can still
 * be entered. A finished room, a stale last leave, an elapsed end time or an elapsed start window
 * each end in showMentoringFinishedDialog, a status tag and an early return. Otherwise it may open
 * the pre-notice screen and styles the enter button by role and linkKeyNo. It reads and writes the
 * shared activity fields roomInfo, pendingExit and joinPending, so repeated emissions depend on
 * those flags.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.content.Intent
import android.graphics.Color
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.Date

import kotlinx.coroutines.flow.FlowCollector

import kr.co.talrera.brandapp.feature.mentoring.alert.PreNoticeDialogActivity
import kr.co.talrera.brandapp.feature.mentoring.databinding.ActivityAudioPreviewBinding
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringChatStatusType
import kr.co.talrera.brandapp.libraries.framework.mentoring.MentoringMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

internal class RoomInfoCollector(
    private val activity: AudioPreviewActivity
) : FlowCollector<AudioChatRoomInfoResponseModel>
{
    /**
     * This reads through the activity on every access instead of caching, so it uses whatever
     * binding the activity holds when emit runs.
     */
    private val binding: ActivityAudioPreviewBinding
        get() = activity.binding

    override suspend fun emit(value: AudioChatRoomInfoResponseModel)
    {
        // roomInfo is assigned first, so code that reads activity.roomInfo, such as the extras in
        // RoomJoinInfoCollector, sees the latest data even when emit returns early.
        activity.roomInfo = value.data
        // The local copy lets the null check below smart-cast, because the activity property is
        // mutable.
        val roomInfo = activity.roomInfo
        // Any exception from the entrance log or the Crashlytics calls is swallowed here, so the
        // access checks below still run.
        try
        {
            // pendingExit stays false until one emit reaches its last line. The entrance log is
            // therefore sent on the first pass and on any pass that followed an early return.
            if (!activity.pendingExit) {
                activity.audioPreviewViewModel.setPreRoomInfo(
                    activity.chatIdx,
                    activity.preferences.memIdx,
                    "pre_room_entrance"
                )
            }

            // Crashlytics keys tag later crash reports with the page, user and room. mem_type is
            // "mentor" only when selMemRole equals the MENTOR label and "mentee" otherwise.
            FirebaseCrashlytics.getInstance().also { cr ->
                cr.setCustomKey("page", "preview")
                cr.setCustomKey("userName", activity.preferences.userName)
                cr.setCustomKey("mem_idx", activity.preferences.memIdx)
                if (activity.roomInfo?.selMemRole == MentoringMemRoleType.MENTOR.label) {
                    cr.setCustomKey("mem_type", "mentor")
                } else {
                    cr.setCustomKey("mem_type", "mentee")
                }
                cr.setCustomKey("room_no", activity.chatIdx)
            }

        }catch (_: Exception){}
        
        // A null payload disables the enter button, styles it off, sets the detail text and logs
        // "wrongApproach". There is no return here, so pendingExit is still set at the end.
        if (roomInfo == null)
        {
            binding.enterRoom.text = "입장불가"
            binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
            binding.enterRoom.backgroundTintList =
                ContextCompat.getColorStateList(activity, R.color.audioBoxDisableColor)
            binding.enterRoom.isEnabled = false

            binding.tvDescriptionDetail.text =
                "대화를 신청한 계정이 아닙니다. 대화방은 본인이 신청 및 수락한 계정만 입장 가능합니다."
            activity.mentoringStatusLogger.setStatus("wrongApproach")
        }
        else
        {
            // A finished chat logs "end_chat_pop_click", shows the finished dialog and returns
            // before any date parsing.
            if (roomInfo.chatStatus == MentoringChatStatusType.CONVERSATION_FINISH.label)
            {
                activity.audioPreviewViewModel.setPreRoomInfo(
                    activity.chatIdx,
                    activity.preferences.memIdx,
                    "end_chat_pop_click"
                )
                activity.showMentoringFinishedDialog("대화방이 종료되었습니다. 입장이 불가하여 종료된 대화내역 페이지로 이동합니다.")
                activity.mentoringStatusLogger.setStatus("endTalk")
                return
            }
            else
            {
                val chatStartDt: Date
                // If chatStartDt cannot be parsed, a toast shows the raw value and emit returns,
                // which leaves the button state and pendingExit as they were.
                try
                {
                    chatStartDt = activity.dateFormat.parse(roomInfo.chatStartDt)
                }
                catch (e: Exception)
                {
                    Toast.makeText(
                        activity,
                        "대화 시작시간에 문제가 있어 진행할수 없습니다. Date = ${roomInfo.chatStartDt}",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // When a last-leave time is present (non-null and non-empty), two checks apply:
                // the gap since that leave, and the gap to chatEndDt shifted by
                // addMinuteByDate(10).
                if (roomInfo.lastLeveDtm != null && roomInfo.lastLeveDtm != ""){
                    // Formatting the current millis and parsing them back trims now to the
                    // precision of dateFormat, so it matches the precision of the parsed server
                    // times.
                    var now = activity.dateFormat.parse(
                        activity.dateFormat.format(System.currentTimeMillis())
                    )

                    val lastLeveDtm = activity.dateFormat.parse(roomInfo.lastLeveDtm)

                    val startDtmDiff = lastLeveDtm.dateDiff(now)

                    val endDt = activity.dateFormat.parse(roomInfo.chatEndDt)
                    val endDtmDiff = now.dateDiff(endDt.addMinuteByDate(10))

                    // The threshold is 1000*60*5 = 300000 in the units dateDiff returns, and the
                    // status tag calls it five minutes. This check runs first, so exceeding it
                    // ends the room even when the end-time check would pass.
                    if (startDtmDiff > (1000 * 60 * 5))
                    {
                        activity.audioPreviewViewModel.setPreRoomInfo(
                            activity.chatIdx,
                            activity.preferences.memIdx,
                            "end_chat_pop_click"
                        )

                        DevLog.i("ㅣastDtm dateDiff = ${startDtmDiff}")
                        activity.showMentoringFinishedDialog("대화방이 종료되었습니다. 입장이 불가하여 종료된 대화내역 페이지로 이동합니다.")
                        activity.mentoringStatusLogger.setStatus("passedFiveMinutesLeave")
                        return
                    }

                    // A negative endDtmDiff ends the room with the time-exceeded message and sets
                    // "passedEndTime".
                    if (endDtmDiff < 0)
                    {
                        activity.audioPreviewViewModel.setPreRoomInfo(
                            activity.chatIdx,
                            activity.preferences.memIdx,
                            "end_chat_pop_click"
                        )
                        DevLog.i("endDt10MinuteDiff = ${endDtmDiff}")
                        activity.showMentoringFinishedDialog("대화 가능 시간을 초과하여 자동 종료됩니다")
                        activity.mentoringStatusLogger.setStatus("passedEndTime")
                        return
                    }
                }
                else
                {
                    // 5분지나면 입장불가 처리
                    val expiredDtm = chatStartDt.addMinuteByDate(5)

                    // expiredDtm is chatStartDt moved by addMinuteByDate(5). It is also
                    // round-tripped through dateFormat, so both sides of the diff share one
                    // precision.
                    val now = activity.dateFormat.parse(
                        activity.dateFormat.format(System.currentTimeMillis())
                    )
                    val secondDiff = now.dateDiff(
                        activity.dateFormat.parse(
                            activity.dateFormat.format(
                                expiredDtm
                            )
                        )
                    )
                    // A negative secondDiff logs "un_cre_chat_pop_click", shows the no-show dialog
                    // and sets "noStartPassedFiveMinutes".
                    if (secondDiff < 0)
                    {
                        activity.audioPreviewViewModel.setPreRoomInfo(
                            activity.chatIdx,
                            activity.preferences.memIdx,
                            "un_cre_chat_pop_click"
                        )
                        activity.showMentoringFinishedDialog(
                            "노쇼로 인해 대화방이 종료되었습니다." +
                                    " 노쇼 당사자에겐 마일리지 미지급 또는 환불 불가 처리될 예정이며," +
                                    " 노쇼를 반복하는 사용자에겐 별도 패널티가 부과될 예정입니다."
                        )
                        activity.mentoringStatusLogger.setStatus("noStartPassedFiveMinutes")
                        return
                    }
                }

                // This line is reached only when no check returned. isEnabled stays true in every
                // branch below, and those branches change only the text, color and tint.
                binding.enterRoom.isEnabled = true

                // The pre-notice screen opens only while joinPending is false, and never when
                // preferences.mentoringCheckEnterChatIdx already equals this chatIdx. joinPending
                // is set right after launch, so a later emission does not stack a second screen.
                if(!activity.joinPending && activity.preferences.mentoringCheckEnterChatIdx != activity.chatIdx) {
                    val intent = Intent(activity, PreNoticeDialogActivity::class.java).apply {
                        // The nickname extra is mentorNickName when selMemRole equals the MENTOR
                        // label and menteeNickName otherwise.
                        this.putExtra("nickname",
                            if (roomInfo.selMemRole ==  MentoringMemRoleType.MENTOR.label)
                                roomInfo.mentorNickName
                            else
                                roomInfo.menteeNickName
                        )
                        this.putExtra("chatIdx", activity.chatIdx)
                    }
                    activity.startActivityForResult(intent, 2)
                    activity.joinPending = true
                }

                // now is recomputed here because the earlier values are scoped to the branches
                // above.
                val now = activity.dateFormat.parse(
                    activity.dateFormat.format(System.currentTimeMillis())
                )

                val chatStartDtDifference: Long = now.dateDiff(chatStartDt)
                // A positive difference selects the first detail message, and zero or negative
                // selects the second. Both are drawn in #D63131 unless the mentee branch below
                // replaces them.
                if (chatStartDtDifference > 0)
                {
                    binding.tvDescriptionDetail.text = "멘토가 대화방에 입장한 뒤에 멘티도 입장 가능해요"
                }
                else
                {
                    binding.tvDescriptionDetail.text =
                        "5분 뒤에도 멘토가 입장하지 않으면,\n자동 종료 및 환불이 진행될 예정이에요."
                }

                binding.tvDescriptionDetail.setTextColor(
                    Color.parseColor("#D63131")
                )

                // Mentors always get the enabled style. Mentees get it only when linkKeyNo is
                // non-null and non-empty, and that case also replaces the detail text in #4876EF.
                // Otherwise the button is styled as waiting.
                if (roomInfo.selMemRole ==  MentoringMemRoleType.MENTOR.label)
                {
                    binding.enterRoom.text = "입장하기"
                    binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                    binding.enterRoom.backgroundTintList =
                        ContextCompat.getColorStateList(activity, R.color.audioBoxEnableColor)
                }
                else
                {
                    if (roomInfo.linkKeyNo != null && (roomInfo.linkKeyNo != "")) {
                        binding.enterRoom.text = "입장하기"
                        binding.enterRoom.setTextColor(Color.parseColor("#ffffff"))
                        binding.enterRoom.backgroundTintList =
                            ContextCompat.getColorStateList(activity, R.color.audioBoxEnableColor)

                        binding.tvDescriptionDetail.text =
                            "멘토가 대화방을 만들었어요. 지금 바로 입장해주세요."

                        binding.tvDescriptionDetail.setTextColor(Color.parseColor("#4876EF"))
                    }
                    else {
                        binding.enterRoom.text = "멘토를 기다리는 중"
                        binding.enterRoom.setTextColor(Color.parseColor("#B4C0D3"))
                        binding.enterRoom.backgroundTintList =
                            ContextCompat.getColorStateList(activity, R.color.audioBoxDisableColor)
                    }

                }

            }
        }

        // This marks a completed pass, so later emissions skip the entrance log. Each early return
        // above skips this line.
        activity.pendingExit = true
    }
}
