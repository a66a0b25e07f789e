/*
 * Sends the COUNSEL member's break-away report through the view model, listing the CLIENT member
 * as remaining. It then stores the teller-finished result URL and exits the audio room.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType

class CounselBreakAwayAlternateAction(
    private val activity: FostinyAudioRoomActivity,
    private val roomId: String
) : () -> Unit {
    override fun invoke() {
        // The seconds value comes from progressTimeMillis when post-pay, else from
        // remainTimeMillis, each divided by 1000. A null clientMemIdx or chatRoomInfo sends an
        // empty remainMemNo.
        activity.viewModel.setAudioBreakAwayCall(
            isPostPay = activity.isPostPay(),
            conversationRoomNo = activity.conversationRoomNo,
            memNo = roomId,
            memType = FostinyMemType.COUNSEL.label,
            remainMemNo = activity.chatRoomInfo?.clientMemIdx.orEmpty(),
            remainMemType = FostinyMemType.CLIENT.label,
            remainOrProgressTimeSecond = if (activity.isPostPay()) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
            lastLeaveTimeMillis = System.currentTimeMillis(),
            historyComment = "이탈 확인"
        )

        activity.setResultTellerFinishedUrl()
        // The exit follows both the report and the result URL.
        activity.leaveAudioRoom()
    }
}
