/*
 * If the activity has a room ID, stores a result and reports exit_after_break_away status for the
 * activity's memType through the view model.
 */
package kr.co.talrera.brandapp.feature.fostiny

class ExitAfterBreakAwayAction(
    private val activity: FostinyAudioRoomActivity
) : () -> Unit {
    override fun invoke() {
        // With a null roomInfo or roomId, nothing runs. Otherwise post-pay stores the order number
        // and other rooms store the review room number.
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
