/*
 * Consumer that receives AudioChatBeakAwayResponseModel values and drops them. Being private, it
 * is visible only in this file.
 */
package kr.co.talrera.brandapp.ui.mentoring

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel

private object BeakAwayResponseIgnorer : Consumer<AudioChatBeakAwayResponseModel> {
    override fun accept(t: AudioChatBeakAwayResponseModel) {}
}
