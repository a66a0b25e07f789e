/*
 * Given a room ID, sets the post-pay order number or review room number as the result, then
 * reports exit_after_break_away status through the view model.
 */
package kr.co.talrera.brandapp.feature.fostiny

class ExitAfterBreakAwayAlternateAction(
    private val activity: FostinyAudioRoomActivity
) : () -> Unit {
    override fun invoke() {
        // Both steps are skipped when roomInfo or its roomId is null. The same id is passed as
        // linkKeyNo.
        activity.roomInfo?.roomId?.also { id ->
            if (activity.isPostPay()) activity.setResultPostpayOrderNo() else activity.setResultReviewRoomNo()
            activity.viewModel.setMemberInfoCall(
                isPostPay = activity.isPostPay(),
                conversationRoomNo = activity.conversationRoomNo,
                linkKeyNo = id,
                status = "exit_after_break_away",
                memType = activity.memType
            )
        }
    }
}
