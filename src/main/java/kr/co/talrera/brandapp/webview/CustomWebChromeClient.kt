/*
 * Bridges a WebView's browser-chrome callbacks to the hosting screen. JavaScript alert and confirm
 * become native dialogs, camera and microphone requests go through TedPermission runtime prompts,
 * and progress and file chooser events go to a WebChromeClientListener. Popup windows are never
 * shown: onCreateWindow hands WebView a throwaway view. That view's first onPageStarted strips an
 * app-mode token from the URL, routes the URL to the store, a Custom Tab or the listener, and then
 * destroys itself. The context given is used for dialogs, intents and the file picker, so it must
 * be an Activity for the file chooser to work.
 */
package kr.co.talrera.brandapp.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri

import com.gun0912.tedpermission.rx3.TedPermission

import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * The context must carry a window for AlertDialog to show, and onShowFileChooser casts it to
 * Activity.
 */
class CustomWebChromeClient(
    private val context: Context,
    private val listener: WebChromeClientListener,
) : WebChromeClient() {
    /**
     * Callbacks the host implements. onWindowOpen and onLoadUrl receive popup URLs after
     * stripAppMode, and onClose receives the closing view's URL, or an empty string when it has
     * none.
     */
    interface WebChromeClientListener {
        fun onWindowOpen(url: String)
        fun onLoadUrl(url: String)
        fun onClose(url: String)
        fun onLoadChange(progress: Int)
        fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>)
        fun onDownloadFile(
            downloadUrl: String,
            userAgent: String,
            contentDisposition: String,
            mimeType: String,
            contentLength: Long
        )
    }

    /**
     * Holds the first WebView that reports progress; onProgressChanged sets it once and never
     * replaces it.
     */
    private var firstWebView: WebView? = null

    private fun parseIntentParams(url: String): Map<String?, String> {
        val inParams = url.substring(7, url.indexOf("#Intent;"))
        val split = url.replace("intent://", "")
        DevLog.d("schemeUrl >> $split")
        val packet = split.substring(split.indexOf("?") + 1)
        val packetArray = packet.split(";")
        val params = mutableMapOf<String?, String>()

        for (i in packetArray.indices) {
            val param = packetArray[i].split("=")
            // Only pieces with exactly one "=" are kept, so "x#Intent" and "end" in the example
            // are dropped. A value that itself contains "=" is dropped too, and a repeated key
            // keeps its last value.
            if (param.size == 2)
                params[param[0]] = param[1]
        }

        return params.toMap()
    }

    /**
     * Receives every download field but logs only the URL. The popup WebView's download listener
     * calls it, so downloads started there go no further than the log.
     */
    private fun logDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long,
    ) {
        DevLog.d("CustomWebChromeClient onCreateWindow() targetWebView onDownloadStart >> $url")
    }

    /**
     * Button handlers for the JS dialogs. Each resolves the JsResult once, which lets the page's
     * blocked alert() or confirm() call return.
     */
    private fun confirmJsAlert(result: JsResult, dialog: DialogInterface, which: Int) {
        result.confirm()
    }

    private fun confirmJsConfirm(result: JsResult, dialog: DialogInterface, which: Int) {
        result.confirm()
    }

    private fun cancelJsConfirm(result: JsResult, dialog: DialogInterface, which: Int) {
        result.cancel()
    }

    /**
     * Returns the URL with the token from URLAnalyzer.getAppMode removed. The input comes back
     * unchanged when it does not parse, has no query, or getAppMode yields null or empty.
     */
    private fun stripAppMode(urlHasAppMode: String): String {
        var query = ""
        try {
            // A MalformedURLException, for example from a "market:" or "intent:" scheme that
            // java.net.URL has no handler for, is logged and leaves query empty, so the URL is
            // returned as is.
            val url = URL(urlHasAppMode)
            url.query?.let {
                query = it
            }
        } catch (e: MalformedURLException) {
            DevLog.printStackTrace(e)
        }

        return if (query.isNotEmpty()) {
            val appMode = URLAnalyzer.getAppMode(query)
            if (appMode.isNullOrEmpty()) {
                urlHasAppMode
            } else {
                // String.replace matches literal text here, because the Regex is only interpolated
                // into a string. Example: if getAppMode returns "appMode=Y" for "a=1&appMode=Y",
                // the first replace drops "&appMode=Y" and leaves "...?a=1". For "?appMode=Y&a=1",
                // the second replace drops "appMode=Y&", which also leaves "...?a=1".
                urlHasAppMode.replace("&${Regex(appMode)}", "")
                    .replace("${appMode + Regex("&")}", "").replace("\\?${Regex(appMode)}", "")
            }
        } else {
            urlHasAppMode
        }
    }

    override fun onCloseWindow(view: WebView) {
        super.onCloseWindow(view)
        DevLog.d("CustomWebChromeClient onCloseWindow()")

        // view.url may be null for a window that never loaded, hence orEmpty.
        listener.onClose(view.url.orEmpty())
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val message = consoleMessage.message()
        val messageLevel = consoleMessage.messageLevel()
        val messageId = consoleMessage.sourceId()
        DevLog.v("CustomWebChromeClient onConsoleMessage >> $message == $messageLevel == $messageId")
        // Only logs the message; returning super's result leaves WebView's default console
        // handling unchanged.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // Returning true after sending resultMsg tells WebView that a new window was supplied for
        // the popup.
        DevLog.d("CustomWebChromeClient onCreateWindow() beforeUrl >> ${view.url} isDialog >> $isDialog / $resultMsg")
        DevLog.d("CustomWebChromeClient onCreateWindow() getHitTestResult() >> ${view.hitTestResult.extra} ${view.hitTestResult.type}")
        // The new view is never attached to a layout. It exists only to catch the first URL the
        // page opens in it.
        val webView = WebView(context).apply {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    DevLog.d("CustomWebChromeClient onCreateWindow() onPageStarted()")
                    DevLog.d("CustomWebChromeClient onCreateWindow() url >> $url")
                    val newUrl = stripAppMode(url)
                    DevLog.d("CustomWebChromeClient onCreateWindow() new url >> $newUrl")

                    when {
                        newUrl.startsWith("market:") || newUrl.contains("play.google.com") -> {
                            try {
                                view.stopLoading()
                                // Hands "market:" and Play Store links to whichever app handles
                                // ACTION_VIEW. A failed launch is swallowed, and the view is still
                                // destroyed below.
                                val intent = Intent(Intent.ACTION_VIEW, newUrl.toUri())
                                context.startActivity(intent)
                            } catch (ex: Exception) {
                                // launch failures are ignored
                            }
                        }

                        (newUrl.contains("/update-company-apply-form-cnt") || newUrl.contains("/webfile/download") || newUrl.contains(
                            "/apply-file-download"
                        )) -> {
                            // These file and counter endpoints go back to the host through
                            // onLoadUrl instead of opening as a new window.
                            listener.onLoadUrl(newUrl)
                        }

                        newUrl.contains("mybox.naver.com/") -> {
                            try {
                                view.stopLoading()
                                val customTabsIntent =
                                    CustomTabsIntent.Builder().build()
                                customTabsIntent.launchUrl(
                                    this@apply.context,
                                    newUrl.toUri()
                                )
                            } catch (ex: Exception) {
                                // launch failures are ignored
                            }
                        }

                        newUrl.contains("qr.kakao.com") -> {
                            try {
                                view.stopLoading()
                                val customTabsIntent =
                                    CustomTabsIntent.Builder().build()
                                customTabsIntent.launchUrl(
                                    this@apply.context,
                                    newUrl.toUri()
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        newUrl.contains("intent://") -> {
                            try {
                                val includeParms = parseIntentParams(newUrl)
                                val scheme = includeParms["scheme"] ?: ""
                                val fallBackUrl: String = URLDecoder.decode(
                                    includeParms["S.browser_fallback_url"] ?: "",
                                    StandardCharsets.UTF_8.toString()
                                )
                                if (scheme == "fb" && fallBackUrl.isNotEmpty()) {
                                    view.stopLoading()
                                    val customTabsIntent =
                                        CustomTabsIntent.Builder().build()
                                    customTabsIntent.launchUrl(
                                        this@apply.context,
                                        fallBackUrl.toUri()
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        else -> {
                            // Any other URL is passed to the host as a window to open, after the
                            // app-mode token has been stripped.
                            listener.onWindowOpen(newUrl)
                        }
                    }
                    // Every branch ends here. The throwaway view is stopped and destroyed, so the
                    // popup never renders its page.
                    view.stopLoading()
                    view.clearHistory()
                    view.clearCache(false)
                    view.removeAllViews()
                    view.destroy()
                }
            }

            // Downloads triggered inside the popup view are only logged.
            setDownloadListener { downloadUrl, userAgent, contentDisposition, mimeType, contentLength ->
                logDownloadStart(downloadUrl, userAgent, contentDisposition, mimeType, contentLength)
            }
        }

        val transport = resultMsg.obj
        // resultMsg.obj must be a WebView.WebViewTransport, or the cast throws. The transport has
        // to be filled before sendToTarget, since the target reads its webView to load the popup.
        val webViewTransport = transport as WebView.WebViewTransport
        webViewTransport.webView = webView
        resultMsg.sendToTarget()

        DevLog.d("CustomWebChromeClient onCreateWindow() >> webView : $view")
        DevLog.d("CustomWebChromeClient onCreateWindow() >> targetWebView : $webView")
        DevLog.d("CustomWebChromeClient onCreateWindow() >> transport.webView : ${webViewTransport.webView}")
        return true
    }

    override fun onGeolocationPermissionsHidePrompt() {
        DevLog.e("CustomWebChromeClient onGeolocationPermissionsHidePrompt() showPermissionHide")
        super.onGeolocationPermissionsHidePrompt()
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        DevLog.d("CustomWebChromeClient onHideCustomView()")
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        DevLog.d("CustomWebChromeClient onJsAlert() url >> $url, message >> $message")
        try {
            // Returning true means the app owns the dialog. The page stays blocked until OK
            // confirms the result, and setCancelable(false) keeps a back press from dismissing the
            // dialog without resolving it.
            AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    confirmJsAlert(result, dialog, which)
                }
                .setCancelable(false)
                .create()
                .show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }

        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        DevLog.d("CustomWebChromeClient onJsConfirm() url >> $url, message >> $message")
        // The JsResult is given to App before the dialog shows. OK confirms it and Cancel cancels
        // it, so the page's confirm() returns true or false.
        App.instance.jsResultSetting(result)
        try {
            AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    confirmJsConfirm(result, dialog, which)
                }
                .setNegativeButton(android.R.string.cancel) { dialog, which ->
                    cancelJsConfirm(result, dialog, which)
                }
                .setCancelable(false)
                .create().show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
        return true
    }

    @SuppressLint("CheckResult")
    override fun onPermissionRequest(request: PermissionRequest?) {
        try {
            // A null request throws here, and the catch below logs it.
            request!!

            var isCamera = false
            var isMic = false
            // Maps requested resources to runtime permissions: video capture needs CAMERA, and
            // audio capture needs RECORD_AUDIO.
            for (permission in request.resources) {
                DevLog.d("permission = $permission")
                when (permission) {
                    PermissionRequest.RESOURCE_VIDEO_CAPTURE -> isCamera = true
                    PermissionRequest.RESOURCE_AUDIO_CAPTURE -> isMic = true
                }
            }

            // When TedPermission succeeds, the whole requested resource list is granted at once.
            // On error, only a toast is shown. Requests with neither resource fall through without
            // any reply.
            if (isCamera || isMic) {
                when {
                    isCamera && isMic -> {
                        // Both permissions are asked for together, so one prompt covers a call
                        // that needs camera and microphone.
                        TedPermission.create()
                            .setDeniedMessage("카메라,마이크 권한 비허용시 일부 기능 사용에 제약이 있습니다.\n추후 사용을 원하시면 폰 애플리케이션 설정에서 잡브릿지 앱을 찾아 카메라,마이크 권한을 허용해 주세요")
                            .setPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO
                            )
                            .request()
                            .subscribe({
                                request.grant(request.resources)
                            }, { App.toast("권한획득 실패") })
                    }

                    isCamera -> {
                        TedPermission.create()
                            .setDeniedMessage("카메라권한 비허용시 일부 기능 사용에 제약이 있습니다.\n추후 사용을 원하시면 폰 애플리케이션 설정에서 잡브릿지 앱을 찾아 카메라 권한을 허용해 주세요")
                            .setPermissions(Manifest.permission.CAMERA)
                            .request()
                            .subscribe({
                                request.grant(request.resources)
                            }, { App.toast("권한획득 실패") })
                    }

                    isMic -> {
                        TedPermission.create()
                            .setDeniedMessage("마이크 권한 비허용시 일부 기능 사용에 제약이 있습니다.\n추후 사용을 원하시면 폰 애플리케이션 설정에서 잡브릿지 앱을 찾아 마이크 권한을 허용해 주세요")
                            .setPermissions(Manifest.permission.RECORD_AUDIO)
                            .request()
                            .subscribe({
                                request.grant(request.resources)
                            }, { App.toast("권한획득 실패") })
                    }
                }
            }
        } catch (e: Exception) {
            DevLog.v("onPermissionRequest Exception === ${e.message}")
        }
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Forwards each progress value, from 0 to 100, to the listener before recording the first
        // reporting view.
        listener.onLoadChange(newProgress)
        if (firstWebView == null) {
            firstWebView = view
        }
    }

    override fun onRequestFocus(view: WebView) {
        super.onRequestFocus(view)
        DevLog.d("CustomWebChromeClient onRequestFocus()")
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        DevLog.d("CustomWebChromeClient onShowFileChooser")
        // The listener receives the callback before the picker opens. The picker's result arrives
        // at the Activity's onActivityResult with request code 1, not in this class.
        listener.onShowFileChooser(filePathCallback)
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        (context as Activity).startActivityForResult(Intent.createChooser(intent, "파일 업로드"), 1)
        // Returning true tells WebView that filePathCallback will be answered outside this method.
        return true
    }
}
