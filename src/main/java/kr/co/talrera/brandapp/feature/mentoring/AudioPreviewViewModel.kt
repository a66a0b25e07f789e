/*
 * Drives an audio mentoring room preview screen: it loads chat room info through one use case,
 * saves pre-room settings through another, and keeps a local mic toggle. Each request runs inside
 * safeLaunch and executeWithProgress, and their handlers launch again to emit the outcome into a
 * flow. Successes go to a separate SharedFlow for each request. Every failure lands in the single
 * errorState StateFlow as an ErrorState subtype.
 */
package kr.co.talrera.brandapp.feature.mentoring

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kr.co.talrera.brandapp.domain.usecase.mentoring.GetAudioChatInfo
import kr.co.talrera.brandapp.domain.usecase.mentoring.SetPreRoomInfo
import kr.co.talrera.brandapp.libraries.framework.base.mvvm.MvvmViewModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

@HiltViewModel
class AudioPreviewViewModel @Inject constructor(
    private val getAudioChatInfoUseCase: GetAudioChatInfo,
    private val setPreRoomInfoUseCase: SetPreRoomInfo
): MvvmViewModel() {

    /**
     * These are plain classes rather than data classes, so two failures with the same message are
     * unequal by identity. The errorState StateFlow therefore still emits the second one instead
     * of conflating it.
     */
    sealed class ErrorState {
        class ClickEnterAudioRoomFailed(val message: String) : ErrorState()
        class GetAudioChatInfoFailed(val message: String) : ErrorState()
        class SetPreRoomInfoFailed(val message: String, val typeCode: String) : ErrorState()
    }

    /**
     * Starts enabled; only onToggleMic changes it in this class.
     */
    private val _micEnabled = MutableStateFlow(true)
    val micEnabled = _micEnabled

    /**
     * Created with no replay, so a model emitted while nothing collects is dropped and a later
     * collector never receives it.
     */
    private val _audioChatRoomInfoResponseModel = MutableSharedFlow<AudioChatRoomInfoResponseModel>()
    val audioChatRoomInfoResponseModel: SharedFlow<AudioChatRoomInfoResponseModel> = _audioChatRoomInfoResponseModel.asSharedFlow()

    /**
     * Uses the same use case as getAudioChatInfo but is fed only by clickEnterAudioRoom, so the
     * screen can tell an enter request from a plain info load.
     */
    private val _enterChatRoomInfoResponseModel = MutableSharedFlow<AudioChatRoomInfoResponseModel>()
    val enterChatRoomInfoResponseModel: SharedFlow<AudioChatRoomInfoResponseModel> = _enterChatRoomInfoResponseModel.asSharedFlow()

    private val _setPreRoomInfoResponseModel = MutableSharedFlow<String>()
    val setPreRoomInfoResponseModel: SharedFlow<String> = _setPreRoomInfoResponseModel.asSharedFlow()

    /* 에러 상태 통합 */
    private val _errorState = MutableStateFlow<ErrorState?>(null)
    /**
     * Starts null, and nothing in this class sets it back to null, so it holds the latest failure
     * until another replaces it.
     */
    val errorState: StateFlow<ErrorState?> = _errorState.asStateFlow()

    fun clickEnterAudioRoom(brandChatIdx: Long) {
        safeLaunch {
            executeWithProgress(
                getAudioChatInfoUseCase.invoke(brandChatIdx),
                errorHandler = { throwable ->
                    safeLaunch {
                        // When the throwable has no message, a fixed Korean fallback text asking
                        // the user to refresh is used instead.
                        _errorState.emit(
                            ErrorState.ClickEnterAudioRoomFailed(
                                throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                            )
                        )
                    }
                },
                completionHandler = { model ->
                    safeLaunch {
                        _enterChatRoomInfoResponseModel.emit(model)
                    }
                }
            )
        }
    }

    fun getAudioChatInfo(chatIdx: Long) {
        safeLaunch {
            executeWithProgress(
                getAudioChatInfoUseCase.invoke(chatIdx),
                errorHandler = { throwable ->
                    safeLaunch {
                        _errorState.emit(
                            ErrorState.GetAudioChatInfoFailed(
                                throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                            )
                        )
                    }
                },
                completionHandler = { model ->
                    safeLaunch {
                        _audioChatRoomInfoResponseModel.emit(model)
                    }
                }
            )
        }
    }

    /**
     * Flips the current value, so two calls in a row restore it: true, then false, then true.
     */
    fun onToggleMic() {
        _micEnabled.value = !_micEnabled.value
    }

    fun setPreRoomInfo(chatIdx: Long, memIdx: String, typeCode: String) {
        val params = SetPreRoomInfo.Params(
            chatIdx,
            memIdx,
            typeCode
        )

        safeLaunch {
            executeWithProgress(
                setPreRoomInfoUseCase.invoke(params),
                errorHandler = { throwable ->
                    safeLaunch {
                        _errorState.emit(
                            ErrorState.SetPreRoomInfoFailed(
                                throwable.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                typeCode
                            )
                        )
                    }
                },
                completionHandler = {
                    safeLaunch {
                        // Emits the typeCode passed in, not anything from the use case result, so
                        // collectors learn which type was saved. The error path carries the same
                        // typeCode.
                        _setPreRoomInfoResponseModel.emit(typeCode)
                    }
                }
            )
        }
    }

}
