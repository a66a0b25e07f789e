/*
 * Drives an audio chat preview screen. Each public call runs one MentoringServiceRepository
 * request through subscribeDefault, passes the subscription to addDisposable, and publishes the
 * outcome on a subject. Successes go to a subject for that request, and every failure is logged
 * and emitted on errorState as an ErrorState variant. Microphone state is kept locally in
 * micEnabled. Observers of the PublishSubjects see only results emitted after they subscribe.
 */
package kr.co.talrera.brandapp.ui.mentoring

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kr.co.talrera.brandapp.base.BaseViewModel
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.menotring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.network.repository.MentoringServiceRepository
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

import retrofit2.Response

@HiltViewModel
class AudioPreviewViewModel @Inject constructor(
    private val mentoringRepository: MentoringServiceRepository
) : BaseViewModel() {

    /**
     * Replays its latest value to new subscribers and starts at true, so the mic begins enabled.
     */
    val micEnabled = BehaviorSubject.createDefault(true)
    /**
     * Both room-info subjects carry the same model from the same repository call, and separate
     * subjects let observers tell a refresh from an enter click.
     */
    val audioChatRoomInfoResponseModel = PublishSubject.create<AudioChatRoomInfoResponseModel>()
    val enterChatRoomInfoResponseModel = PublishSubject.create<AudioChatRoomInfoResponseModel>()
    val audioExitResponseModel = PublishSubject.create<AudioChatBeakAwayResponseModel>()
    /**
     * Emits the typeCode of a setPreRoomInfo call that succeeded, not the response body.
     */
    val setPreRoomInfoResponseModel = PublishSubject.create<String>()

    val errorState = PublishSubject.create<ErrorState>()

    private fun emitEnterChatRoomInfo(it: Response<AudioChatRoomInfoResponseModel>) {
        // A null body, such as from an unsuccessful Retrofit response, becomes a
        // default-constructed model, so subscribers still receive a value.
        enterChatRoomInfoResponseModel.onNext(it.body() ?: AudioChatRoomInfoResponseModel())
    }

    private fun emitAudioChatRoomInfo(it: Response<AudioChatRoomInfoResponseModel>) {
        audioChatRoomInfoResponseModel.onNext(it.body() ?: AudioChatRoomInfoResponseModel())
    }

    private fun emitSetPreRoomInfoResponse(
        typeCode: String,
        it: Response<AudioChatBeakAwayResponseModel>
    ) {
        setPreRoomInfoResponseModel.onNext(typeCode)
    }

    fun clickEnterAudioRoom(chatIdx: Long) {
        subscribeDefault(mentoringRepository.getAudioChatInfo(chatIdx),
            { emitEnterChatRoomInfo(it) },
            {
                DevLog.printStackTrace(it)
                errorState.onNext(
                    AudioPreviewViewModel.ErrorState.ClickEnterAudioRoomFailed(
                        message = it.message ?: "오류가 발생했습니다." + "\n" + "새로고침 해주세요."
                    )
                )
            })
            .let {
                addDisposable(it)
            }
    }

    fun getAudioChatInfo(chatIdx: Long) {
        subscribeDefault(mentoringRepository.getAudioChatInfo(chatIdx),
            { emitAudioChatRoomInfo(it) },
            {
                DevLog.printStackTrace(it)
                errorState.onNext(
                    AudioPreviewViewModel.ErrorState.GetAudioChatInfoFailed(
                        message = it.message ?: "오류가 발생했습니다." + "\n" + "새로고침 해주세요."
                    )
                )
            })
            .let {
                addDisposable(it)
            }
    }

    fun onToggleMic() {
        // Flips the current value. From the initial true, the first call emits false; the fallback
        // true applies only if no value is held.
        micEnabled.onNext(!(micEnabled.value?: true))
    }

    fun setPreRoomInfo(chatIdx: Long, memIdx: String, typeCode: String) {
        subscribeDefault(mentoringRepository.setPreRoomInfo(chatIdx, memIdx, typeCode),
            { emitSetPreRoomInfoResponse(typeCode, it) },
            {
                DevLog.printStackTrace(it)
                errorState.onNext(
                    ErrorState.SetPreRoomInfoFailed(
                        message = it.message ?: "오류가 발생했습니다." + "\n" + "새로고침 해주세요.",
                        typeCode = typeCode
                    )
                )
            })
            .let {
                addDisposable(it)
            }
    }

    sealed class ErrorState {
        class GetAudioChatInfoFailed(val message: String) : ErrorState()
        class ClickEnterAudioRoomFailed(val message: String) : ErrorState()
        class SetPreRoomInfoFailed(val message: String, val typeCode: String) : ErrorState()
    }
}
