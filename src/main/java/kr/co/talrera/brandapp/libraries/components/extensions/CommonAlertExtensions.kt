/*
 * Opens a URL in any app that handles ACTION_VIEW. If no activity can take the intent, it logs the
 * error and shows a non-cancelable alert instead of crashing.
 */
package kr.co.talrera.brandapp.libraries.components.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

// 어디서든 사용 가능한 Extension 함수
fun Activity.openBrowser(url: String) {
    try {
        // Uri.parse does not validate the string, so a URL with no matching handler ends up in the
        // catch below.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        DevLog.printStackTrace(e)
        Alert.showCustomAlert(this, msg = "사용 가능한 브라우저가 없습니다.", cancelable = false)
        e.printStackTrace()
    }
}
