/*
 * Runs an audio chat room screen's server calls: each public method packs its arguments into a
 * use-case Params object, starts it with safeLaunch, and hands executeWithProgress a failure
 * handler and a success handler. The handlers are nested classes that hold the view model. Their
 * invoke is a plain non-suspending callback, so each one starts its own coroutine and then either
 * emits the response into one of the shared flows or puts an ErrorState into mutableErrorState.
 * The screen collects the read-only views of those flows. A separate buffered eventFlow carries UI
 * events pushed through sendEvent. The break-away and member-info calls come in two forms, and an
 * isPostPay flag picks the pay-later use case or the regular one.
 */
package kr.co.talrera.brandapp.feature.fostiny

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo
import kr.co.talrera.brandapp.domain.usecase.fostiny.SendPushToCounselor
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAway
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetAudioBreakAwayPayLater
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetInsertLog
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfoPayLater
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdate
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTimeUpdatePayLater
import kr.co.talrera.brandapp.feature.fostiny.state.FostinyAudioRoomEvent
import kr.co.talrera.brandapp.libraries.framework.base.mvvm.MvvmViewModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/**
 * Hilt supplies the nine use cases. Nothing here tracks running jobs, so calling a method again
 * starts another request and does not cancel or merge with an earlier one.
 */
@HiltViewModel
class FostinyAudioRoomViewModel @Inject constructor(
    private val getAudioChatInfoUseCase: GetAudioChatInfo,
    private val setAudioBreakAwayUseCase: SetAudioBreakAway,
    private val setMemberInfoUseCase: SetMemberInfo,
    private val setTimeUpdateUseCase: SetTimeUpdate,
    private val sendPushToCounselor: SendPushToCounselor,
    private val setAudioBreakAwayPayLaterUseCase: SetAudioBreakAwayPayLater,
    private val setMemberInfoPayLaterUseCase: SetMemberInfoPayLater,
    private val setTimeUpdatePayLaterUseCase: SetTimeUpdatePayLater,
    private val setInsertLogUseCase: SetInsertLog
) : MvvmViewModel() {

    /**
     * The response flows are built with no replay and no extra buffer. A value emitted while
     * nothing collects is lost, and an emit waits until every current collector has taken the
     * value.
     */
    internal val mutableAudioChatRoomInfoResponseModel =
        MutableSharedFlow<FostinyAudioChatRoomInfoResponseModel>()
    /**
     * Receives successful responses from getAudioChatInfo through ChatInfoResponseHandler.
     */
    val audioChatRoomInfoResponseModel: SharedFlow<FostinyAudioChatRoomInfoResponseModel> =
        mutableAudioChatRoomInfoResponseModel.asSharedFlow()

    /**
     * This flow is internal rather than private, so code elsewhere in the module can emit into it.
     * Collectors should use the read-only property below.
     */
    internal val mutableAudioEntranceResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioEntranceResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioEntranceResponseModel.asSharedFlow()

    internal val mutableAudioStartResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioStartResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioStartResponseModel.asSharedFlow()

    private val mutableAudioOutEndResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioOutEndResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioOutEndResponseModel.asSharedFlow()

    internal val mutableAudioExitResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioExitResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioExitResponseModel.asSharedFlow()

    /**
     * Has the same response type as audioChatRoomInfoResponseModel but is fed only by
     * leaveCheckStatusAndAction. Keeping it on its own flow lets a collector know which request
     * produced the value.
     */
    internal val mutableLeaveCheckStatusAndActionResponseModel =
        MutableSharedFlow<FostinyAudioChatRoomInfoResponseModel>()
    val leaveCheckStatusAndActionResponseModel: SharedFlow<FostinyAudioChatRoomInfoResponseModel> =
        mutableLeaveCheckStatusAndActionResponseModel.asSharedFlow()

    /**
     * Fed by the nested BeakAwayHandler, which sendPushToCounselor passes as its success handler.
     */
    internal val mutableSendPushToCounselorResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val sendPushToCounselorResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableSendPushToCounselorResponseModel.asSharedFlow()

    internal val mutableAudioBreakAwayResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioBreakAwayResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioBreakAwayResponseModel.asSharedFlow()

    internal val mutableAudioTimeUpdateResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioTimeUpdateResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioTimeUpdateResponseModel.asSharedFlow()

    internal val mutableAudioBreakAwayPayLaterResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioBreakAwayPayLaterResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioBreakAwayPayLaterResponseModel.asSharedFlow()

    internal val mutableAudioTimeUpdatePayLaterResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val audioTimeUpdatePayLaterResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableAudioTimeUpdatePayLaterResponseModel.asSharedFlow()

    internal val mutableSetInsertLogResponseModel =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    val setInsertLogResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        mutableSetInsertLogResponseModel.asSharedFlow()

    /**
     * Holds the latest failure and is null until the first one. ErrorState subclasses are plain
     * classes compared by identity, so each new failure counts as a change even when its message
     * repeats. A slow collector can still miss intermediate failures, because a StateFlow keeps
     * only the newest value.
     */
    internal val mutableErrorState = MutableStateFlow<ErrorState?>(null)
    val errorState: StateFlow<ErrorState?> = mutableErrorState.asStateFlow()

    /**
     * With 10 buffer slots and DROP_OLDEST, emit never suspends. If an 11th event arrives while a
     * collector is still behind, the oldest pending event is discarded. With replay 0, events sent
     * while nothing collects are not kept.
     */
    private val mutableEventFlow = MutableSharedFlow<FostinyAudioRoomEvent>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow = mutableEventFlow.asSharedFlow()

    /**
     * Regular (non-pay-later) branch of setAudioBreakAwayCall. The member and remaining-member
     * identifiers are also given to the error handler, which matches the fields of
     * ErrorState.SetAudioBreakAwayFailed.
     */
    private fun scheduleAudioBreakAway(
        conversationRoomNo: Long,
        memNo: String,
        memType: String,
        remainMemNo: String,
        remainMemType: String,
        currentRemainTimeSecond: Long,
        lastLeaveTimeMillis: Long,
        historyComment: String
    ) {
        // The caller's time value goes out as remainTimeSecond here, while the pay-later branch
        // sends the same argument as progressTimeSecond.
        val params = SetAudioBreakAway.Params(
            conversationRoomNo = conversationRoomNo,
            memNo = memNo,
            memType = memType,
            remainMemNo = remainMemNo,
            remainMemType = remainMemType,
            remainTimeSecond = currentRemainTimeSecond,
            lastLeaveTimeMillis = lastLeaveTimeMillis,
            historyComment = historyComment

        )
        safeLaunch {
            setAudioBreakAwayUseCase(params).executeWithProgress(
                SetAudioBreakAwayErrorHandler(
                    this@FostinyAudioRoomViewModel,
                    memNo,
                    memType,
                    remainMemNo,
                    remainMemType
                ),
                SetAudioBreakAwayResponseHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * Pay-later branch of setAudioBreakAwayCall. It has the same shape as scheduleAudioBreakAway
     * but uses SetAudioBreakAwayPayLater and its own handler pair, so its results come back apart
     * from the regular path.
     */
    private fun schedulePayLaterBreakAway(
        conversationRoomNo: Long,
        memNo: String,
        memType: String,
        remainMemNo: String,
        remainMemType: String,
        progressTimeSecond: Long,
        lastLeaveTimeMillis: Long,
        historyComment: String
    ) {
        val params = SetAudioBreakAwayPayLater.Params(
            conversationRoomNo = conversationRoomNo,
            memNo = memNo,
            memType = memType,
            remainMemNo = remainMemNo,
            remainMemType = remainMemType,
            progressTimeSecond = progressTimeSecond,
            lastLeaveTimeMillis = lastLeaveTimeMillis,
            historyComment = historyComment

        )
        safeLaunch {
            setAudioBreakAwayPayLaterUseCase(params).executeWithProgress(
                SetAudioBreakAwayPayLaterErrorHandler(
                    this@FostinyAudioRoomViewModel,
                    memNo,
                    memType,
                    remainMemNo,
                    remainMemType
                ),
                SetAudioBreakAwayPayLaterResponseHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * Regular branch of setMemberInfoCall. nonFinish is never part of the request: only the
     * success handler receives it, together with status. The failure handler gets status and
     * historyComment, and memType reaches only the Params.
     */
    private fun scheduleMemberInfo(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        nonFinish: Boolean,
        historyComment: String
    ) {
        val params = SetMemberInfo.Params(
            conversationRoomNo = conversationRoomNo,
            linkKeyNo = linkKeyNo,
            status = status,
            memType = memType,
            historyComment = historyComment
        )
        safeLaunch {
            setMemberInfoUseCase(params).executeWithProgress(
                SetMemberInfoFailedHandler(this@FostinyAudioRoomViewModel, status, historyComment),
                BeakAwayEventHandler(this@FostinyAudioRoomViewModel, status, nonFinish)
            )
        }
    }

    /**
     * Pay-later counterpart of scheduleMemberInfo. It adds progressTimeSecond to the request and
     * uses PayLaterBeakAwayHandler on success. As in the regular branch, nonFinish reaches only
     * that handler.
     */
    private fun scheduleMemberInfoPayLater(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        nonFinish: Boolean,
        progressTimeSecond: Long,
        historyComment: String
    ) {
        val params = SetMemberInfoPayLater.Params(
            conversationRoomNo = conversationRoomNo,
            linkKeyNo = linkKeyNo,
            status = status,
            memType = memType,
            progressTimeSecond = progressTimeSecond,
            historyComment = historyComment
        )
        safeLaunch {
            setMemberInfoPayLaterUseCase(params).executeWithProgress(
                SetMemberInfoPayLaterFailedHandler(
                    this@FostinyAudioRoomViewModel,
                    status,
                    historyComment
                ),
                PayLaterBeakAwayHandler(this@FostinyAudioRoomViewModel, status, nonFinish)
            )
        }
    }

    /**
     * Single entry point for both billing forms; isPostPay decides where
     * remainOrProgressTimeSecond goes. For example, isPostPay = true with 90 sends
     * progressTimeSecond = 90 through SetAudioBreakAwayPayLater, while false with 90 sends
     * remainTimeSecond = 90 through SetAudioBreakAway. historyComment may be omitted.
     */
    fun setAudioBreakAwayCall(
        isPostPay: Boolean,
        conversationRoomNo: Long,
        memNo: String,
        memType: String,
        remainMemNo: String,
        remainMemType: String,
        remainOrProgressTimeSecond: Long,
        lastLeaveTimeMillis: Long,
        historyComment: String = ""
    ) {
        if (isPostPay) {
            schedulePayLaterBreakAway(
                conversationRoomNo,
                memNo,
                memType,
                remainMemNo,
                remainMemType,
                remainOrProgressTimeSecond,
                lastLeaveTimeMillis,
                historyComment
            )
        } else {
            scheduleAudioBreakAway(
                conversationRoomNo,
                memNo,
                memType,
                remainMemNo,
                remainMemType,
                remainOrProgressTimeSecond,
                lastLeaveTimeMillis,
                historyComment
            )
        }
    }

    /**
     * progressTimeSecond defaults to 0 and is sent only on the pay-later path. The regular path
     * drops it, so a value passed with isPostPay = false has no effect. nonFinish defaults to
     * false.
     */
    fun setMemberInfoCall(
        isPostPay: Boolean,
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        nonFinish: Boolean = false,
        progressTimeSecond: Long = 0,
        historyComment: String = ""
    ) {
        if (isPostPay) {
            scheduleMemberInfoPayLater(
                conversationRoomNo,
                linkKeyNo,
                status,
                memType,
                nonFinish,
                progressTimeSecond,
                historyComment
            )
        } else {
            scheduleMemberInfo(
                conversationRoomNo,
                linkKeyNo,
                status,
                memType,
                nonFinish,
                historyComment
            )
        }
    }

    /**
     * On success the room info is emitted on audioChatRoomInfoResponseModel. On failure errorState
     * becomes GetAudioChatInfoFailed.
     */
    fun getAudioChatInfo(conversationRoomNo: Long) {
        safeLaunch {
            getAudioChatInfoUseCase(conversationRoomNo).executeWithProgress(
                ChatInfoFailureHandler(this@FostinyAudioRoomViewModel),
                ChatInfoResponseHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * Calls the same use case as getAudioChatInfo but with a different handler pair, so successes
     * arrive only on leaveCheckStatusAndActionResponseModel. Failures produce the same
     * GetAudioChatInfoFailed state, so errorState alone does not show which of the two calls
     * failed.
     */
    fun leaveCheckStatusAndAction(conversationRoomNo: Long) {
        safeLaunch {
            getAudioChatInfoUseCase(conversationRoomNo).executeWithProgress(
                RetryChatInfoFailureHandler(this@FostinyAudioRoomViewModel),
                ChatRoomInfoHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * Uses viewModelScope.launch directly instead of safeLaunch. The launch ends with the scope
     * once the view model is cleared, so an event sent after that is not delivered.
     */
    fun sendEvent(event: FostinyAudioRoomEvent) {
        viewModelScope.launch {
            mutableEventFlow.emit(event)
        }
    }

    /**
     * event goes both into Params and to SendPushFailureHandler, so a failure's
     * SendPushToCounselorFailed carries the event that was being sent.
     */
    fun sendPushToCounselor(
        conversationRoomNo: Long,
        memNo: String,
        callFrom: String,
        event: String
    ) {
        val params = SendPushToCounselor.Params(
            conversationRoomNo = conversationRoomNo,
            memNo = memNo,
            callFrom = callFrom,
            event = event
        )
        safeLaunch {
            // The injected property has the same name as this method. Calling .invoke explicitly
            // makes the call go to the use case.
            sendPushToCounselor.invoke(params).executeWithProgress(
                SendPushFailureHandler(this@FostinyAudioRoomViewModel, event),
                BeakAwayHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * Sends a log entry of logType for the room. Success and failure go to the SetInsertLog
     * handler pair.
     */
    fun setInsertLog(conversationRoomNo: Long, logType: String, memType: String) {
        val params =
            SetInsertLog.Params(
                conversationRoomNo = conversationRoomNo,
                logType = logType,
                memType = memType
            )
        safeLaunch {
            setInsertLogUseCase(params).executeWithProgress(
                SetInsertLogErrorHandler(this@FostinyAudioRoomViewModel),
                SetInsertLogResponseHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * Sends the remaining seconds for a room on the regular billing path.
     */
    fun setTimeUpdate(conversationRoomNo: Long, remainTimeSecond: Long) {
        val params = SetTimeUpdate.Params(
            conversationRoomNo = conversationRoomNo,
            remainTimeSecond = remainTimeSecond
        )
        safeLaunch {
            // The qualified name selects the package-level BeakAwayHandler, not the nested class
            // of the same name declared below.
            setTimeUpdateUseCase(params).executeWithProgress(
                SetTimeUpdateFailedHandler(this@FostinyAudioRoomViewModel),
                kr.co.talrera.brandapp.feature.fostiny.BeakAwayHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * Pay-later counterpart of setTimeUpdate: it sends elapsed progressTimeSecond instead of
     * remainTimeSecond and uses its own handler pair.
     */
    fun setTimeUpdatePayLater(conversationRoomNo: Long, progressTimeSecond: Long) {
        val params = SetTimeUpdatePayLater.Params(
            conversationRoomNo = conversationRoomNo,
            progressTimeSecond = progressTimeSecond
        )
        safeLaunch {
            setTimeUpdatePayLaterUseCase(params).executeWithProgress(
                ErrorHandler(this@FostinyAudioRoomViewModel),
                RetryBeakAwayHandler(this@FostinyAudioRoomViewModel)
            )
        }
    }

    /**
     * There is one subclass per kind of failing call. Each carries the message plus the inputs a
     * collector needs to explain or retry the failure, such as the member identifiers for
     * break-away, status and historyComment for member info, or the event for a push.
     */
    sealed class ErrorState {
        class GetAudioChatInfoFailed(val message: String) : ErrorState()
        class SetAudioBreakAwayFailed(
            val message: String,
            val memNo: String,
            val memType: String,
            val remainMemNo: String,
            val remainMemType: String
        ) : ErrorState()

        class SetAudioBreakAwayPayLaterFailed(
            val message: String,
            val memNo: String,
            val memType: String,
            val remainMemNo: String,
            val remainMemType: String
        ) : ErrorState()

        class SetMemberInfoFailed(
            val message: String,
            val status: String,
            val historyComment: String
        ) : ErrorState()

        class SetMemberInfoPayLaterFailed(
            val message: String,
            val status: String,
            val historyComment: String
        ) : ErrorState()

        class SetTimeUpdateFailed(
            val message: String
        ) : ErrorState()

        class SetTimeUpdatePayLaterFailed(
            val message: String
        ) : ErrorState()

        /**
         * event receives the string from sendPushToCounselor, passed through
         * SendPushFailureHandler's counselorId parameter.
         */
        class SendPushToCounselorFailed(
            val message: String,
            val event: String
        ) : ErrorState()

    }

    /**
     * Fits executeWithProgress's (Throwable) -> Unit failure callback. invoke cannot suspend, so
     * it starts a coroutine through the view model's safeLaunch to call the suspending emit.
     */
    class ChatInfoFailureHandler(private val model: FostinyAudioRoomViewModel) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            model.safeLaunch { ChatInfoFailureEmitter(model, e).emit() }
        }

        /**
         * When the exception has no message, a fixed user-facing text asking for a refresh is
         * used, so the error state always carries a non-null message.
         */
        class ChatInfoFailureEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val e: Throwable
        ) {
            suspend fun emit() {
                model.mutableErrorState.emit(
                    ErrorState.GetAudioChatInfoFailed(e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.")
                )
            }
        }
    }

    /**
     * Passes a successful room-info response unchanged to audioChatRoomInfoResponseModel. Emitting
     * in its own coroutine keeps the callback from waiting on collectors of that unbuffered flow.
     */
    class ChatInfoResponseHandler(private val model: FostinyAudioRoomViewModel) :
        (FostinyAudioChatRoomInfoResponseModel) -> Unit {
        override fun invoke(it: FostinyAudioChatRoomInfoResponseModel) {
            model.safeLaunch { ChatInfoResponseEmitter(model, it).emit() }
        }

        class ChatInfoResponseEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val it: FostinyAudioChatRoomInfoResponseModel
        ) {
            suspend fun emit() {
                model.mutableAudioChatRoomInfoResponseModel.emit(it)
            }
        }
    }

    /**
     * Failure side of leaveCheckStatusAndAction. It produces the same GetAudioChatInfoFailed state
     * and fallback text as ChatInfoFailureHandler.
     */
    class RetryChatInfoFailureHandler(private val model: FostinyAudioRoomViewModel) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            model.safeLaunch { RetryChatInfoFailureEmitter(model, e).emit() }
        }

        class RetryChatInfoFailureEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val e: Throwable
        ) {
            suspend fun emit() {
                // Throwable.message가 null일 경우를 대비한 default 메시지 처리
                model.mutableErrorState.emit(
                    ErrorState.GetAudioChatInfoFailed(e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.")
                )
            }
        }
    }

    /**
     * Success side of leaveCheckStatusAndAction. It sends the response to
     * leaveCheckStatusAndActionResponseModel instead of audioChatRoomInfoResponseModel.
     */
    class ChatRoomInfoHandler(private val model: FostinyAudioRoomViewModel) :
        (FostinyAudioChatRoomInfoResponseModel) -> Unit {
        override fun invoke(it: FostinyAudioChatRoomInfoResponseModel) {
            model.safeLaunch { ChatRoomInfoEmitter(model, it).emit() }
        }

        class ChatRoomInfoEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val it: FostinyAudioChatRoomInfoResponseModel
        ) {
            /**
             * If nothing is collecting when this runs, the response is dropped, because the flow
             * has no replay.
             */
            suspend fun emit() {
                model.mutableLeaveCheckStatusAndActionResponseModel.emit(it)
            }
        }
    }

    /**
     * Despite its name, counselorId receives the event argument of sendPushToCounselor, and it
     * ends up in SendPushToCounselorFailed.event.
     */
    class SendPushFailureHandler(
        private val model: FostinyAudioRoomViewModel,
        private val counselorId: String
    ) : (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            model.safeLaunch { SendPushFailureEmitter(model, e, counselorId).emit() }
        }

        class SendPushFailureEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val e: Throwable,
            private val counselorId: String
        ) {
            suspend fun emit() {
                // 상담사 푸시 전송 중 에러 발생 시 에러 state 전달
                model.mutableErrorState.emit(
                    ErrorState.SendPushToCounselorFailed(
                        e.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                        counselorId
                    )
                )
            }
        }
    }

    /**
     * Success side of sendPushToCounselor. The response, typed as a break-away response model, is
     * emitted unchanged.
     */
    class BeakAwayHandler(private val model: FostinyAudioRoomViewModel) :
        (FostinyAudioChatBeakAwayResponseModel) -> Unit {
        override fun invoke(it: FostinyAudioChatBeakAwayResponseModel) {
            model.safeLaunch { BeakAwayEmitter(model, it).emit() }
        }

        class BeakAwayEmitter(
            private val model: FostinyAudioRoomViewModel,
            private val it: FostinyAudioChatBeakAwayResponseModel
        ) {
            /**
             * As with the other unbuffered response flows, this waits for current collectors and
             * is lost if none are subscribed.
             */
            suspend fun emit() {
                model.mutableSendPushToCounselorResponseModel.emit(it)
            }
        }
    }
}
