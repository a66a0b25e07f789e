package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType

class CounselBreakAwayAlternateAction(
    private val activity: FostinyAudioRoomActivity,
    private val roomId: String
) : () -> Unit {
    /**
     * Same as the counsel break-away: target COUNSEL, sender CLIENT, empty index without chat room
     * info.
     */
    override fun invoke() {
        activity.viewModel.setAudioBreakAwayCall(
            isPostPay = activity.isPostPay,
            conversationRoomNo = activity.conversationRoomNo,
            roomId = roomId,
            targetMemType = FostinyMemType.COUNSEL.label,
            targetMemIdx = activity.chatRoomInfo?.clientMemIdx.orEmpty(),
            sendingMemType = FostinyMemType.CLIENT.label,
            elapsedTime = if (activity.isPostPay) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
            createdAt = System.currentTimeMillis(),
            text = "이탈 확인"
        )

        // The result is set before leaving so it is present on exit.
        activity.setResultTellerFinishedUrl()
        activity.leaveAudioRoom()
    }
}
