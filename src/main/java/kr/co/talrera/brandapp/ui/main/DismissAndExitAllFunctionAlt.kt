/*
 * Dialog button handler that does exactly what DismissAndExitAllFunction does: dismiss the dialog,
 * then ActivityManagement.finishAllActivity.
 */
package kr.co.talrera.brandapp.ui.main

import kr.co.talrera.brandapp.ui.dialog.TwoButtonDialog
import kr.co.talrera.brandapp.util.ActivityManagement

internal object DismissAndExitAllFunctionAlt : (TwoButtonDialog) -> Unit {
    override fun invoke(dialog: TwoButtonDialog) {
        dialog.dismiss()
        ActivityManagement.finishAllActivity()
    }
}
