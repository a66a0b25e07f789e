/*
 * Update-dialog button handler for a warm start. It holds two mutable Boolean refs and reads them
 * at click time, so values written elsewhere after construction are seen. Skipping passes both
 * values to checkFCMAndUpdateSuccessForWarmStart. Confirming closes every activity. Updating opens
 * the store page, falls back to OsUtil's Play Store address, and then closes every activity.
 */
package kr.co.talrera.brandapp.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kotlin.jvm.internal.Ref
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.ui.dialog.UpdateDialog
import kr.co.talrera.brandapp.util.ActivityManagement

class WarmStartUpdateDialogListener(
        private val presenter: MainPresenter,
        private val warmStartDone: Ref.BooleanRef,
        private val updateSucceeded: Ref.BooleanRef
) : UpdateDialog.OnDialogClickListener {
    override fun onDoNextClick(dialog: UpdateDialog) {
        dialog.dismiss()
        // Unlike the start-app listener, this calls the presenter regardless of
        // App.isInitializing.
        presenter.checkFCMAndUpdateSuccessForWarmStart(warmStartDone.element, updateSucceeded.element)
    }

    override fun onOkClick(dialog: UpdateDialog) {
        dialog.dismiss()
        ActivityManagement.finishAllActivity()
    }

    override fun onUpDateClick(dialog: UpdateDialog, storeUrl: String) {
        dialog.dismiss()
        try {
            DevLog.v("update at rgoogle play")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            dialog.mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(OsUtil.getGooglePlayStoreAddress(dialog.mContext)))
            dialog.mContext.startActivity(intent)
        }
        ActivityManagement.finishAllActivity()
    }
}
