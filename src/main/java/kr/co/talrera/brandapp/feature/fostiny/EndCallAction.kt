/*
 * Handles the end-call button. It logs the click, stores where the activity should go next as its
 * result, then reports an "exit" through the view model. Counselors get the counselor-finished
 * result. Other roles branch on comparing the current date with the conversation start: one case
 * saves a postpay or review target, the other saves a reload result. Each branch sends exit only
 * when the room and its room id are known.
 */
package kr.co.talrera.brandapp.feature.fostiny

import android.app.Activity
import android.content.Intent
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff

/** 종료 버튼 클릭 처리: 결과 이동 정보 저장 후 퇴장 정보 전송. */
internal class EndCallAction(
    private val activity: FostinyAudioRoomActivity,
) : () -> Unit {
    override fun invoke() {
        activity.fostinyStatusLogger.setStatus("clickEndCall")

        // Here both the result and the exit call sit inside the room id check, so a missing room
        // leaves neither set.
        if (activity.chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
            activity.roomInfo?.let { roomInfo ->
                roomInfo.roomId?.let { roomId ->
                    //공고관리 상담결과 설정
                    activity.setResultCounselorFinishedUrl()

                    // Progress time is sent in whole seconds, so 90500 ms becomes 90.
                    activity.viewModel.setMemberInfoCall(
                        activity.isPostPay(),
                        activity.conversationRoomNo,
                        roomId,
                        "exit",
                        activity.memType,
                        progressTime = if (activity.progressTimeMillis != 0L
                        ) activity.progressTimeMillis / 1000 else 0,
                        exitReason = "종료버튼클릭",
                    )
                }
            }
        } else {
            // Formatting now and parsing it back drops any fields the pattern lacks, so the
            // comparison uses the same precision as the parsed start time.
            val format = activity.simpleDateFormat.parse(
                activity.simpleDateFormat.format(
                    System.currentTimeMillis(),
                ),
            )
            val birth = activity.simpleDateFormat.parse(activity.chatRoomInfo?.conversationStartDtm)
            // If either parse result is null, checkNotNull stops here with an
            // IllegalStateException.
            checkNotNull(format)
            checkNotNull(birth)
            // A negative dateDiff selects the review path; zero or positive selects the reload
            // path.
            if (format.dateDiff(birth) < 0L) {
                DevLog.i("chatStartDt After Review url")

                //후기작성 이동정보 저장
                if (activity.isPostPay()) {
                    activity.setResultPostpayOrderNo()
                } else {
                    activity.setResultReviewRoomNo()
                }

                // exit is sent only when roomInfo and its roomId are available.
                activity.roomInfo?.roomId?.let { roomId ->
                    activity.viewModel.setMemberInfoCall(
                        activity.isPostPay(),
                        activity.conversationRoomNo,
                        roomId,
                        "exit",
                        activity.memType,
                        progressTime = if (activity.progressTimeMillis != 0L
                        ) activity.progressTimeMillis / 1000 else 0,
                        exitReason = "종료버튼클릭",
                    )
                }
            } else {
                DevLog.i("chatStartDt Before reload url")

                //리로드 이동정보 저장
                val intent = Intent()
                intent.putExtra("url", "")
                // This result is set even when the exit call below is skipped.
                activity.setResult(Activity.RESULT_OK, intent)

                activity.roomInfo?.roomId?.let { roomId ->
                    activity.viewModel.setMemberInfoCall(
                        activity.isPostPay(),
                        activity.conversationRoomNo,
                        roomId,
                        "exit",
                        activity.memType,
                        progressTime = if (activity.progressTimeMillis != 0L
                        ) activity.progressTimeMillis / 1000 else 0,
                        exitReason = "종료버튼클릭",
                    )
                }
            }
        }
    }
}
