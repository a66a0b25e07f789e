/*
 * Reports a break-away by the COUNSEL member through the view model, naming the CLIENT member as
 * remaining. It then sets the teller-finished result URL and leaves the audio room.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType

class CounselBreakAwayAction(
    private val activity: FostinyAudioRoomActivity,
    private val roomId: String
) : () -> Unit {
    override fun invoke() {
        // The roles here mirror the client actions: memType is COUNSEL and remainMemNo is
        // clientMemIdx, or empty when that or chatRoomInfo is null. The time sent is progress or
        // remaining millis divided by 1000, chosen by isPostPay.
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
        // Runs after the result URL is set.
        activity.leaveAudioRoom()
    }
}
