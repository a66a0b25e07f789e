/*
 * Builds the notice and confirmation dialogs for calls and counselling sessions. Each method
 * configures a BaseAlertDialog.Builder with a title, a body, a confirm button, a cancel button and
 * their listeners, then returns the result of build(). Most methods also add an auto-close
 * countdown. When the dialog is shown, a coroutine on the main dispatcher relabels the confirm
 * button once per second, then dismisses the dialog and calls okListener. That coroutine is stored
 * in the one shared job field, and the cancel listener cancels it before dismissing, so okListener
 * runs once per dialog. The Boolean parameters change only titles, body text and button labels.
 */
package kr.co.talrera.brandapp.feature.fostiny.popup

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.libraries.components.dialog.BaseAlertDialog

/**
 * The only state is job, which every countdown dialog's show listener overwrites and every
 * countdown dialog's cancel listener cancels. If a second countdown dialog is shown while one is
 * open, job refers only to the later countdown, and a cancel press on either dialog cancels that
 * later one.
 */
object FostinyPopup {

    // 자동 닫힘 카운트다운 작업
    internal var job: Job? = null

    /** 단순 알림 팝업 */
    fun etcDialog(
        activity: Activity,
        title: String,
        message: String,
        okListener: (() -> Unit)? = null
    ): BaseAlertDialog {
        // The confirm button is disabled and has no listener, so the cancel button, labelled 확인,
        // is the one control that acts. It dismisses the dialog and then calls okListener, so with
        // a null okListener it only closes the dialog.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = title }
            withBody { text = message }
            withConfirmButton {
                isEnabled = false
            }
            setCancelButton {
                text = "확인"
            }
            setCancelListener { dialog ->
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 호출 종료 팝업(수동) */
    fun popupManualTermination(
        activity: Activity,
        isPostPayment: Boolean = false,
        isReservationMethod: Boolean = false,
        under10MinuteBasicCash: Long = 0L, // 호출 10분 미만시 기본요금
        isUnder10Minute: Boolean = true, // 호출 10분 미만 여부
        okListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ): BaseAlertDialog {
        // Confirm dismisses and then calls okListener; cancel dismisses and then calls
        // cancelListener. Because dismiss comes first in both listeners, each callback runs with
        // the dialog already closed.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle {
                // The fee title appears only when isPostPayment and isUnder10Minute are both true.
                // The defaults (false, true) therefore give the plain 호출 종료 title.
                text = if (isPostPayment && isUnder10Minute)
                    "취소수수료 안내" else "호출 종료"
            }
            withBody {
                // Only the post-payment, under-ten-minute case shows the fee text. That text
                // inserts under10MinuteBasicCash as a plain Long with no digit grouping, so 3000L
                // renders as (3000원). Post-payment at ten minutes or more gets the same review
                // text as the non-post-payment branch.
                if(isPostPayment) {
                    if(!isUnder10Minute) {
                        text = "남겨주신 사유를 바탕으로\n검토 후 취소 조치 후\n상담사가 유선 연락 예정입니다."
                    } else {
                        text = "고객님께서 호출을 취소하신 경우\n(${under10MinuteBasicCash}원) 이하로 이미 발생한\n기본 운행 비용이 있는 경우(10분 미만)\n차감 비용 이후 남은 금액을\n고객님의 도우미 ID 계좌에 입금해드립니다.\n(15일 이내 미송금시 자동 소멸)"
                    }
                } else {
                    text = "남겨주신 사유를 바탕으로\n검토 후 취소 조치 후\n상담사가 유선 연락 예정입니다."
                }
            }
            withConfirmButton {
                // The confirm label follows isPostPayment alone and ignores isUnder10Minute, so a
                // post-payment call over ten minutes still shows 입력하기.
                text = if(isPostPayment) "입력하기" else "확인"
            }
            setCancelButton {
                text = "취소"
            }
            setConfirmListener { dialog ->
                dialog.dismiss()
                okListener?.invoke()
            }
            setCancelListener { dialog ->
                dialog.dismiss()
                cancelListener?.invoke()
            }
            build()
        }
    }

