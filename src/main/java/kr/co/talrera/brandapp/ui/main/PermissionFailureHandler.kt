/*
 * On a failed location permission request, shows a toast and logs scriptDenied. It then runs
 * scriptDenied as a javascript: URL in the activity's WebView.
 */
package kr.co.talrera.brandapp.ui.main

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/** currentLocation 권한 획득 실패 시 거부 스크립트를 웹뷰에서 호출 */
internal class PermissionFailureHandler(
    private val scriptDenied: String,
    private val activity: MainActivity,
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        App.toast("권한 획득 실패")
        DevLog.v("JavascriptInterface currentLocation === $scriptDenied")
        // loadUrl is posted to the WebView's queue; a null webView skips the script silently.
        activity.webView?.post {
            activity.webView?.loadUrl("javascript:$scriptDenied")
        }
    }
}
