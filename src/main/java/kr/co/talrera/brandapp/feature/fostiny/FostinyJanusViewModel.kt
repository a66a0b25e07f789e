/*
 * Sends audio-room create and join requests through two use cases, each built from a payload map
 * that includes the secret key read from preferences. Both requests run through
 * executeWithProgress with an error callback and a success callback. A successful result is
 * written to its own StateFlow, which is exposed read-only. Failures from either request go to one
 * shared error StateFlow as an ErrorState subtype.
 */
package kr.co.talrera.brandapp.feature.fostiny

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
class FostinyJanusViewModel @Inject constructor(
    private val preferences: PrefDefault,
    private val createRoomUseCase: CreateRoom,
    private val joinRoomUseCase: JoinRoom
) : MvvmViewModel() {

    /**
     * Holds the latest created room and stays null until the first success; a later success
     * overwrites it, and a failed create leaves the old value in place.
     */
    private val _createAudioRoomInfo = MutableStateFlow<RoomInfoResponseModel?>(null)
    private val createAudioRoomInfo: StateFlow<RoomInfoResponseModel?> =
        _createAudioRoomInfo.asStateFlow()

    /**
     * Read-only view over the private flow, so only this ViewModel can write room info.
     */
    val createAudioRoomInfoResponseModel: StateFlow<RoomInfoResponseModel?>
        get() = createAudioRoomInfo

    /**
     * Join result, null until the first successful join and replaced by each later one.
     */
    private val _roomAudioJoinInfo = MutableStateFlow<RoomJoinInfoResponseModel?>(null)
    private val roomAudioJoinInfo = _roomAudioJoinInfo.asStateFlow()

    val roomAudioJoinInfoResponseModel: StateFlow<RoomJoinInfoResponseModel?>
        get() = roomAudioJoinInfo

    // Error state
    sealed class ErrorState {
        class CreateAudioRoomFailed(val message: String) : ErrorState()
        /**
         * Carries the target roomId so an observer can tell which room the failed join was for.
         */
        class JoinAudioRoomFailed(val message: String, val roomId: String) : ErrorState()
    }

    /**
     * Both requests share this flow, so it keeps only the most recent failure, and nothing here
     * resets it to null. ErrorState subclasses are plain classes, so two failures with the same
     * text are unequal instances and the StateFlow still emits the second.
     */
    private val _errorState = MutableStateFlow<ErrorState?>(null)
    val errorState: StateFlow<ErrorState?> = _errorState.asStateFlow()

    /**
     * 오디오 룸 생성 요청
     */
    fun createAudioRoom(name: String, expDate: String, headCnt: Int) {
        DevLog.d("mobiledev JanusViewModel >> createAudioRoom")

        // The room type and recording flag are fixed here; only the name, head count and expiry
        // date come from the caller.
        val payloads = HashMap<String, Any>().apply {
            put("roomType", "audio")
            put("roomNm", name)
            // The key is read when each request is built, so it reflects the value stored at that
            // moment.
            put("roomKey", preferences.janusSecretKey)
            put("headCnt", headCnt)
            put("expDate", expDate)
            put("record", true)
        }

        safeLaunch {
            executeWithProgress(
                createRoomUseCase(payloads),
                { t ->
                    safeLaunch {
                        DevLog.d("mobiledev JanusViewModel >> onErrorState : $t")
                        _errorState.emit(
                            ErrorState.CreateAudioRoomFailed(
                                t.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                            )
                        )
                    }
                },
                { roomInfo ->
                    DevLog.d("mobiledev JanusViewModel >> onSuccessState : $roomInfo")
                    _createAudioRoomInfo.value = roomInfo
                }
            )
        }
    }

    /**
     * 오디오 룸 참여 요청
     */
    fun joinAudioRoom(roomId: String) {
        // A join sends only the room id and the stored key.
        val payloads = HashMap<String, Any>().apply {
            put("roomId", roomId)
            put("roomKey", preferences.janusSecretKey)
        }

        safeLaunch {
            executeWithProgress(
                joinRoomUseCase(payloads),
                { t ->
                    safeLaunch {
                        DevLog.d("mobiledev JanusViewModel >> catchHandler : $t")
                        _errorState.emit(
                            ErrorState.JoinAudioRoomFailed(
                                t.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                                roomId
                            )
                        )
                    }
                },
                { joinInfo ->
                    DevLog.d("mobiledev JanusViewModel >> onSuccessState : $joinInfo")
                    _roomAudioJoinInfo.value = joinInfo
                }
            )
        }
    }
}