    /** 호출 종료 팝업(자동) */
    fun popupAutoTermination(
        activity: Activity,
        isPostPayment: Boolean = false,
        isReservationMethod: Boolean = false,
        autoCloseDelay: Long = 5000L,
        okListener: (() -> Unit)? = null
    ): BaseAlertDialog {
        // The countdown length is autoCloseDelay divided by 1000 with integer division. The
        // default 5000 gives five ticks, 확인 (5초) down to 확인 (1초), before closing. 2500 gives two
        // ticks and closes after about two seconds. Any value under 1000 gives an empty range, so
        // the dialog closes right after it is shown.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle {
                text = "호출 종료"
            }
            withBody {
                if(isPostPayment) {
                    text = "배차 후 3분간 상담사와 연결이 되지 않아\n호출이 종료되었습니다.\n지속적으로 문제가 발생되는 경우\n1:1문의 또는 고객센터에 문의 주세요.\n배차 상담사의 네트워크 문제일 경우\n위 조치를 취하면 정상적 연결이 가능합니다."
                } else {
                    text = "배차 후 3분간 상담사와 연결이 되지 않아\n호출이 종료되었습니다.\n지속적으로 문제가 발생되는 경우\n1:1문의 또는 고객센터에 문의 주세요.\n배차 상담사의 네트워크 문제일 경우\n위 조치를 취하면 정상적 연결이 가능합니다."
                }

            }
            // The disabled confirm button serves only as the countdown label. The cancel button,
            // although labelled 취소, calls the same okListener as the timer.
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton {
                text = "취소"
            }
            // The countdown starts on show rather than on build, so a dialog that is built but
            // never shown never closes itself or calls okListener. The coroutine runs on
            // Dispatchers.Main, which is why it can set the confirm button text directly.
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    // Here too dismiss runs before okListener, matching the button path, so the
                    // callback never sees the dialog still open.
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            // The scope is a standalone CoroutineScope not tied to the dialog, so this cancel is
            // what stops the loop. Without it, the countdown would later dismiss the dialog again
            // and call okListener a second time.
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 호출 종료 팝업 (5분 간 네트워크 미개통 시) */
    fun popup5MinuteTermination(
        activity: Activity,
        isPostPayment: Boolean = false,
        isReservationMethod: Boolean = false,
        autoCloseDelay: Long = 5000L,
        okListener: (() -> Unit)? = null
    ): BaseAlertDialog {
        // Uses the same countdown and cancel flow as popupAutoTermination. Both buttons are
        // labelled 확인: the disabled confirm button carries the countdown, and the cancel button
        // closes early with the same okListener.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle {
                text = "호출 종료 알림"
            }
            withBody {
                if(isPostPayment && !isReservationMethod) {
                    text = "배차 후 5분간 상담사와 연결이 되지 않아\n호출이 종료되었습니다.\n지속적으로 문제가 발생되는 경우\n1:1문의 또는 고객센터에 문의 주세요.\n배차 상담사의 네트워크 문제일 경우\n위 조치를 취하면 정상적 연결이 가능합니다."
                } else {
                    text = "배차 후 5분간 상담사와 연결이 되지 않아\n호출이 종료되었습니다.\n지속적으로 문제가 발생되는 경우\n1:1문의 또는 고객센터에 문의 주세요.\n배차 상담사의 네트워크 문제일 경우\n위 조치를 취하면 정상적 연결이 가능합니다."
                }
            }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton {
                text = "확인"
            }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 호출 종료 팝업 (5분 간 네트워크 미개통 시) v2 */
    fun popup5MinuteTerminationV2(
        activity: Activity,
        isPostPayment: Boolean = false,
        isReservationMethod: Boolean = false,
        autoCloseDelay: Long = 5000L,
        okListener: (() -> Unit)? = null
    ): BaseAlertDialog {
        // Follows the same flow as popup5MinuteTermination; only the title and body text differ.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle {
                text = "상담 종료 알림"
            }
            withBody {
                if(isPostPayment && !isReservationMethod) {
                    text = "상담 시작 후 5분간 네트워크 연결이 되지 않아\n상담이 종료되었습니다.\n지속적으로 문제가 발생되는 경우\n1:1 문의 또는 고객센터에 문의주세요."
                } else {
                    text = "상담 시작 후 5분간 네트워크 연결이 되지 않아\n상담이 종료되었습니다.\n지속적으로 문제가 발생되는 경우\n1:1 문의 또는 고객센터에 문의주세요."
                }
            }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton {
                text = "확인"
            }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 호출 종료 팝업(타임아웃) */
    fun popupExpireTermination(activity: Activity,
                               isPostPayment: Boolean = false,
                               isReservationMethod: Boolean = false,
                               autoCloseDelay: Long = 5000L,
                               okListener: (() -> Unit)? = null): BaseAlertDialog {
        // Uses the same countdown flow with a fixed title and body.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "호출 종료" }
            withBody { text = "상담 시작 후 30분이 지나 상담이 종료되었습니다." }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton { text = "확인" }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    // With autoCloseDelay 10000 the loop runs ten one-second ticks, from 확인 (10초)
                    // down to 확인 (1초), before the dialog closes.
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss() // 자동으로 다이얼로그 닫기
                    okListener?.invoke() // 다이얼로그 닫힌 후 okListener 호출
                }
            }
            // This cancel path cancels job before dismissing the dialog and calling okListener.
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 상담 종료 팝업(상담사에 의해) */
    fun popupEndConversationFromTeller(activity: Activity,
                                       autoCloseDelay: Long = 5000L,
                                       okListener: (() -> Unit)? = null): BaseAlertDialog {
        // okListener is the only callback, so a caller cannot tell a timed close from a button
        // press.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle {
                text = "상담 종료 알림"
            }
            withBody {
                text = "상담사에 의해 상담이 종료되었습니다.\n잔여 시간이 남아 있다면 반납된 시간은 알림이 가고,\n아직 사용하지 않은 시간은 \n고객님의 도우미 id 계좌에 정산 후 15일 이내에 입금해 드립니다 \n(15일 이내 미송금시 자동 소멸)"
            }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton {
                text = "확인"
            }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 상담 종료 팝업(상유자에 의해) */
    fun popupEndConversationCounselorTimeOut(activity: Activity,
                                             autoCloseDelay: Long = 5000L,
                                             okListener: (() -> Unit)? = null): BaseAlertDialog {
        // The durations written in the body text are literal and not tied to any parameter. The
        // dialog's own lifetime follows autoCloseDelay alone.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle {
                text = "상담 종료 알림"
            }
            withBody {
                text = "10분 동안 상담사/고객 모두 상담이 없어서\n상담이 종료되었습니다.\n잔여 시간이 있다면 도우미 정산 후 \n15일 이내에 고객님의 도우미 id 계좌에 입금해 드립니다 (15일 이내 미송금시 자동 소멸)"
            }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton {
                text = "확인"
            }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 상담 종료 팝업(예기치 않는 상황) */
    fun popupUnexpectedShutdown(activity: Activity,
                                autoCloseDelay: Long = 5000L,
                                okListener: (() -> Unit)? = null): BaseAlertDialog {
        // Uses the same auto-close pattern with a fixed network-failure message. Either the timer
        // or the 확인 cancel button ends in a single okListener call.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "상담 종료 알림" }
            withBody {
                text = "네트워크 연결이 지속적으로 불안정하여,\n상담이 강제종료 되었습니다.\n즉시 복구가 되지 않을 수 있음을 안내드립니다."
            }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton { text = "확인" }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 상담 종료 팝업(예기치 않는 상황 - 재연결시) */
    fun popupReconnectAfterUnexpectedShutdown(activity: Activity, isPostPayment: Boolean = false,
                                              isReservationMethod: Boolean = false,
                                              okListener: (() -> Unit)? = null,
                                              disconnectCallListener: (() -> Unit)? = null): BaseAlertDialog {
        // This dialog has no countdown and never touches job, so nothing here closes it on a
        // timer. Confirm (재연결) dismisses and calls okListener, while cancel (상담 종료) dismisses and
        // calls disconnectCallListener, so reconnecting and ending are wired to separate
        // callbacks.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "연결 중단 알림" }
            withBody {
                if(isPostPayment && !isReservationMethod) {
                    text = "네트워크 연결이 지속적으로 불안정하여,\n상담 연결이 중단되었습니다.\n재연결을 원하는 경우,\n재연결을 누르세요. (최대 2회까지 재연결 가능)\n\n이후 재연결이 2회 이상 불안정할 경우\n다음 조치를 취한 후 재연결 가능합니다.\n\n1. 하단 바 내리기 후 와이파이 모드 전환하기\n2. 휴대폰 찾기를 켠 후 지도 기능 한번 사용하기\n3. 재연결 누르기"
                } else {
                    text = "네트워크 연결이 지속적으로 불안정하여,\n상담 연결이 중단되었습니다.\n재연결을 원하는 경우,\n재연결을 누르세요. (최대 2회까지 재연결 가능)\n\n이후 재연결이 2회 이상 불안정할 경우\n다음 조치를 취한 후 재연결 가능합니다.\n\n1. 하단 바 내리기 후 와이파이 모드 전환하기\n2. 휴대폰 찾기를 켠 후 지도 기능 한번 사용하기\n3. 재연결 누르기"
                }
            }
            withConfirmButton { text = "재연결" }
            setCancelButton { text = "상담 종료" }
            setConfirmListener { dialog ->
                dialog.dismiss()
                okListener?.invoke()
            }
            setCancelListener { dialog ->
                dialog.dismiss()
                disconnectCallListener?.invoke()
            }
            build()
        }
    }

    /** 상담 종료 팝업(상담사 무응답) */
    fun popupNoResponse(activity: Activity,
                        isPostPayment: Boolean = false,
                        isReservationMethod: Boolean = false,
                        callCancelListener: (() -> Unit)? = null): BaseAlertDialog {
        // This dialog has no timer. The confirm button is disabled and has no listener, so the
        // cancel button, labelled 재연결, is the one control that acts: it dismisses the dialog and
        // calls callCancelListener.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "배차 중 알림" }
            withBody {
                if(isPostPayment && !isReservationMethod) {
                    text = "배차 시 가장 앞자리에 있는\n도우미에게 배차요청 중입니다.\n해당 도우미가 30초간\n답변이 없을 경우\n다음 도우미에게 배차가 요청되니\n잠시만 기다려주세요."
                } else {
                    text = "배차 시 가장 앞자리에 있는\n도우미에게 배차요청 중입니다.\n해당 도우미가 30초간\n답변이 없을 경우\n다음 도우미에게 배차가 요청되니\n잠시만 기다려주세요."
                }
            }
            withConfirmButton { isEnabled = false }
            setCancelButton { text = "재연결" }
            setCancelListener { dialog ->
                dialog.dismiss()
                callCancelListener?.invoke()
            }
            build()
        }
    }


    /** 상담 종료 팝업(상담사 무응답) */
    fun popupNoResponseV2(activity: Activity,
                          isPostPayment: Boolean = false,
                          isReservationMethod: Boolean = false,
                          callCancelListener: (() -> Unit)? = null): BaseAlertDialog {
        // Uses the same button arrangement as popupNoResponse: confirm is disabled, and the 재연결
        // cancel button dismisses and calls callCancelListener. Only the title and body differ.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "[1/3]도우미 무응답" }
            withBody {
                if(isPostPayment) {
                    text = "상담가능한 도우미가 없습니다.\n상담 실패 시\n다음 3가지를 모두 조치 후\n태그하시면 다시 도우미를\n청구할 수 있습니다.\n\n1.블루투스 켜기 및\n다시 한번 블루투스 켜서 위치 저장\n2.배차 성향설정 원활하게 진행\n3.결제수단 등록\n\n상담 실패가 반복적으로 발생될\n경우,계정 정지가 될 수 있습니다"
                } else {
                    text = "상담가능한 도우미가 없습니다.\n상담 실패 시\n다음 3가지를 모두 조치 후\n태그하시면 다시 도우미를\n청구할 수 있습니다.\n\n1.블루투스 켜기 및\n다시 한번 블루투스 켜서 위치 저장\n2.배차 성향설정 원활하게 진행\n3.결제수단 등록\n\n상담 실패가 반복적으로 발생될\n경우,계정 정지가 될 수 있습니다"
                }

            }
            withConfirmButton { isEnabled = false }
            setCancelButton { text = "재연결" }
            setCancelListener { dialog ->
                dialog.dismiss()
                callCancelListener?.invoke()
            }
            build()
        }
    }

    /** 상담 종료 팝업(상담사 무응답) */
    fun popupNonResponseCounselor(activity: Activity,
                                  isPostPayment: Boolean = false,
                                  isReservationMethod: Boolean = false,
                                  autoCloseDelay: Long = 5000L,
                                  okListener: (() -> Unit)? = null,
                              islastLeaveDtmYn: Boolean = false): BaseAlertDialog {
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle {
                text = "도우미 무응답"
            }
            // The body text comes from CancelBodyText, which receives islastLeaveDtmYn,
            // isPostPayment and isReservationMethod in that order.
            withBody(CancelBodyText(islastLeaveDtmYn, isPostPayment, isReservationMethod))
            withConfirmButton {
                isVisible = false
                setOnClickListener {
                }
            }
            setCancelButton {
                text = "확인"
            }
            // The confirm button has isVisible set to false and an empty click listener. Even so,
            // this countdown still rewrites its text each second, and it still dismisses the
            // dialog and calls okListener when it ends. The 확인 cancel button ends the dialog early
            // by cancelling job first.
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 네트워크 오류 팝업 */
    fun popupNetworkError(activity: Activity,
                          autoCloseDelay: Long = 5000L,
                          okListener: (() -> Unit)? = null): BaseAlertDialog {
        // Uses the same auto-close pattern as the termination popups, with a fixed network-error
        // message and 확인 on both buttons.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "네트워크 오류" }
            withBody {
                text = "네트워크 연결이 원활하지 않습니다.\n잠시 후 다시 시도해 주세요."
            }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton { text = "확인" }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 상담 종료 팝업 */
    fun popupTermination(activity: Activity,
                         autoCloseDelay: Long = 5000L,
                         okListener: (() -> Unit)? = null): BaseAlertDialog {
        // With autoCloseDelay 3000 the confirm label reads 확인 (3초), 확인 (2초), 확인 (1초) a second
        // apart, then the dialog closes and okListener runs.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "상담 종료 알림" }
            withBody {
                text = "상담이 종료되었습니다."
            }
            withConfirmButton {
                text = "확인"
                isEnabled = false
            }
            setCancelButton { text = "확인" }
            setOnShowListener { dialog ->
                job = CoroutineScope(Dispatchers.Main).launch {
                    for (i in (autoCloseDelay / 1000) downTo 1) {
                        dialog.setConfirmButtonText("확인 (${i}초)")
                        delay(1000)
                    }
                    dialog.dismiss()
                    okListener?.invoke()
                }
            }
            setCancelListener { dialog ->
                job?.cancel()
                dialog.dismiss()
                okListener?.invoke()
            }
            build()
        }
    }

    /** 상담방 나가기 확인 팝업 (뒤로가기) */
    fun popupExitRoom(activity: Activity, okListener: (() -> Unit)? = null): BaseAlertDialog {
        // A two-button confirmation with no timer. Confirm (나가기) dismisses and calls okListener,
        // while cancel only dismisses and calls nothing, so okListener runs only when 나가기 is
        // pressed.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "상담 나가기" }
            withBody { text = "상담방을 나가시겠습니까?" }
            withConfirmButton { text = "나가기" }
            setCancelButton { text = "취소" }
            setConfirmListener { dialog ->
                dialog.dismiss()
                okListener?.invoke()
            }
            setCancelListener { dialog -> dialog.dismiss() }
            build()
        }
    }

    /** 네트워크 수신 지연으로 상담 종료 팝업 */
    fun popupReceivingDelayV2(
        activity: Activity,
        isPostPay: Boolean = false,
        isNonRealtime: Boolean = false,
        onClickListener: (() -> Unit)? = null
    ): BaseAlertDialog {
        // This dialog has no timer. The confirm button has isVisible set to false, and the 확인
        // cancel button dismisses and then calls onClickListener, which is the only callback this
        // dialog offers.
        return BaseAlertDialog.Builder(activity).run {
            setCancellable(false)
            withTitle { text = "네트워크 연결 지연" }
            withBody { text = "네트워크 상태가 불안정하여\n상담이 종료됩니다." }
            withConfirmButton { isVisible = false }
            setCancelButton { text = "확인" }
            setCancelListener { dialog ->
                dialog.dismiss()
                onClickListener?.invoke()
            }
            build()
        }
    }
}
