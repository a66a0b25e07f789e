/*
 * Sends the CLIENT member's break-away report through the view model, with the COUNSEL member
 * recorded as remaining. It then sets the base result URL and exits the audio room.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType

class ClientBreakAwayAlternateAction(
    private val activity: FostinyAudioRoomActivity,
    private val roomId: String
) : () -> Unit {
    override fun invoke() {
        // The time argument is progressTimeMillis / 1000 for post-pay and remainTimeMillis / 1000
        // otherwise. A missing counselMemIdx falls back to an empty string.
        activity.viewModel.setAudioBreakAwayCall(
            isPostPay = activity.isPostPay(),
            conversationRoomNo = activity.conversationRoomNo,
            memNo = roomId,
            memType = FostinyMemType.CLIENT.label,
            remainMemNo = activity.chatRoomInfo?.counselMemIdx.orEmpty(),
            remainMemType = FostinyMemType.COUNSEL.label,
            remainOrProgressTimeSecond = if (activity.isPostPay()) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
            lastLeaveTimeMillis = System.currentTimeMillis(),
            historyComment = "이탈 확인"
        )

        activity.setResultBaseUrl()
        // Leaving comes last, after the break-away call and the result URL are both set.
        activity.leaveAudioRoom()
    }
}
