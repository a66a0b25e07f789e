/*
 * Rx consumer for a save result: each Boolean it receives replaces the dialog state with a
 * confirmation alert whose confirm action clears that same state.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import androidx.compose.runtime.MutableState
import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.models.ui.AlertDialogModel

class SaveResultConsumer(private val dialogState: MutableState<ProfileDialogState>) : Consumer<Boolean> {
    override fun accept(saved: Boolean) {
        dialogState.value = ProfileDialogState.Alert(
            AlertDialogModel(
                "잡포털",
                "변경사항이 저장되었습니다.",
                "확인",
                ClearDialogStateAction(dialogState)
            )
        )
    }

    /**
     * Same effect as ClearDialogStateAlertAction; running it after the alert resets the state to
     * None.
     */
    class ClearDialogStateAction(private val dialogState: MutableState<ProfileDialogState>) : () -> Unit {
        override fun invoke() {
            dialogState.value = ProfileDialogState.None
        }
    }
}
