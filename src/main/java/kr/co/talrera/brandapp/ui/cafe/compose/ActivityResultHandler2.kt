/*
 * On RESULT_OK with a non-null "url" string extra, passes that URL to
 * ActivityManagement.finishAllActivityWithoutMain; any other result, or a missing extra, does
 * nothing.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import android.app.Activity
import androidx.activity.result.ActivityResult
import kr.co.talrera.brandapp.util.ActivityManagement

private object ActivityResultHandler2 : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK)
            it.data?.getStringExtra("url")?.let {
                ActivityManagement.finishAllActivityWithoutMain(it)
            }
    }
}
