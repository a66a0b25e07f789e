/*
 * Dialog button handler that dismisses the given TwoButtonDialog first, then calls
 * ActivityManagement.finishAllActivity.
 */
package kr.co.talrera.brandapp.ui.main

import kr.co.talrera.brandapp.ui.dialog.TwoButtonDialog
import kr.co.talrera.brandapp.util.ActivityManagement

internal object DismissAndExitAllFunction : (TwoButtonDialog) -> Unit {
    override fun invoke(dialog: TwoButtonDialog) {
        dialog.dismiss()
        ActivityManagement.finishAllActivity()
    }
}
