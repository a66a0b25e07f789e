/*
 * Routes WebView navigation, page-lifecycle, error and renderer-crash events to a
 * WebViewClientListener, and hands link decisions to a URLAnalyzer whose callbacks are forwarded
 * to the same listener. Cookies move both ways around each load: preference cookies are pushed
 * into the WebView and flushed before a link is followed, and WebView cookies are copied back to
 * preferences when a page finishes. The PHPSESSID seen on main-frame requests is kept in
 * phpSessionId and logged when it changes. The logger, cookie controller, analytics and
 * preferences are created lazily from the context.
 */
package kr.co.talrera.brandapp.webview

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Message
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.MalformedURLException

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getCookieController
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.di.entry.getActionLogger
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.remote.CookieController

class CustomWebViewClient(
    val context: Context,
    private val listener: WebViewClientListener
) : WebViewClient() {

    /**
     * In this class, onLoadUrl through onHome are reached only through the URLAnalyzer forwarding
     * below; the other callbacks come straight from this client's overrides.
     */
    interface WebViewClientListener {
        fun onLoadStart(url: String)
        fun onLoadFinish(url: String)
        fun onShouldOverrideUrlLoading(url: String)
        fun onChangeTitle(resId: Int)
        fun onLoadUrl(url: String)
        fun onMainLoadUrl(url: String)
        fun onLogin(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String="")
        fun onNewWindow(url: String, type: String)
        fun onClose(url: String)
        fun onBack()
        fun onHome()

        fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?)
    }

    /**
     * Returns the host, or the input unchanged when it cannot be parsed. onReceivedError uses it
     * for its "pds" prefix check.
     */
    private fun getHostFromUrl(url : String) : String {
        var hostString = url
        try {
            val url_obj = java.net.URL(url)
            hostString = url_obj.host ?: ""
            DevLog.d("CustomWebViewClient getHostFromUrl >> $hostString")
        } catch (e:Exception) {
        }
        return hostString
    }


    /**
     * Only the exact path "/service-guide" maps to a title; "/service-guide/" or an unparseable
     * URL gives 0, which onPageStarted treats as no change.
     */
    private fun getTitleResIdFromUrl(url: String) : Int {
        var path= ""
        try {
            val url_obj = java.net.URL(url)
            path = url_obj.path ?: ""
        } catch (e:MalformedURLException) {
        }
        return when(path){
            "/service-guide" -> R.string.title_mobile_product_info
            else -> 0
        }
    }

    /**
     * Returns the path, or the whole input when parsing fails.
     */
    private fun getPathFromUrl(url: String) : String {
        // path 제거할경우도 생각해야함.
        val urlString = url
        var path = urlString
        try {
            val url_obj = java.net.URL(urlString)
            path = url_obj.path ?: "/"
        }catch (e:Exception) {
        }
        return path
    }


    private val actionLoggerLazy = lazy { getActionLogger(context) }
    private val actionLogger: ActionLogger by actionLoggerLazy
    /**
     * Each callback is passed straight to listener with the same arguments.
     */
    private val urlAnalyzer = URLAnalyzer(
        context, object : URLAnalyzer.URLAnalyzerListener {
            override fun onLoadUrl(url: String) {
                listener.onLoadUrl(url)
            }

            override fun onMainLoadUrl(url: String) {
                listener.onMainLoadUrl(url)
            }

            override fun onLogin(
                url: String,
                loginType: String,
                checkAutoLogin: Boolean,
                referrer: String
            ) {
                listener.onLogin(url, loginType, checkAutoLogin, referrer)
            }

            override fun onNewWindow(url: String, type: String) {
                listener.onNewWindow(url, type)
            }

            override fun onClose(url: String) {
                listener.onClose(url)
            }

            override fun onBack() {
                listener.onBack()
            }

            override fun onHome() {
                listener.onHome()
            }
        }
    )

    /**
     * Starts empty, so the first session cookie seen differs from it and is recorded.
     */
    private var phpSessionId: String? = ""
    private val cookieControllerLazy = lazy { context.getCookieController() }
    private val cookieController: CookieController by cookieControllerLazy

    private val gaFabricAnalyticsLazy = lazy { context.getGAFabricAnalytics() }
    private val gaFabricAnalytics: GAFabricAnalytics by gaFabricAnalyticsLazy

    private val preferencesLazy = lazy { context.getPrefDefault() }
    val preferences: PrefDefault by preferencesLazy



    /**
     * Behaves exactly like the WebResourceRequest overload below, so a change must be made in
     * both.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        DevLog.d("CustomWebViewClient shouldOverrideUrlLoading() >> $url")
        actionLogger.add("web_action_type = linkActivated")
        actionLogger.add("web = $url")

        cookieController.let {
            it.syncPrefCookieToWebView()
            it.flush()
        }

        listener.onShouldOverrideUrlLoading(url)
        // Returning true cancels the WebView's own load, so every link is swallowed while the app
        // is initializing.
        return if (App.isInitializing) true else urlAnalyzer.URLHooking(view, url)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        DevLog.d("CustomWebViewClient shouldOverrideUrlLoading() >> $url")
        actionLogger.add("web_action_type = linkActivated")
        actionLogger.add("web = $url")

        cookieController.let {
            it.syncPrefCookieToWebView()
            it.flush()
        }

        listener.onShouldOverrideUrlLoading(url)
        return if (App.isInitializing) true else urlAnalyzer.URLHooking(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        DevLog.d("CustomWebViewClient onPageStarted() >> $url")
        val titleRes = getTitleResIdFromUrl(url)
        listener.onLoadStart(url)
        if (titleRes>0) {
            listener.onChangeTitle(titleRes)
        }
        cookieController.let { it.flush() }
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        DevLog.d("CustomWebViewClient onPageFinished() >> $url")
        cookieController.let {
            it.syncWebViewCookieToPref()

            val pcid = it.getWebViewCookieValue("PCID")
            // An absent or empty PCID leaves the stored value as it is.
            if (!pcid.isNullOrEmpty()) {
                preferences.pcid = pcid
            }
        }
        listener.onLoadFinish(url)

        super.onPageFinished(view, url)
    }

    override fun onFormResubmission(view: WebView, dontResend: Message, resend: Message) {
        // Always resends the form data without asking, instead of the default of not resending.
        resend.sendToTarget()
    }

    /**
     * Download endpoints on talrera hosts and hosts starting with "pds" return early without
     * showing the error page; other failures load the bundled error page and report the path.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        val code = errorCode.toString()
        DevLog.e("CustomWebViewClient onReceivedError : $code $failingUrl")

        // The domain test is a substring check on the whole URL. For example, a URL on that domain
        // with path /webfile/download?id=1 parses to /webfile/download and returns here.
        if (failingUrl.contains(".talrera.co.kr") && (
                    getPathFromUrl(failingUrl).contains("/update-company-apply-form-cnt")  ||
                            getPathFromUrl(failingUrl).contains("/webfile/download") ||
                            getPathFromUrl(failingUrl).contains("/apply-file-download")
                    )
        ) {
            DevLog.d("CustomWebViewClient onReceivedError 파일 다운로드 예외처리")
            return
        }
        else {
            // An unparseable URL is tested as the raw string.
            if (getHostFromUrl(failingUrl).startsWith("pds")) return
            view.loadUrl("file:///android_asset/error_page.html")
            gaFabricAnalytics.sendWEBErrorEvent(getPathFromUrl(failingUrl))
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        // Returning true tells the WebView that the crash was handled, so the process is not
        // killed. Other WebView types get the platform default.
        return if (view is CustomWebView) {
            listener.onRenderProcessGone(view, detail)
            true
        } else false
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        // Only main-frame requests update the record. When both the cookie and the stored value
        // exist, the value is recorded only if it changed. If either one is null, it is recorded
        // every time. Returning null lets the WebView load normally.
        if (request.isForMainFrame){
            if (cookieController.getWebViewCookieValue("PHPSESSID") != null && phpSessionId != null) {
                if (phpSessionId != cookieController.getWebViewCookieValue("PHPSESSID"))
                    syncPhpSessionCookie()
            } else {
                syncPhpSessionCookie()
            }
        }
        return null
    }

    /**
     * phpSessionId becomes null when the cookie is absent.
     */
    private fun syncPhpSessionCookie(){
        actionLogger.add("web_phpsessid = ${cookieController.getWebViewCookieValue("PHPSESSID")}")
        phpSessionId = cookieController.getWebViewCookieValue("PHPSESSID")

    }
}
