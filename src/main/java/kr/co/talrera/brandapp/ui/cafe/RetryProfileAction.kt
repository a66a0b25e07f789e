/*
 * Retry action for the profile dialog: reruns the model's profile fetch, then emits None to hide
 * the dialog.
 */
package kr.co.talrera.brandapp.ui.cafe

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState

class RetryProfileAction(private val model: CafeViewModel) : () -> Unit {
    override fun invoke() {
        model.getCafeMainProfile()
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
