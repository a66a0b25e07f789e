/*
 * Handles a failed permission request by showing a toast and writing a debug log, and ignores the
 * throwable.
 */
package kr.co.talrera.brandapp.webview

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

object PermissionErrorConsumer: Consumer<Throwable> {
    override fun accept(it: Throwable) {
        App.toast("권한획득 실패")
        DevLog.d("CustomWebView onDownloadStart() permission error")
    }
}
