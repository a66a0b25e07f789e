/*
 * Emits the result of a memo save from AudioRoomViewModel.setMemoInfo on one of that view model's
 * two memo subjects, chosen by the type given at construction.
 */
package kr.co.talrera.brandapp.ui.mentoring

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel

import retrofit2.Response

internal class MemoInfoResponseConsumer(private val type: String, private val viewModel: AudioRoomViewModel) : Consumer<Response<AudioChatBeakAwayResponseModel>> {

    // A memo saved on exit is reported on its own subject.
    override fun accept(it: Response<AudioChatBeakAwayResponseModel>) {
        // A null body becomes a default model, so subscribers always get an emission; any type
        // other than "exit", such as "normal", goes to audioMemoInfoResponseModel.
        val model = it.body() ?: AudioChatBeakAwayResponseModel()
        when (type) {
            "exit" -> viewModel.audioMemoAndExitInfoResponseModel.onNext(model)
            else -> viewModel.audioMemoInfoResponseModel.onNext(model)
        }
    }
}
