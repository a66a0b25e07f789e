/*
 * WebView subclass that fixes its own settings at construction and routes events from its view
 * client and chrome client to one CustomWebViewListener. setCustomWebViewListener wraps the
 * listener in CustomWebViewClient and CustomWebChromeClient adapters. Most callbacks pass straight
 * through, while load requests from either client go back into this same view. isHomeUrl compares
 * a URL with the two main-page addresses from the app constants.
 */
package kr.co.talrera.brandapp.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil

/**
 * 앱 웹뷰: 설정, WebViewClient/WebChromeClient 를 붙이고 그 이벤트를 CustomWebViewListener 로 넘긴다.
 */
@SuppressLint("SetJavaScriptEnabled")
class CustomWebView(context: Context) : WebView(context) {

    /**
     * Every method here is reached from one of the two client adapters set up in
     * setCustomWebViewListener.
     */
    interface CustomWebViewListener {
        fun onBack()
        fun onHome()
        fun onClose(url: String)
        fun onNewWindow(url: String, type: String)
        fun onMainLoadUrl(url: String)
        fun onLoadStart(url: String)
        fun onLoadChange(progress: Int)
        fun onLoadFinish(url: String)
        fun onChangeTitle(resId: Int)
        fun onLogin(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String)
        fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>)
        fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?)
        fun onShouldOverrideUrlLoading(url: String)
    }

    init {
        with(settings) {
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            allowFileAccess = true
            javaScriptEnabled = true
            setGeolocationEnabled(true)
            databaseEnabled = true
            useWideViewPort = true
            saveFormData = false
            // Fixed at 100 so page text size does not follow the system font scale.
            textZoom = 100
            javaScriptCanOpenWindowsAutomatically = true
            // Together with automatic window opening, this lets page scripts such as window.open
            // ask the chrome client for a new window.
            setSupportMultipleWindows(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Appends " || Android/<OS version>/brand/<app version>" to the default agent, so
            // pages can tell the app and its version from the header.
            userAgentString += " || Android/${OsUtil.getOsVersion()}/brand/${OsUtil.getVersionName(context)}"
        }
    }

    /** 현재 페이지가 메인(홈) 인지 */
    val isHomeUrl: Boolean
        get() = isHomeUrl(url.orEmpty())

    fun isHomeUrl(url: String): Boolean {
        // The constants are looked up on each call rather than held by the view.
        val appConst = getConst(context)
        // Query, fragment and trailing slashes are dropped before comparing, so a main URL
        // followed by "/?tab=1#top" still counts as home.
        val target = url.substringBefore("?").substringBefore("#").trimEnd('/')
        return target == appConst.URL_MOBILE_MAIN.trimEnd('/') || target == appConst.URL_MOBILE_MAIN_COMPANY.trimEnd('/')
    }

    /**
     * Replaces any clients set before; pages loaded before this call send their events elsewhere.
     */
    fun setCustomWebViewListener(activity: Activity, listener: CustomWebViewListener) {
        webViewClient = CustomWebViewClient(activity, object : CustomWebViewClient.WebViewClientListener {
            override fun onLoadStart(url: String) = listener.onLoadStart(url)
            override fun onLoadFinish(url: String) = listener.onLoadFinish(url)
            override fun onShouldOverrideUrlLoading(url: String) = listener.onShouldOverrideUrlLoading(url)
            override fun onChangeTitle(resId: Int) = listener.onChangeTitle(resId)
            // Load requests from the page client go back into this view instead of reaching the
            // listener.
            override fun onLoadUrl(url: String) = loadUrl(url)
            override fun onMainLoadUrl(url: String) = listener.onMainLoadUrl(url)
            override fun onLogin(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String) =
                listener.onLogin(url, loginType, checkAutoLogin, referrer)
            override fun onNewWindow(url: String, type: String) = listener.onNewWindow(url, type)
            override fun onClose(url: String) = listener.onClose(url)
            override fun onBack() = listener.onBack()
            override fun onHome() = listener.onHome()
            override fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?) =
                listener.onRenderProcessGone(broken, detail)
        })
        webChromeClient = CustomWebChromeClient(activity, object : CustomWebChromeClient.WebChromeClientListener {
            // Windows opened from the chrome client always reach the listener as a new window of
            // type "slide".
            override fun onWindowOpen(url: String) = listener.onNewWindow(url, "slide")
            override fun onLoadUrl(url: String) = loadUrl(url)
            override fun onClose(url: String) = listener.onClose(url)
            override fun onLoadChange(progress: Int) = listener.onLoadChange(progress)
            override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>) =
                listener.onShowFileChooser(filePathCallback)
            // CustomWebChromeClient 는 이 콜백을 부르지 않는다.
            override fun onDownloadFile(downloadUrl: String, userAgent: String, contentDisposition: String, mimeType: String, contentLength: Long) {}
        })
    }
}
