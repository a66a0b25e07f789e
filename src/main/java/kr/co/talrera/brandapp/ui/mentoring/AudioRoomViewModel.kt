/*
 * Wraps the mentoring audio room network calls and publishes each outcome on its own
 * PublishSubject for the screen to observe. Each public method starts a repository call and
 * registers the subscription through addDisposable. On success, the Retrofit response goes to a
 * handler that swaps a missing body for a default model and emits it. On failure, the handler logs
 * the throwable and emits a typed ErrorState on the shared errorState subject. PublishSubject does
 * not replay, so observers must subscribe before calling a method or they miss its result.
 * Member-status and memo results are split further by a string argument.
 */
package kr.co.talrera.brandapp.ui.mentoring

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kr.co.talrera.brandapp.base.BaseViewModel
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.menotring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.network.repository.MentoringServiceRepository
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

import retrofit2.Response

@HiltViewModel
class AudioRoomViewModel @Inject constructor(
    private val repository: MentoringServiceRepository
) : BaseViewModel() {

    /**
     * Each variant names the call that failed and carries throwable.message, or fixed fallback
     * text when that is null; both room-info queries report GetAudioChatInfoFailed.
     */
    sealed class ErrorState {
        class GetAudioChatInfoFailed(val message: String) : ErrorState()
        class SetAudioBreakAwayFailed(val message: String) : ErrorState()
        class SetMemberInfoFailed(val message: String, val status: String) : ErrorState()
        class SetMemoInfoFailed(val message: String) : ErrorState()
        class SetTimeUpdateFailed(val message: String) : ErrorState()
    }

    /**
     * Fed only by getAudioChatInfo.
     */
    val audioChatRoomInfoResponseModel: PublishSubject<AudioChatRoomInfoResponseModel> = PublishSubject.create()

    val audioBreakAwayResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()

    /**
     * This and the next three subjects are fed by dispatchMemberInfoResponse, chosen by the status
     * passed to setMemberInfo.
     */
    val audioEntranceResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()

    val audioStartResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()

    val audioOutEndResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()

    val audioExitResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()

    /**
     * The two memo subjects are written from MemoInfoResponseConsumer, not from this class, based
     * on the type given to setMemoInfo.
     */
    val audioMemoInfoResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()
    val audioMemoAndExitInfoResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()

    val audioTimeUpdateResponseModel: PublishSubject<AudioChatBeakAwayResponseModel> = PublishSubject.create()

    /**
     * Carries the same room-info model as audioChatRoomInfoResponseModel, so a leave check can be
     * told apart from an ordinary info load.
     */
    val leaveCheckStatusAndActionResponseModel: PublishSubject<AudioChatRoomInfoResponseModel> = PublishSubject.create()

    /**
     * One stream for every failure; observers distinguish the call by the variant type.
     */
    val errorState: PublishSubject<ErrorState> = PublishSubject.create()

    private fun onAudioChatInfoResponse(response: Response<AudioChatRoomInfoResponseModel?>) {
        // A null body (empty, or any non-2xx response in Retrofit) becomes a default model, so
        // observers still get an item and cannot tell it apart from a real reply.
        val model = response.body() ?: AudioChatRoomInfoResponseModel()
        audioChatRoomInfoResponseModel.onNext(model)
    }

    private fun onLeaveCheckStatusResponse(response: Response<AudioChatRoomInfoResponseModel?>) {
        val model = response.body() ?: AudioChatRoomInfoResponseModel()
        leaveCheckStatusAndActionResponseModel.onNext(model)
    }

    private fun onAudioBreakAwayResponse(response: Response<AudioChatBeakAwayResponseModel?>) {
        val model = response.body() ?: AudioChatBeakAwayResponseModel()
        audioBreakAwayResponseModel.onNext(model)
    }

    // Routes the result to the subject that matches the member status sent.
    private fun dispatchMemberInfoResponse(status: String, response: Response<AudioChatBeakAwayResponseModel?>) {
        val model = response.body() ?: AudioChatBeakAwayResponseModel()
        // For example, status "end_popup" emits on audioOutEndResponseModel; any unmatched status,
        // including a misspelled one, falls through to audioExitResponseModel.
        when (status) {
            "entrance" -> audioEntranceResponseModel.onNext(model)
            "start" -> audioStartResponseModel.onNext(model)
            "out_popup", "end_popup" -> audioOutEndResponseModel.onNext(model)
            else -> audioExitResponseModel.onNext(model)
        }
    }

    private fun onTimeUpdateResponse(response: Response<AudioChatBeakAwayResponseModel?>) {
        val model = response.body() ?: AudioChatBeakAwayResponseModel()
        audioTimeUpdateResponseModel.onNext(model)
    }

    fun getAudioChatInfo(chatIdx: Long) {
        addDisposable(
            repository.getAudioChatInfo(chatIdx).subscribeDefault(
                { response -> onAudioChatInfoResponse(response) },
                { throwable ->
                    DevLog.printStackTrace(throwable)
                    // Fallback text used only when the throwable carries no message.
                    val message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                    errorState.onNext(ErrorState.GetAudioChatInfoFailed(message))
                })
        )
    }

    /**
     * Makes the same repository request as getAudioChatInfo but emits on
     * leaveCheckStatusAndActionResponseModel instead.
     */
    fun leaveCheckStatusAndAction(chatIdx: Long) {
        addDisposable(
            repository.getAudioChatInfo(chatIdx).subscribeDefault(
                { response -> onLeaveCheckStatusResponse(response) },
                { throwable ->
                    DevLog.printStackTrace(throwable)
                    val message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                    errorState.onNext(ErrorState.GetAudioChatInfoFailed(message))
                })
        )
    }

    /**
     * Arguments are forwarded to the repository in the same order, and the result goes to
     * audioBreakAwayResponseModel.
     */
    fun setAudioBreakAway(chatIdx: Long, memIdx: String, chatRemainTime: Long, lastLeveDtm: Long) {
        addDisposable(
            repository.setAudioBreakAway(
                chatIdx,
                memIdx,
                chatRemainTime,
                lastLeveDtm
            ).subscribeDefault(
                { response -> onAudioBreakAwayResponse(response) },
                { throwable ->
                    DevLog.printStackTrace(throwable)
                    val message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                    errorState.onNext(ErrorState.SetAudioBreakAwayFailed(message))
                })
        )
    }

    fun setMemberInfo(chatIdx: Long, linkKeyNo: String, status: String) {
        addDisposable(
            repository.setMemberInfo(chatIdx, linkKeyNo, status).subscribeDefault(
                { response -> dispatchMemberInfoResponse(status, response) },
                { throwable ->
                    DevLog.printStackTrace(throwable)
                    val message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                    // The status is kept in the error so the observer knows which step (entrance,
                    // start, popup or exit) failed.
                    errorState.onNext(ErrorState.SetMemberInfoFailed(message, status))
                })
        )
    }

    /**
     * With the default type "normal" the result goes to audioMemoInfoResponseModel; only "exit"
     * routes it to audioMemoAndExitInfoResponseModel.
     */
    fun setMemoInfo(chatIdx: Long, memo: String, type: String = "normal") {
        // Unlike the other calls, this uses plain subscribe with a separate consumer object that
        // carries the type, rather than subscribeDefault.
        addDisposable(
            repository.setMemoInfo(chatIdx, memo).subscribe(MemoInfoResponseConsumer(type, this)) {
                DevLog.printStackTrace(it)
                val message = it.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                errorState.onNext(ErrorState.SetMemoInfoFailed(message))
            })
    }

    /**
     * The result goes to audioTimeUpdateResponseModel, and a failure emits SetTimeUpdateFailed.
     */
    fun setTimeUpdate(chatIdx: Long, linkKeyNo: String, chatRemainTime: Long) {
        addDisposable(
            repository.setTimeUpdate(chatIdx, linkKeyNo, chatRemainTime)
                .subscribeDefault(
                    { response -> onTimeUpdateResponse(response) },
                    { throwable ->
                        DevLog.printStackTrace(throwable)
                        val message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                        errorState.onNext(ErrorState.SetTimeUpdateFailed(message))
                    })
        )
    }
}
