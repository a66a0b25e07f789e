/*
 * Extension helpers for Context and Activity. They copy HTML-converted text to the clipboard, open
 * a URL in an external app, or open a URL in WebViewActivity with a transition extra that defaults
 * to "slide". Opening a browser reports failure with a non-cancelable alert instead of crashing.
 */
package kr.co.talrera.brandapp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.StringUtil
import kr.co.talrera.brandapp.webview.WebViewActivity

fun Context.clipboard(it: String) {
    // The safe cast yields null if the service is unavailable, and then nothing is copied.
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("label", StringUtil.fromHtml(it))
    clipboard?.setPrimaryClip(clip)
}

fun Activity.openBrowser(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        DevLog.printStackTrace(e)
        Alert.showCustomAlert(this, msg = "사용 가능한 브라우저가 없습니다.", cancelable = false)
        e.printStackTrace()
    }
}

fun Activity.openWebViewActivity(url: String, transition: String = "slide") {
    val intent = Intent(this, WebViewActivity::class.java).apply {
        putExtra("url", url)
        putExtra("transition", transition)
    }
    startActivity(intent)
}
