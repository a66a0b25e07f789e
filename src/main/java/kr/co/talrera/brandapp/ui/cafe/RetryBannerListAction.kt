/*
 * Retry action for the banner-list dialog: reruns the model's banner fetch, then emits None to
 * hide the dialog.
 */
package kr.co.talrera.brandapp.ui.cafe

import kr.co.talrera.brandapp.ui.compose.ErrorDialogState

class RetryBannerListAction(private val model: CafeViewModel) : () -> Unit {
    override fun invoke() {
        model.getCafeMainBannerList()
        model.errorDialogState.onNext(ErrorDialogState.None)
    }
}
