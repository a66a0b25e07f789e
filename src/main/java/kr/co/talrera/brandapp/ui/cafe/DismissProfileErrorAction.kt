/*
 * Dismiss action for the profile error dialog: emits None on the model's errorDialogState.
 */
package kr.co.talrera.brandapp.ui.cafe

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState

class DismissProfileErrorAction(private val model: CafeViewModel) : () -> Unit {
    override fun invoke() {
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
