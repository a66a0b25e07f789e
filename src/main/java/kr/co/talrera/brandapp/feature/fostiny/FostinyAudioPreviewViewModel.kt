/*
 * Drives an audio chat preview screen by calling room-info, member-status and test-change use
 * cases and republishing their results through flows the screen collects. Each public request
 * method builds use-case parameters, runs the call through safeLaunch and executeWithProgress, and
 * sends success to a result SharedFlow and failure to errorState. Two viewModelScope jobs run
 * independently of each other: one fetches room info every 30 seconds, and the other emits a
 * finish event every 3 minutes until it is cancelled. audioState and micEnabled are plain
 * StateFlows that the screen changes directly through the talking and mic methods.
 */
package kr.co.talrera.brandapp.feature.fostiny

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.domain.usecase.fostiny.GetAudioChatInfo
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfo
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetMemberInfoPayLater
import kr.co.talrera.brandapp.domain.usecase.fostiny.SetTestChangePayAndMethod
import kr.co.talrera.brandapp.libraries.framework.base.mvvm.MvvmViewModel
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyConversationMethodType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyPayType
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/**
 * 포스티니 오디오 채팅 미리보기용 ViewModel
 */
@HiltViewModel
class FostinyAudioPreviewViewModel @Inject constructor(
    private val getAudioChatInfoUseCase: GetAudioChatInfo,
    private val setMemberInfoUseCase: SetMemberInfo,
    private val setMemberInfoPayLaterUseCase: SetMemberInfoPayLater,
    private val setTestChangePayAndMethod: SetTestChangePayAndMethod
) : MvvmViewModel() {

    /**
     * API 주기 체크용 Job
     */
    private var apiCheckJob: Job? = null

    /**
     * 3분 무응답 종료용 Job
     */
    private var noActionCheckJob: Job? = null

    /**
     * 마이크 상태
     */
    val micEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * 오디오 채팅룸 정보 SharedFlow
     */
    private val _audioChatRoomInfo =
        MutableSharedFlow<FostinyAudioChatRoomInfoResponseModel>()
    /**
     * Fed only by getAudioChatInfo, including every poll from startApiCheck. The backing flow has
     * no replay or buffer, so an emit suspends until collectors take it, and a result emitted
     * while nothing collects is dropped.
     */
    val audioChatRoomInfoResponseModel: SharedFlow<FostinyAudioChatRoomInfoResponseModel> = _audioChatRoomInfo.asSharedFlow()

    /**
     * 오디오 채팅룸 진입 시 정보 응답 SharedFlow
     */
    private val _enterChatRoomInfo =
        MutableSharedFlow<FostinyAudioChatRoomInfoResponseModel>()
    /**
     * Fed only by clickEnterAudioRoom. The screen can therefore tell an entry request from a
     * periodic refresh, even though both use the same use case.
     */
    val enterChatRoomInfoResponseModel: SharedFlow<FostinyAudioChatRoomInfoResponseModel> =
        _enterChatRoomInfo.asSharedFlow()

    /**
     * 채팅룸 입장/퇴장 응답 SharedFlow
     */
    private val _entranceResponse =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    /**
     * Receives the success response of both member-info paths, instant and pay-later, whatever the
     * status string is.
     */
    val audioEntranceResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        _entranceResponse.asSharedFlow()

    /**
     * 채팅룸 테스트 변경 응답 SharedFlow
     */
    private val _setTestChangeResponse =
        MutableSharedFlow<FostinyAudioChatBeakAwayResponseModel>()
    /**
     * Emits only from setTestChangePayAndMethod.
     */
    val setTestChangePayAndMethodResponseModel: SharedFlow<FostinyAudioChatBeakAwayResponseModel> =
        _setTestChangeResponse.asSharedFlow()

    /**
     * 오디오 상태 StateFlow
     */
    private val _audioState = MutableStateFlow<AudioPreviewState>(AudioPreviewState.Idle)
    /**
     * Starts as Idle. Idle and Talking are objects, so setting the same state twice does not
     * notify collectors again.
     */
    val audioState: StateFlow<AudioPreviewState> = _audioState.asStateFlow()

    /**
     * 화면 종료 요청을 위한 SharedFlow
     */
    private val _shouldFinishActivity = MutableSharedFlow<Unit>()
    /**
     * Emitted by the no-action timer. Like the other SharedFlows it has no replay, so a collector
     * that subscribes after the emit misses it.
     */
    val shouldFinishActivity: SharedFlow<Unit> = _shouldFinishActivity.asSharedFlow()

    /**
     * 에러 상태
     */
    private val _errorState = MutableStateFlow<ErrorState?>(null)
    /**
     * Holds the latest failure and starts as null; nothing in this class resets it. The ErrorState
     * subclasses are plain classes, so two failures with the same message are still distinct
     * values, and each one reaches collectors.
     */
    val errorState: StateFlow<ErrorState?> = _errorState.asStateFlow()

    /**
     * There is one case per request kind. SetMemberInfoFailed also carries the requested status,
     * so the screen can tell which transition failed.
     */
    sealed class ErrorState {
        class SetMemberInfoFailed(
            val message: String,
            val status: String
        ) : ErrorState()

        class ClickEnterAudioRoomFailed(
            val message: String
        ) : ErrorState()

        class GetAudioChatInfoFailed(
            val message: String
        ) : ErrorState()
    }

    /**
     * Instant-payment path of setMemberInfoCall; it sends no progress time.
     */
    private fun requestSetMemberInfo(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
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
                onError = { e ->
                    safeLaunch {
                        // The message falls back to a fixed text when the exception has none. The
                        // status is the caller's value, not one taken from a response.
                        _errorState.emit(
                            ErrorState.SetMemberInfoFailed(
                                message = e.message
                                    ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                status = status
                            )
                        )
                    }
                },
                onSuccess = { response ->
                    safeLaunch {
                        // 입장 상태가 entrance인 경우와 그 외의 경우를 구분
                        if (status == "entrance") {
                            _entranceResponse.emit(response)
                        } else {
                            _entranceResponse.emit(response)
                        }
                    }
                }
            )
        }
    }

    /**
     * Pay-later path of setMemberInfoCall. It differs from the instant path only by passing
     * progressTimeSecond, which is 0 when the caller omits it.
     */
    private fun requestSetMemberInfoPayLater(
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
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
                onError = { e ->
                    safeLaunch {
                        // Both payment paths report failure as SetMemberInfoFailed, so the error
                        // alone does not show which payment type was used.
                        _errorState.emit(
                            ErrorState.SetMemberInfoFailed(
                                message = e.message
                                    ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                status = status
                            )
                        )
                    }
                },
                onSuccess = { response ->
                    safeLaunch {
                        // 입장 상태가 entrance인 경우와 그 외의 경우를 구분
                        if (status == "entrance") {
                            _entranceResponse.emit(response)
                        } else {
                            _entranceResponse.emit(response)
                        }
                    }
                }
            )
        }
    }

    /**
     * Stops the 3-minute finish timer and clears the reference. Calling it when no timer is
     * running does nothing, and a later startNoActionCheck begins a fresh, full 3-minute wait.
     */
    fun cancelNoActionCheck() {
        noActionCheckJob?.cancel()
        noActionCheckJob = null
    }

    /**
     * Fetches room info for entering a room. Unlike getAudioChatInfo, it reports to
     * enterChatRoomInfoResponseModel and fails with ClickEnterAudioRoomFailed.
     */
    fun clickEnterAudioRoom(
        conversationRoomNo: Long
    ) {
        safeLaunch {
            getAudioChatInfoUseCase(conversationRoomNo).executeWithProgress(
                onError = { e ->
                    safeLaunch {
                        _errorState.emit(
                            ErrorState.ClickEnterAudioRoomFailed(
                                message = e.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                            )
                        )
                    }
                },
                onSuccess = { result ->
                    safeLaunch {
                        _enterChatRoomInfo.emit(result)
                    }
                })
        }
    }

    /**
     * 오디오 채팅 정보 조회
     * @param conversationRoomNo 채팅방 번호
     */
    fun getAudioChatInfo(
        conversationRoomNo: Long
    ) {
        // startApiCheck also calls this every 30 seconds, so each failed poll can place a new
        // GetAudioChatInfoFailed on errorState.
        safeLaunch {
            getAudioChatInfoUseCase(conversationRoomNo).executeWithProgress(
                onError = { e ->
                    safeLaunch {
                        _errorState.emit(
                            ErrorState.GetAudioChatInfoFailed(
                                message = e.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                            )
                        )
                    }
                },
                onSuccess = { result ->
                    safeLaunch {
                        _audioChatRoomInfo.emit(result)
                    }
                })
        }
    }

    /**
     * 마이크 토글
     */
    fun onToggleMic() {
        // Reads and then writes the value in two steps. Collectors of micEnabled see the flipped
        // value; for example, true becomes false.
        val newMicState = !micEnabled.value
        micEnabled.value = newMicState
    }

    /**
     * 대화 상태 설정 - 유휴 상태로 변환
     */
    fun setIdleTalking() {
        DevLog.d("setIdleTalking")
        _audioState.value = AudioPreviewState.Idle
    }

    /**
     * 회원 정보 설정 API 호출
     *
     * @param isPostPay 결제 유형 (true: 사후결제, false: 즉시결제)
     * @param conversationRoomNo 채팅방 번호
     * @param linkKeyNo 링크 키 번호
     * @param status 상태 (e.g., "entrance")
     * @param memType 회원 타입
     * @param progressTimeSecond 대화 진행 시간 (초)
     * @param historyComment 메시지 (선택적)
     */
    fun setMemberInfoCall(
        isPostPay: Boolean,
        conversationRoomNo: Long,
        linkKeyNo: String,
        status: String,
        memType: String,
        progressTimeSecond: Long = 0L,
        historyComment: String = ""
    ) {
        // Chooses the use case by payment type. With isPostPay false, a given progressTimeSecond
        // such as 120 is not sent, because the instant path takes no progress time.
        if (isPostPay) {
            requestSetMemberInfoPayLater(
                conversationRoomNo = conversationRoomNo,
                linkKeyNo = linkKeyNo,
                status = status,
                memType = memType,
                progressTimeSecond = progressTimeSecond,
                historyComment = historyComment
            )
        } else {
            requestSetMemberInfo(
                conversationRoomNo = conversationRoomNo,
                linkKeyNo = linkKeyNo,
                status = status,
                memType = memType,
                historyComment = historyComment
            )
        }
    }

    /**
     * 대화 상태 설정 - 대화 중 상태로 변환
     */
    fun startTalking() {
        DevLog.d("startTalking")
        _audioState.value = AudioPreviewState.Talking
    }

    /**
     * 사용자 정의 상태 설정 - 사후결제, 예약
     */
    fun setTestChangePayAndMethod(
        conversationRoomNo: Long
    ) {
        // The room number is the only input. The method and pay values are always the RESERVATION
        // and POSTPAID labels.
        val params = SetTestChangePayAndMethod.Params(
            room = conversationRoomNo,
            method = FostinyConversationMethodType.RESERVATION.label,
            pay = FostinyPayType.POSTPAID.label
        )

        safeLaunch {
            setTestChangePayAndMethod.invoke(params).executeWithProgress(
                onError = { e ->
                    safeLaunch {
                        // Failures are reported as ClickEnterAudioRoomFailed, so on errorState
                        // they cannot be told apart from an entry failure.
                        _errorState.emit(
                            ErrorState.ClickEnterAudioRoomFailed(
                                message = e.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                            )
                        )
                    }
                },
                onSuccess = { response ->
                    safeLaunch {
                        _setTestChangeResponse.emit(response)
                    }
                }
            )
        }
    }

    /**
     * 오디오 상태 정의
     */
    sealed class AudioPreviewState {
        /** 유휴 상태 (대기 중) */
        data object Idle : AudioPreviewState()

        /** 대화 중 상태 */
        data object Talking : AudioPreviewState()

        /**
         * 일반화된 오류 상태
         * @param message 오류 메시지
         */
        data class Error(val message: String) : AudioPreviewState()
    }

    /**
     * Cancels any earlier poller first. Repeated calls, even for a different room, leave a single
     * loop running for the latest room.
     */
    fun startApiCheck(conversationRoomNo: Long) {
        apiCheckJob?.cancel()
        apiCheckJob = viewModelScope.launch {
            while (isActive) {
                // The first fetch happens at once, and the 30000 ms delay (30 seconds) then
                // separates each call from the next. The loop ends when the job is cancelled by
                // stopApiCheck, by a new startApiCheck, or when viewModelScope is cleared.
                getAudioChatInfo(conversationRoomNo)
                delay(30000L)
            }
        }
    }

    /**
     * Check 3분 무응답 종료용 기능 시작
     */
    fun startNoActionCheck() {
        // Restarting cancels the running timer, so each call resets the countdown to a full 180000
        // ms (3 minutes).
        noActionCheckJob?.cancel()
        noActionCheckJob = viewModelScope.launch {
            while (isActive) {
                try {
                    // After each emit the loop waits again. Unless cancelNoActionCheck is called,
                    // a finish event fires every 3 minutes, for example at 3, 6 and 9 minutes
                    // after the start.
                    delay(180000L)
                    // 종료 이벤트 발행
                    _shouldFinishActivity.emit(Unit)
                } catch (e: Exception) {
                    // 예외는 무시하고 다시 대기
                }
            }
        }
    }

    /**
     * API 체크 중지
     */
    fun stopApiCheck() {
        // Stops only the polling loop. noActionCheckJob is left running and must be stopped
        // separately with cancelNoActionCheck.
        apiCheckJob?.cancel()
        apiCheckJob = null
    }
}
