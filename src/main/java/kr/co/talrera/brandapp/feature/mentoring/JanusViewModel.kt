/*
 * Creates or joins an audio room through the CreateRoom and JoinRoom use cases and exposes the
 * results to the UI as StateFlows. Each public method builds a string-keyed map from its arguments
 * plus a key read from preferences. It runs the use case inside safeLaunch and writes a successful
 * response into its own flow. Failures from either call go to one shared errorState flow, whose
 * subtype tells the observer which request failed.
 */
package kr.co.talrera.brandapp.feature.mentoring

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.usecase.mentoring.CreateRoom
import kr.co.talrera.brandapp.domain.usecase.mentoring.JoinRoom
import kr.co.talrera.brandapp.libraries.framework.base.mvvm.MvvmViewModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

@HiltViewModel
class JanusViewModel @Inject constructor(
    private val preferences: PrefDefault,
    private val createRoom: CreateRoom,
    private val joinRoom: JoinRoom,
    ) : MvvmViewModel() {

    // 오디오 룸 생성 정보 StateFlow 변수
    private val _createAudioRoomInfo = MutableStateFlow<RoomInfoResponseModel?>(null)
    /**
     * Stays null until the first successful create; each later success replaces the value.
     */
    val createAudioRoomInfoResponseModel: StateFlow<RoomInfoResponseModel?> = _createAudioRoomInfo.asStateFlow()

    // 오디오 룸 참가 정보 StateFlow 변수
    private val _roomAudioJoinInfo = MutableStateFlow<RoomJoinInfoResponseModel?>(null)
    /**
     * Only a successful join sets this; a failed join leaves the previous value in place.
     */
    val roomAudioJoinInfoResponseModel: StateFlow<RoomJoinInfoResponseModel?> = _roomAudioJoinInfo.asStateFlow()


    /**
     * StateFlow 변수를 활용해 에러 상태 알림
     */
    sealed class ErrorState {
        class CreateAudioRoomFailed(val message: String) : ErrorState()
        // Holds the roomId that was requested, so the observer can tell which room the failure
        // belongs to.
        class JoinAudioRoomFailed(val message: String, val roomId: String) : ErrorState()
    }

    // 오디오 룸 에러상태 StateFlow 변수
    private val _errorState = MutableStateFlow<ErrorState?>(null)
    /**
     * Shared by both operations. ErrorState subclasses are plain classes compared by identity, so
     * two failures with the same message are still distinct values and each one reaches
     * collectors.
     */
    val errorState: StateFlow<ErrorState?> = _errorState.asStateFlow()


    /**
     * Janus ViewModel 함수
     */
    // 오디오방 생성
    fun createAudioRoom(name: String, expDate: String, headCnt: Int) {
        DevLog.d("tester JanusViewModel >> createAudioRoom")
        // The values mix String, Int and Boolean, which is why the map is typed with Any.
        var janusRoomCreateInfo = HashMap<String, Any>()

                janusRoomCreateInfo["roomType"] = "audio"  // 방타입
                janusRoomCreateInfo["roomNm"] = name      // 방 제목
                // The same preference value is sent as roomKey when joining.
                janusRoomCreateInfo["roomKey"] = preferences.janusSecretKey  // 방키
                janusRoomCreateInfo["headCnt"] = headCnt            // 참가제한인원
                janusRoomCreateInfo["expDate"] = expDate         // 만료일자
                // Recording is always requested; no argument controls it.
                janusRoomCreateInfo["record"] = true         // 녹화여부


        safeLaunch {
            createRoom(janusRoomCreateInfo)
                .executeWithProgress(
                    onError = {
                        safeLaunch {
                            DevLog.d("tester JanusViewModel >> onErrorState : $it")
                            // If the throwable has no message, a fixed fallback text is emitted
                            // instead.
                            _errorState.emit(ErrorState.CreateAudioRoomFailed(it.message ?: "오류가 발생했습니다.\n새로고침 해주세요."))
                        }
                    },
                    onSuccess = {
                        DevLog.d("tester JanusViewModel >> onSuccessState : $it")
                        _createAudioRoomInfo.value = it
                    }
                )
        }
    }

    // 오디오방 참가
    fun joinAudioRoom(roomId: String) {
        // Joining sends only the room id and the stored key, with no name or limits.
        var janusRoomJoinInfo = HashMap<String, Any>()

        janusRoomJoinInfo["roomId"] = roomId    // 방번호
        janusRoomJoinInfo["roomKey"] = preferences.janusSecretKey   // 방키

        safeLaunch {
            joinRoom(janusRoomJoinInfo)
                .executeWithProgress(
                    onError = {
                        safeLaunch {
                            // roomId comes from the method argument, not the response, so it is
                            // still available when the join fails.
                            _errorState.emit(ErrorState.JoinAudioRoomFailed(it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.", roomId))
                        }
                    },
                    onSuccess = {
                        DevLog.d("tester JanusViewModel >> onSuccessState : $it")
                        _roomAudioJoinInfo.value = it
                    }
                )
        }
    }
}
