/*
 * Reacts to each room-info emission by checking its roomStatus against five waiting or active
 * labels and acting for the local member's role. A status outside that set, including a null
 * status or missing data, ends the call only when the local role is counselor; any other role
 * ignores it. For CONVERSATION_ING or CONVERSATION_BEFORE, the local role decides which side is
 * treated as having left: a counselor reports the client's break-away, anyone else reports the
 * counselor's. Each report goes through the activity's view model and is followed by a popup
 * unless the activity is already terminated.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.feature.fostiny.popup.FostinyPopup
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyStatusType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/** 방 상태 FlowCollector — 상담사 종료 / 외부 종료 / 클라이언트·상담사 이탈 처리 */
internal class RoomStatusCollector(
    private val activity: FostinyAudioRoomActivity,
) : FlowCollector<FostinyAudioChatRoomInfoResponseModel> {
    /**
     * Runs once per emitted value, and all the state it reads and changes lives on the activity,
     * so the outcome depends on the activity's current role, timers and termination flag at that
     * moment.
     */
    override suspend fun emit(value: FostinyAudioChatRoomInfoResponseModel) {
        // This is null when the response has no data, and null then fails the membership check
        // below and falls into the end-call branch.
        val status = value.data?.roomStatus
        // These statuses keep the room alive; CREATE, COUNSELOR_WAIT and USER_WAIT pass this check
        // but match neither branch below, so they cause no action at all.
        val validStatuses = setOf(
            FostinyStatusType.COUNSELOR_WAIT.label,
            FostinyStatusType.USER_WAIT.label,
            FostinyStatusType.CONVERSATION_BEFORE.label,
            FostinyStatusType.CONVERSATION_ING.label,
            FostinyStatusType.CREATE.label
        )

        if (status !in validStatuses) {
            // Only the counselor reacts to an ended room; a null chatRoomInfo or any other role
            // goes straight to the return with timers and microphone left as they are.
            if (activity.chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                activity.fostinyStatusLogger.setStatus("receiveEndCall")
                activity.cancelAllTimers()
                activity.audioService?.onTurnOffMic()
                // Waits half a second after muting before leaving; if the collecting coroutine is
                // cancelled during this wait, exitConversation is never reached.
                delay(500)
                activity.exitConversation()
            }
            return
        }

        if (status == FostinyStatusType.CONVERSATION_ING.label) {
            // Timers are stopped for both roles before the report, so the seconds read below are
            // frozen at this moment; the CONVERSATION_BEFORE branch leaves timers running.
            activity.cancelAllTimers()
            // A counselor seeing this status reports the client as the departed member and itself
            // as the remaining one; the else branch mirrors this with the roles swapped.
            if (activity.chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                try {
                    activity.fostinyStatusLogger.setStatus("clientlLeaves")
                    val clientIdx = activity.chatRoomInfo?.clientMemIdx
                    // Without a client index nothing is reported and no popup appears, though the
                    // timers above are already cancelled.
                    if (clientIdx != null) {
                        // SimpleDateFormat.parse can throw ParseException; the surrounding catch
                        // then logs it and skips both the report and the popup.
                        val dateFormat = activity.simpleDateFormat.parse(
                            activity.simpleDateFormat.format(System.currentTimeMillis())
                        )
                        val nowDateFormat = activity.simpleDateFormat.format(dateFormat)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        // remainOrProgressTimeSecond takes elapsed time for post-pay and remaining
                        // time otherwise, converted from milliseconds, e.g. 90000 ms becomes 90; a
                        // null counselor index is sent as an empty string.
                        activity.viewModel.setAudioBreakAwayCall(
                            isPostPay = activity.isPostPay(),
                            conversationRoomNo = activity.conversationRoomNo,
                            memNo = clientIdx,
                            memType = FostinyMemType.CLIENT.label,
                            remainMemNo = activity.chatRoomInfo?.counselMemIdx ?: "",
                            remainMemType = FostinyMemType.COUNSEL.label,
                            remainOrProgressTimeSecond = if (activity.isPostPay()) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
                            lastLeaveTimeMillis = System.currentTimeMillis()
                        )
                        // The report is sent even when the activity is terminated; only the popup
                        // is suppressed.
                        if (!activity.isTerminated) {
                            // ClientBreakAwayAction is built and invoked only when the popup's
                            // callback fires, not when the popup is created.
                            FostinyPopup.popupUnexpectedShutdown(activity) {
                                ClientBreakAwayAction(activity, clientIdx)()
                            }.show()
                        }
                    }
                } catch (e: Exception) {
                    // Any exception from formatting, the view-model call or popup creation is
                    // logged and swallowed, so the collector keeps receiving later statuses.
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            } else {
                // Reached for every role other than counselor, including when chatRoomInfo is
                // null.
                try {
                    activity.fostinyStatusLogger.setStatus("counselLeaves")
                    val counselIdx = activity.chatRoomInfo?.counselMemIdx
                    if (counselIdx != null) {
                        val dateFormat = activity.simpleDateFormat.parse(
                            activity.simpleDateFormat.format(System.currentTimeMillis())
                        )
                        val nowDateFormat = activity.simpleDateFormat.format(dateFormat)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        activity.viewModel.setAudioBreakAwayCall(
                            isPostPay = activity.isPostPay(),
                            conversationRoomNo = activity.conversationRoomNo,
                            memNo = counselIdx,
                            memType = FostinyMemType.COUNSEL.label,
                            remainMemNo = activity.chatRoomInfo?.clientMemIdx ?: "",
                            remainMemType = FostinyMemType.CLIENT.label,
                            remainOrProgressTimeSecond = if (activity.isPostPay()) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
                            lastLeaveTimeMillis = System.currentTimeMillis()
                        )
                        if (!activity.isTerminated) {
                            // Unlike the counselor side, this popup gets the pay mode and
                            // real-time flag plus two actions: one bound to the counselor index,
                            // the other only to the activity.
                            FostinyPopup.popupReconnectAfterUnexpectedShutdown(
                                activity, activity.isPostPay(), activity.isNonRealtime(),
                                CounselBreakAwayAction(activity, counselIdx),
                                ExitAfterBreakAwayAction(activity)
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            }
        } else if (status == FostinyStatusType.CONVERSATION_BEFORE.label) {
            // Same role split as CONVERSATION_ING, but no timers are cancelled, no status is
            // logged and the Alternate action classes are used instead.
            if (activity.chatRoomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                try {
                    val clientIdx = activity.chatRoomInfo?.clientMemIdx
                    if (clientIdx != null) {
                        val dateFormat = activity.simpleDateFormat.parse(
                            activity.simpleDateFormat.format(System.currentTimeMillis())
                        )
                        val nowDateFormat = activity.simpleDateFormat.format(dateFormat)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        activity.viewModel.setAudioBreakAwayCall(
                            isPostPay = activity.isPostPay(),
                            conversationRoomNo = activity.conversationRoomNo,
                            memNo = clientIdx,
                            memType = FostinyMemType.CLIENT.label,
                            remainMemNo = activity.chatRoomInfo?.counselMemIdx ?: "",
                            remainMemType = FostinyMemType.COUNSEL.label,
                            remainOrProgressTimeSecond = if (activity.isPostPay()) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
                            lastLeaveTimeMillis = System.currentTimeMillis()
                        )
                        if (!activity.isTerminated) {
                            FostinyPopup.popupUnexpectedShutdown(activity) {
                                // Invokes ClientBreakAwayAlternateAction rather than
                                // ClientBreakAwayAction when the popup callback fires.
                                ClientBreakAwayAlternateAction(activity, clientIdx)()
                            }.show()
                        }
                    }
                } catch (e: Exception) {
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            } else {
                try {
                    val counselIdx = activity.chatRoomInfo?.counselMemIdx
                    if (counselIdx != null) {
                        val dateFormat = activity.simpleDateFormat.parse(
                            activity.simpleDateFormat.format(System.currentTimeMillis())
                        )
                        val nowDateFormat = activity.simpleDateFormat.format(dateFormat)
                        DevLog.i("leaveCheckStatusAndActionResponseModel nowDateFormat = $nowDateFormat")
                        activity.viewModel.setAudioBreakAwayCall(
                            isPostPay = activity.isPostPay(),
                            conversationRoomNo = activity.conversationRoomNo,
                            memNo = counselIdx,
                            memType = FostinyMemType.COUNSEL.label,
                            remainMemNo = activity.chatRoomInfo?.clientMemIdx ?: "",
                            remainMemType = FostinyMemType.CLIENT.label,
                            remainOrProgressTimeSecond = if (activity.isPostPay()) activity.progressTimeMillis / 1000 else activity.remainTimeMillis / 1000,
                            lastLeaveTimeMillis = System.currentTimeMillis()
                        )
                        if (!activity.isTerminated) {
                            // Same popup as the in-conversation case, wired to the Alternate
                            // action pair.
                            FostinyPopup.popupReconnectAfterUnexpectedShutdown(
                                activity, activity.isPostPay(), activity.isNonRealtime(),
                                CounselBreakAwayAlternateAction(activity, counselIdx),
                                ExitAfterBreakAwayAlternateAction(activity)
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // As above, a failure here only logs, and the later valid statuses are still
                    // handled normally.
                    DevLog.i("leaveCheckStatusAndActionResponseModel exception = $e")
                }
            }
        }
    }
}
