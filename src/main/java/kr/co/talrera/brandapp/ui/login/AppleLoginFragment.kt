/*
 * Hosts a web login page in a full-screen dialog and reports the outcome once through a callback
 * as success with a token, failure with a message, or cancel. The WebView client watches each
 * navigation for a redirect whose path is /apple-login and turns its query parameters into a
 * result, while main-frame load, HTTP and SSL errors become failures. The page can also ask the
 * app, through a JavaScript bridge, for device and app details that are sent back by running a
 * script the page supplies. Set the callback with callback() before showing the dialog, or results
 * are only logged.
 */
package kr.co.talrera.brandapp.ui.login

import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import java.util.StringTokenizer

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.AppleLoginResult
import kr.co.talrera.brandapp.util.Device

import org.json.JSONObject

/**
 * Dialog whose content view is a WebView; every path out of it funnels through deliverResult.
 */
class AppleLoginFragment : DialogFragment() {

    private var resultCallback: ((AppleLoginResult) -> Unit)? = null
    val preferences: PrefDefault by lazy {
        requireContext().applicationContext.getPrefDefault()
    }
	
	/**
	 * Chooses the login_type query value on first load: "c" when set to "c", "p" for any other
	 * value. It must be set before onCreateView runs.
	 */
	var gb = "p"
	
    private val loginUrl = "https://mobile.example/login/sign-in-with?provider=apple.com"

    private val webView get() = view as? WebView

    /**
     * Dismisses the dialog first, then hands the result to the registered callback. With no
     * callback set, the result is dropped and an error is logged.
     */
    private fun deliverResult(result: AppleLoginResult) {
        dialog?.dismiss()

        resultCallback?.invoke(result)
            ?: DevLog.e("AppleLogin Callback is not configured")
    }

    fun callback(callback: (AppleLoginResult) -> Unit) {
        resultCallback = callback
    }

