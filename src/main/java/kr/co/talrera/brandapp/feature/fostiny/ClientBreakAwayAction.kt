package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType

class ClientBreakAwayAction(
    private val activity: FostinyAudioRoomActivity,
    private val roomId: String
) : () -> Unit {
    /**
     * Sent when the client has left: target is CLIENT, sender COUNSEL, and a missing chat room
     * info yields an empty member index.
     */
    override fun invoke() {
        // Elapsed time is whole seconds, truncated: postpay reports progress, otherwise remaining
        // time, e.g. 125999 ms becomes 125.
        activity.viewModel.setAudioBreakAwayCall(
            isPostPay = activity.isPostPay,
            conversationRoomNo = activity.conversationRoomNo,
            roomId = roomId,
            targetMemType = FostinyMemType.CLIENT.label,
            targetMemIdx = activity.chatRoomInfo?.counselMemIdx.orEmpty(),
            sendingMemType = FostinyMemType.COUNSEL.label,
            elapsedTime = if (activity.isPostPay) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
            createdAt = System.currentTimeMillis(),
            text = "이탈 확인"
        )

        // The result URL is set before leaving so it is in place when the room is exited.
        activity.setResultBaseUrl()
        activity.leaveAudioRoom()
    }
}
