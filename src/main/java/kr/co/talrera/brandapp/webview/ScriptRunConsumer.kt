/*
 * Puts each emitted integer into a JavaScript template and runs the result in the fragment's
 * current web view, posted to that view's queue.
 */
package kr.co.talrera.brandapp.webview

import io.reactivex.rxjava3.functions.Consumer

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class ScriptRunConsumer(private val runScript: String,
                        private val fragment: WebViewFragment) : Consumer<Int> {
    override fun accept(integer: Int) {
        // Each "%@" becomes the quoted number, so "f(%@)" with 3 gives "f('3')".
        val runScript = runScript.replace("%@", "'${integer}'")
        // Nothing runs when there is no current web view.
        fragment.currentWebView?.post {
            evaluateScript(fragment, runScript)
        }
    }

    companion object {
        private fun evaluateScript (fragment: WebViewFragment, runScript: String) {
            try {
                fragment.currentWebView?.let { view ->
                    view.loadUrl("javascript:$runScript")
                }
            } catch (e: Exception) {
                DevLog.d("JavascriptInterface getUnreadAlarmCount() Exception >> ${e.message}")
            }
        }
    }
}
