/*
 * Retry action for the program-list dialog: reruns the model's program fetch, then emits None to
 * hide the dialog.
 */
package kr.co.talrera.brandapp.ui.cafe

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState

class RetryProgramListAction(private val model: CafeViewModel) : () -> Unit {
    override fun invoke() {
        model.getCafeMainProgramList()
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
