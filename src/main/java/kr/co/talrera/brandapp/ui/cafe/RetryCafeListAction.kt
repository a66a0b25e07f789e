/*
 * Retry action for the cafe-list dialog: reruns the model's cafe list fetch, then emits None to
 * hide the dialog.
 */
package kr.co.talrera.brandapp.ui.cafe

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState

class RetryCafeListAction(private val model: CafeViewModel) : () -> Unit {
    override fun invoke() {
        model.getCafeMainCafeList()
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
