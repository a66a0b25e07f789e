/*
 * Builds a callback that returns the given url to the calling activity as an OK result and then
 * closes AudioPreviewActivity.
 */
package kr.co.talrera.brandapp.feature.mentoring

import android.app.Activity
import android.content.Intent

internal class ReturnUrlAction(
    private val url: String,
    private val activity: AudioPreviewActivity
) : () -> Unit {
    override fun invoke() {
        val data = Intent()
        data.putExtra("url", url)
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
