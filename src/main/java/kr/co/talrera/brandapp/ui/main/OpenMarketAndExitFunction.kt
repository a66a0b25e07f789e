package kr.co.talrera.brandapp.ui.main

import android.content.Intent
import android.net.Uri
import kr.co.talrera.brandapp.ui.dialog.TwoButtonDialog
import kr.co.talrera.brandapp.util.ActivityManagement

internal class OpenMarketAndExitFunction(
    private val appId: String,
    private val activity: MainActivity,
) : (TwoButtonDialog) -> Unit {
    override fun invoke(dialog: TwoButtonDialog) {
        dialog.dismiss()
        val i = Intent(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setData(Uri.parse("market://details?id=$appId"))
        // If no installed app handles market URIs, startActivity throws ActivityNotFoundException,
        // and finishAllActivity is not reached.
        activity.startActivity(i)
        ActivityManagement.finishAllActivity()
    }
}
