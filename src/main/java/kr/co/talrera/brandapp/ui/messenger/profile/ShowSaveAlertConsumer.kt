/*
 * An Rx consumer that replaces the dialog state with an alert saying that the changes were saved.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import kr.co.talrera.brandapp.feature.messenger.ui.profile.ProfileDialogState
import androidx.compose.runtime.MutableState

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.models.ui.AlertDialogModel

internal class ShowSaveAlertConsumer(private val state: MutableState<ProfileDialogState>) : Consumer<Boolean> {
    override fun accept(p1: Boolean) {
        // The emitted Boolean is ignored, so true and false show the same alert. The alert's
        // action resets this same state to None.
        state.value = ProfileDialogState.Alert(
                AlertDialogModel(
                        "Acme Jobs",
                        "변경사항이 저장되었습니다.",
                        "확인",
                        ResetAlertDialogAction(state))
        )
    }
}
