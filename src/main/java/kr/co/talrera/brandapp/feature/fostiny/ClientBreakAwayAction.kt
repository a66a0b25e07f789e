/*
 * Reports a break-away by the CLIENT member through the view model, naming the COUNSEL member as
 * the one remaining. It then sets the base result URL and leaves the audio room.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType

class ClientBreakAwayAction(
    private val activity: FostinyAudioRoomActivity,
    private val roomId: String
) : () -> Unit {
    override fun invoke() {
        // Post-pay sends progressTimeMillis divided by 1000, otherwise remainTimeMillis divided by
        // 1000. A null chatRoomInfo or counselMemIdx sends an empty remainMemNo.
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
        // The result URL is set first, so it is already in place when the room is left.
        activity.leaveAudioRoom()
    }
}