    /**
     * Back press or touch outside reports a Cancel result.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        deliverResult(AppleLoginResult.Cancel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.apple_login_DialogTheme)
    }

    /**
     * Builds the WebView in code instead of inflating a layout, so the fragment's view is the
     * WebView itself and the webView property can cast to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return WebView(requireContext()).apply {
            with(settings) {
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                allowFileAccess = true
                javaScriptEnabled = true
                setGeolocationEnabled(true)
                databaseEnabled = true
                builtInZoomControls = true
                setSupportZoom(true)
                useWideViewPort = true
                saveFormData = false
                textZoom = 100
                javaScriptCanOpenWindowsAutomatically = true
                setGeolocationDatabasePath(context.filesDir.path)

                setDisplayZoomControls(false)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                // Appends the OS version and app version to the default user agent, so the page
                // can tell it is inside this app.
                userAgentString += " || Android/${OsUtil.getOsVersion()}/brand/${OsUtil.getVersionName(requireContext())}"

                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Remote debugging of web contents is turned on only when the app's debug preference
            // is set.
            if (App.instance.appConfig().prefDebugMode()) {
                WebView.setWebContentsDebuggingEnabled(true)
            }

            webViewClient = AppleLoginWebViewClient()
            webChromeClient = object : WebChromeClient() {
                // Shows page alerts as a native dialog and confirms the JsResult only when OK is
                // tapped. Returning true stops the WebView from showing its own alert.
                // BadTokenException is caught for when the window is no longer attached.
                override fun onJsAlert(wv: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    try {
                        AlertDialog.Builder(requireContext()).setTitle(R.string.app_name)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                result?.confirm()
                            }
                            .setCancelable(false)
                            .create()
                            .show()
                    } catch (e: WindowManager.BadTokenException) {
                        e.printStackTrace()
                    }
                    return true
                }
            }
            // The bridge is exposed to page scripts as "sriapp" and only when the fragment is
            // attached to an activity.
            activity?.let {
                addJavascriptInterface(AppleLoginJSInterface(it, this), "sriapp")
            }

            // After recreation the page history is restored from the "webView" bundle written in
            // onSaveInstanceState, instead of starting the login again.
            if (savedInstanceState != null) {
                savedInstanceState.getBundle("webView")?.let { restoreState(it) }
            } else {
				if (gb == "c") {
					loadUrl("$loginUrl&login_type=c")
					DevLog.d("AppleLoginFragment load Url : $loginUrl&login_type=c")
				}
				else {
					loadUrl("$loginUrl&login_type=p")
					DevLog.d("AppleLoginFragment load Url : $loginUrl&login_type=p")
				}
            }
        }
    }

    /**
     * Saves WebView state under "webView". If the view is gone, an empty bundle is stored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("webView", Bundle().apply {
            webView?.saveState(this)
        })
    }

    override fun onStart() {
        super.onStart()

        // Forces the dialog window to full screen. The dialog's window exists by onStart, which is
        // why this is not done earlier.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    inner class AppleLoginWebViewClient : WebViewClient() {

        // TargetAPI 24
        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // This overload serves API 24 and later, and the String overload below serves older
            // versions. Both use the same check, and returning true keeps the WebView from loading
            // the result URL.
            return isAppleLoginResponseUrl(request?.url)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return isAppleLoginResponseUrl(Uri.parse(url))
        }

        @Suppress("LocalVariableName")
        private fun isAppleLoginResponseUrl(uri: Uri?): Boolean {
            DevLog.d("AppleLoginFragment isAppleLoginResponseUrl() uri : $uri")

            if (uri == null) return false

            // Matches on path only, so any host redirecting to /apple-login counts. Without an
            // activity the URL is left to load normally.
            if (uri.path == "/apple-login" && this@AppleLoginFragment.activity != null) {
                // Missing parameters become empty strings. For example, /apple-login?msg=Denied
                // gives an accessToken of "" and a msg of "Denied".
                var accessToken = uri.getQueryParameter("accessToken") ?: ""
                var msg = uri.getQueryParameter("msg") ?: ""

                this@AppleLoginFragment.activity?.runOnUiThread { handleLoginResult(accessToken, msg, this@AppleLoginFragment) }
                return true
            }
            return false
        }

        /**
         * A non-blank token gives Success. A blank token with a message shows that message and
         * delivers Failure(msg) when OK is tapped. If both are blank, the result is Failure("get
         * token Failed").
         */
        private fun handleLoginResult(accessToken: String, msg: String, _fragment: AppleLoginFragment) {
            if (accessToken.isNullOrBlank()) {
                if (!msg.isNullOrBlank()) {
                    AlertDialog.Builder(_fragment.requireContext()).setTitle(R.string.app_name)
                        .setMessage(msg)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            onFailureDialogOk(msg, _fragment)
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                } else {
                    _fragment.deliverResult(AppleLoginResult.Failure("get token Failed"))
                }
            } else {
                _fragment.deliverResult(AppleLoginResult.Success(accessToken))
            }
        }

