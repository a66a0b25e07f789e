/*
 * Handles the three buttons of the update dialog during app start. Skipping dismisses the dialog
 * and, only while App.isInitializing, tells the presenter the FCM/update check succeeded.
 * Confirming closes every activity. Updating opens the store URL, falls back to OsUtil's Play
 * Store address, and then closes every activity.
 */
package kr.co.talrera.brandapp.ui.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.ui.dialog.UpdateDialog
import kr.co.talrera.brandapp.util.ActivityManagement

class UpdateStartAppDialogListener(
        private val presenter: MainPresenter
) : UpdateDialog.OnDialogClickListener {
    override fun onDoNextClick(dialog: UpdateDialog) {
        dialog.dismiss()
        // 앱 초기화 중일 때만 FCM/업데이트 확인 완료 처리
        if (App.isInitializing) {
            presenter.checkFCMAndUpdateSuccess()
        }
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
            // A new-task flag lets startActivity work when dialog.mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            dialog.mContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(OsUtil.getGooglePlayStoreAddress(dialog.mContext)))
            dialog.mContext.startActivity(intent)
        }
        // Runs after either branch, so the app closes even after the store was opened.
        ActivityManagement.finishAllActivity()
    }
}
