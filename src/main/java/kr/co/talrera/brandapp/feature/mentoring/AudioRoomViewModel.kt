/*
 * Drives an audio mentoring room screen by calling six injected use cases and publishing each
 * result on its own shared flow. Each action method builds its params, starts a coroutine with
 * safeLaunch and runs the use case through executeWithProgress. The success callback emits the
 * response into the flow chosen by the method, and for member and memo calls also by a status or
 * type string. Failures from every call go into a single errorState StateFlow as one of the
 * ErrorState subclasses. The screen must collect the getter flows before it triggers calls,
 * because these shared flows keep no replay and drop values emitted while nothing collects.
 */
package kr.co.talrera.brandapp.feature.mentoring

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kr.co.talrera.brandapp.domain.usecase.mentoring.GetAudioChatInfo
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetAudioBreakAway
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetMemberInfo
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetMemoInfo
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetPreRoomInfo
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetTimeUpdate
import kr.co.talrera.brandapp.libraries.framework.base.mvvm.MvvmViewModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

@HiltViewModel
class AudioRoomViewModel @Inject constructor(
    getAudioChatInfoUseCase: GetAudioChatInfo,
    setAudioBreakAwayUseCase: SetAudioBreakAway,
    setMemberInfoUseCase: SetMemberInfo,
    setMemoInfoUseCase: SetMemoInfo,
    setTimeUpdateUseCase: SetTimeUpdate,
    setPreRoomInfoUseCase: SetPreRoomInfo,
) : MvvmViewModel() {

    /**
     * The constructor parameters are plain parameters, not properties, so they are kept as private
     * fields for the action methods below to invoke later.
     */
    private val audioChatInfoUseCase = getAudioChatInfoUseCase
    private val audioBreakAwayUseCase = setAudioBreakAwayUseCase
    private val memberInfoUseCase = setMemberInfoUseCase
    private val memoInfoUseCase = setMemoInfoUseCase
    private val timeUpdateUseCase = setTimeUpdateUseCase
    private val preRoomInfoUseCase = setPreRoomInfoUseCase

    // 방정보 응답
    private val roomInfoFlow = MutableSharedFlow<AudioChatRoomInfoResponseModel>()
    /**
     * Created with default arguments, so there is no replay and no buffer. emit suspends until
     * every current collector takes the value, and a result emitted with no collector is lost. The
     * same holds for every shared flow below.
     */
    private val roomInfoSharedFlow = roomInfoFlow.asSharedFlow()

    // 이석신청 응답
    private val breakAwayFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val breakAwaySharedFlow = breakAwayFlow.asSharedFlow()

    // 멤버정보 입장 응답
    private val entranceFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val entranceSharedFlow = entranceFlow.asSharedFlow()

    // 멤버정보 start 응답
    private val startFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val startSharedFlow = startFlow.asSharedFlow()

    // 멤버정보 out_popup, end_popup 응답
    private val outEndFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val outEndSharedFlow = outEndFlow.asSharedFlow()

    // 멤버정보 exit 응답
    private val exitFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val exitSharedFlow = exitFlow.asSharedFlow()

    // 멘토메모저장
    private val memoFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val memoSharedFlow = memoFlow.asSharedFlow()
    // 멤버정보 exit + 멘토메모저장 응답
    private val memoAndExitFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val memoAndExitSharedFlow = memoAndExitFlow.asSharedFlow()

    // 타임 업데이트 응답
    private val timeUpdateFlow = MutableSharedFlow<AudioChatBeakAwayResponseModel>()
    private val timeUpdateSharedFlow = timeUpdateFlow.asSharedFlow()

    // 레이브 전 응답
    private val leaveCheckFlow = MutableSharedFlow<AudioChatRoomInfoResponseModel>()
    /**
     * Receives the same room info response type as roomInfoSharedFlow, but is filled only by
     * leaveCheckStatusAndAction, so a collector can tell a pre-leave check apart from an ordinary
     * room load.
     */
    private val leaveCheckSharedFlow = leaveCheckFlow.asSharedFlow()

    // Error State
    private val errorMutableState = MutableStateFlow<ErrorState?>(null)
    /**
     * Starts at null and nothing here resets it, so a collector that subscribes later still gets
     * the last failure. The ErrorState subclasses are plain classes compared by identity, so each
     * new failure is a distinct value and is delivered even when its message repeats.
     */
    val errorState = errorMutableState.asStateFlow()

    /**
     * One subclass per use case. Each message falls back to a fixed Korean text when the throwable
     * has no message.
     */
    sealed class ErrorState {
        class GetAudioChatInfoFailed(val message: String): ErrorState()
        class SetAudioBreakAwayFailed(val message: String): ErrorState()
        // status echoes the argument passed to setMemberInfo, so the screen knows which member
        // transition failed.
        class SetMemberInfoFailed(val message: String, val status : String): ErrorState()
        class SetMemoInfoFailed(val message: String): ErrorState()
        class SetTimeUpdateFailed(val message: String): ErrorState()
    }

    /**
     * Loads the room for chatIdx. On success the response goes to roomInfoSharedFlow; on failure
     * errorState gets GetAudioChatInfoFailed.
     */
    fun getAudioChatInfo(chatIdx : Long){

        val params = chatIdx

        safeLaunch {
            audioChatInfoUseCase.invoke(params)
                .executeWithProgress(
                    onError = { throwable -> safeLaunch {
                        // emit is a suspend function, so each callback starts its own coroutine
                        // through safeLaunch to call it.
                        errorMutableState.emit(ErrorState.GetAudioChatInfoFailed( message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."))
                    } },
                    onSuccess = { result ->  safeLaunch {
                        roomInfoFlow.emit(result)
                    }})
        }

    }

    /**
     * The getters hand out read-only views, so callers can collect but cannot emit into the
     * mutable flows.
     */
    fun getAudioChatRoomInfoResponseModel() = roomInfoSharedFlow
    fun getAudioBreakAwayResponseModel() = breakAwaySharedFlow

    fun getAudioEntranceResponseModel() = entranceSharedFlow
    fun getAudioStartResponseModel() = startSharedFlow
    fun getAudioOutEndResponseModel() = outEndSharedFlow
    fun getAudioExitResponseModel() = exitSharedFlow

    fun getAudioMemoInfoResponseModel() = memoSharedFlow
    fun getAudioMemoAndExitInfoResponseModel() = memoAndExitSharedFlow

    fun getAudioTimeUpdateResponseModel() = timeUpdateSharedFlow


    /**
     * Makes the same use case call as getAudioChatInfo with the same error mapping, but delivers
     * the response on leaveCheckSharedFlow instead.
     */
    fun leaveCheckStatusAndAction(chatIdx: Long) {

        val params = chatIdx

        safeLaunch {
            audioChatInfoUseCase.invoke(params)
                .executeWithProgress(
                    onError = { throwable -> safeLaunch {
                        errorMutableState.emit(ErrorState.GetAudioChatInfoFailed( message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."))
                    } },
                    onSuccess = { result ->  safeLaunch {
                        leaveCheckFlow.emit(result)
                    }})
        }

    }

    fun getLeaveCheckStatusAndActionResponseModel() = leaveCheckSharedFlow

    /**
     * Passes the four values straight into SetAudioBreakAway.Params; the response goes to
     * breakAwaySharedFlow.
     */
    fun setAudioBreakAway(chatIdx: Long, memIdx : String, chatRemainTime : Long, lastLeveDtm : Long) {

        val params = SetAudioBreakAway.Params(
            chatIdx = chatIdx,
            memIdx = memIdx,
            chatRemainTime = chatRemainTime,
            lastLeveDtm = lastLeveDtm
        )

        safeLaunch {
            audioBreakAwayUseCase.invoke(params)
                .executeWithProgress(
                    onError = { throwable -> safeLaunch {
                        errorMutableState.emit(ErrorState.SetAudioBreakAwayFailed( message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."))
                    } },
                    onSuccess = { result ->  safeLaunch {
                        breakAwayFlow.emit(result)
                    }})
        }
    }


    fun setMemberInfo(chatIdx: Long, linkKeyNo : String, status : String) {

        val params = SetMemberInfo.Params(
            chatIdx = chatIdx,
            linkKeyNo = linkKeyNo,
            status = status
        )

        safeLaunch {
            memberInfoUseCase.invoke(params)
                .executeWithProgress(
                    onError = { throwable -> safeLaunch {
                        errorMutableState.emit(ErrorState.SetMemberInfoFailed( message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요.", status = status))
                    } },
                    onSuccess = { result ->  safeLaunch {
                        // Routing example: status "out_popup" or "end_popup" emits to outEndFlow.
                        // Any value not listed, including "exit" or a misspelled status, falls
                        // through to exitFlow.
                        when(status){
                            "entrance" -> entranceFlow.emit(result)
                            "start" -> startFlow.emit(result)
                            "out_popup", "end_popup" -> outEndFlow.emit(result)
                            else -> exitFlow.emit(result)
                        }

                    }})
        }
    }

    /**
     * type is not sent to the use case; it only selects the flow that receives the response after
     * a successful save.
     */
    fun setMemoInfo(chatIdx : Long, memo : String, type : String = "normal") {

        val params = SetMemoInfo.Params(
            chatIdx = chatIdx,
            memo = memo
        )

        safeLaunch {
            memoInfoUseCase.invoke(params)
                .executeWithProgress(
                    onError = { throwable -> safeLaunch {
                        errorMutableState.emit(ErrorState.SetMemoInfoFailed( message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."))
                    } },
                    onSuccess = { result ->  safeLaunch {
                        // With the default "normal" the result goes to memoFlow; only "exit" sends
                        // it to memoAndExitFlow.
                        when(type){
                            "exit" ->  memoAndExitFlow.emit(result)
                            else ->  memoFlow.emit(result)

                        }
                    }})
        }
    }

    /**
     * Sends the remaining time for chatIdx and linkKeyNo. The response goes to
     * timeUpdateSharedFlow, and a failure becomes SetTimeUpdateFailed.
     */
    fun setTimeUpdate(
        chatIdx : Long, linkKeyNo: String, chatRemainTime : Long
    ){
        val params = SetTimeUpdate.Params(
            chatIdx = chatIdx,
            linkKeyNo = linkKeyNo,
            chatRemainTime = chatRemainTime
        )

        safeLaunch {
            timeUpdateUseCase.invoke(params)
                .executeWithProgress(
                    onError = { throwable -> safeLaunch {
                        errorMutableState.emit(ErrorState.SetTimeUpdateFailed(message = throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."))
                    } },
                    onSuccess = { result -> safeLaunch {
                        timeUpdateFlow.emit(result)
                    }})
        }
    }

}