        private fun onFailureDialogOk(msg: String, _fragment: AppleLoginFragment) {
            _fragment.deliverResult(AppleLoginResult.Failure(msg))
        }

        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)

            // Sub-resource errors such as images and scripts are ignored. A null request still
            // counts as main frame here.
            if (request?.isForMainFrame == false) return

            if (error != null) {
                deliverResult(AppleLoginResult.Failure("onReceivedError ${error.errorCode} ${error.description}"))
            }
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)

            if (request?.isForMainFrame == false) return

            // Statuses 409, 403 and 401 leave the page open so it can handle them itself. Any
            // other status ends the login, so a 500 gives Failure("onReceivedHttpError 500"). A
            // null response gives "onReceivedHttpError null".
            if (errorResponse != null && errorResponse.statusCode == 409) {
                return
            } else if (errorResponse != null && errorResponse.statusCode == 403) {
                return
            } else if (errorResponse != null && errorResponse.statusCode == 401) {
                return
            }
            deliverResult(AppleLoginResult.Failure("onReceivedHttpError ${errorResponse?.statusCode}"))
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            // The default handler cancels the load, and then the failure is reported with the page
            // URL.
            super.onReceivedSslError(view, handler, error)

            deliverResult(AppleLoginResult.Failure("onReceivedSslError ${error?.url}"))
        }
    }

    /**
     * Bridge methods are called on a WebView background thread, not the UI thread, which is why
     * getInfo posts its WebView work.
     */
    inner class AppleLoginJSInterface(private val activity: Activity, private val webView: WebView) {

        /**
         * Compares only scheme and host with loginUrl, so any path on the login host passes, while
         * a page on another host or a null URL is refused.
         */
        private fun isLoginOrigin(url: String?): Boolean {
            val pageUri = Uri.parse(url ?: return false)
            val loginUri = Uri.parse(loginUrl)
            return pageUri.scheme == loginUri.scheme && pageUri.host == loginUri.host
        }

        @JavascriptInterface
        fun isAndroid(jsonStr: String) {
            DevLog.d("JavascriptInterface isAndroid() >> $jsonStr")
        }

        @JavascriptInterface
        fun isBrand(jsonStr: String) {
            DevLog.d("JavascriptInterface isBrand() >> $jsonStr")
        }

        @JavascriptInterface
        fun getInfo(jsonStr: String) {
            DevLog.d("JavascriptInterface getInfo() >> $jsonStr")

            // Runs the script in the current page through a javascript: URL.
            fun runScriptOnView(jsi: AppleLoginJSInterface, script: String) {
                jsi.webView.loadUrl("javascript:$script")
            }

            try {
                val json = JSONObject(jsonStr)
                val types = json.getString("types")
                val script = json.getString("script")

                val hashId = Device.getHashId(activity, preferences)
                val deviceToken = preferences.deviceToken
                val app_version = OsUtil.getVersionName(activity)
                val device_model = OsUtil.getDeviceModelName()
                val os_version = OsUtil.getOsVersion()

                val typeList = arrayListOf<String>()

                // types is a comma-separated list, and each token is trimmed before matching.
                // Unknown names add nothing, and repeated names overwrite the same key.
                val st = StringTokenizer(types, ",")
                while (st.hasMoreElements()) {
                    typeList.add(st.nextToken())
                }

                val scriptParam = JSONObject()

                typeList.forEach { type ->
                    when (type.trim()) {
                        "device_id" -> {
                            scriptParam.put("device_id", hashId)
                        }
                        "device_token" -> {
                            scriptParam.put("device_token", deviceToken)
                        }
                        "consumer_kind" -> {
                            scriptParam.put("consumer_kind", "brand")
                        }
                        "app_version" -> {
                            scriptParam.put("app_version", app_version)
                        }
                        "device_model" -> {
                            scriptParam.put("device_model", device_model)
                        }
                        "os_version" -> {
                            scriptParam.put("os_version", os_version)
                        }
                        "all" -> {
                            scriptParam.put("device_id", hashId)
                            scriptParam.put("device_token", deviceToken)
                            scriptParam.put("consumer_kind", "brand")
                            scriptParam.put("app_version", app_version)
                            scriptParam.put("device_model", device_model)
                            scriptParam.put("os_version", os_version)
                        }
                    }
                }

                // Each %@ in the page's script is replaced with the JSON object in single quotes.
                // For example, script "cb(%@)" with types "os_version" becomes
                // cb('{"os_version":"…"}').
                val finalScript = script.replace("%@", "'${scriptParam.toString()}'")
                DevLog.d("JavascriptInterface getInfo() callback script >> $finalScript")
                // Posted to the UI thread because WebView calls must run there. The origin is
                // checked at run time, so if the page has moved to another host, the script is not
                // run.
                webView.post {
                    if (isLoginOrigin(webView.url)) {
                        runScriptOnView(this@AppleLoginJSInterface, finalScript)
                    }
                }
            } catch (e: Exception) {

            }
        }

        @JavascriptInterface
        fun close() {
            DevLog.d("JavascriptInterface close()")

            // Dismissing from the page does not go through onCancel, so no result is delivered on
            // this path.
            this@AppleLoginFragment.dismiss()
        }
    }

}
