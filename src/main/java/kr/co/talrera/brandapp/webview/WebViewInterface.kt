/*
 * Bridges JavaScript in a WebView page to native Android features. Each @JavascriptInterface
 * method takes a JSON string from the page and parses it with org.json or Gson. It then starts an
 * activity, updates preferences and cookies, forwards to an analytics SDK, or hands the work to
 * the host through JSInterfaceListener. Bridge calls arrive off the UI thread, so anything that
 * touches the WebView is posted with webView.post, including reading its current URL in
 * resolveUrl. Answers go back to the page by running a page-supplied script through
 * loadUrl("javascript:..."), sometimes after a "%@" placeholder is filled with JSON. Permission
 * prompts go through TedPermission's Rx request, and the private top-level consumers at the end
 * handle the results.
 */
package kr.co.talrera.brandapp.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import com.amplitude.api.Identify
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.convertStringJsonArrayToList
import com.braze.support.getOptionalString
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeCallback
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.gun0912.tedpermission.TedPermissionResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity
import com.facebook.CallbackManager
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.gun0912.tedpermission.rx3.TedPermission
import io.reactivex.rxjava3.functions.Consumer
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.util.StringTokenizer
import kotlinx.coroutines.runBlocking
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.di.getCookieController
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.constants.RequestCode
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.jsinterface.LoginFromWebModel
import kr.co.talrera.brandapp.models.jsinterface.LoginModel
import kr.co.talrera.brandapp.models.jsinterface.OpenWindowModel
import kr.co.talrera.brandapp.models.jsinterface.SocialLoginModel
import kr.co.talrera.brandapp.ui.appreview.ReviewRequestActivity
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.main.MainActivity
import kr.co.talrera.brandapp.ui.setting.SettingActivity
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.util.Device
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the activity, its WebView and a listener for actions only the host can perform. activity
 * and webView are internal so the top-level consumers below can start activities and post scripts
 * through an instance of this class.
 */
class WebViewInterface(internal val activity: Activity, internal val webView: WebView, private val jsListener: JSInterfaceListener) {

    /**
     * Preferences, cookie access and constants are resolved lazily from the activity on first use.
     * Constructing the bridge does no lookup, and bridge calls that never touch them never create
     * them.
     */
    private val prefDefault by lazy {  activity.getPrefDefault()  }
    private val cookieController by lazy {  activity.getCookieController()  }
    private val const by lazy {  getConst(activity)  }

    /**
     * Callbacks registered in shareFacebook are delivered through this manager, which receives
     * them via its onActivityResult. It is public so whoever holds the bridge can reach it.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * A single ShareDialog bound to the activity and shared across calls, so every shareFacebook
     * call registers its callback on the same dialog.
     */
    val shareDialog: ShareDialog = ShareDialog(activity)

    /**
     * Callbacks the host implements for work that needs its own state: social and web login
     * results, location search, back-press handling, the unread alarm count and the calendar
     * permission. Several of them receive a page script for the host to run later.
     */
    interface JSInterfaceListener {
        // Called by socailLogin after preferences are updated. linkAccount calls onLinkAccount
        // with the same provider, script and gb values.
        fun onSocialLogin(provider: String, script: String, memberType: String)
        fun onLinkAccount(provider: String, script: String, memberType: String)
        // Called from loginFromWeb with the access token as authKey, the member index, the session
        // id and gb, and only after a session cookie has been stored.
        fun onWebLogin(authKey: String, memIdx: String, ssid: String, gb: String)
        fun locationJobSearch(json: String)
        fun readyToSearch()
        fun performBackPress()
        fun setJavascriptOnBackPressed(jsCall: String)
        fun getUnreadAlarmCount(jsCall: String)
        fun requestCalendarPermission(jsonData: String?)
    }

    /**
     * Selects how resolveUrl rewrites the scheme of a resolved URL. Bridge methods choose HTTPS or
     * HTTP from a page-supplied https flag, and NOT_CHANGE where the page gives only a url.
     */
    private enum class UrlScheme {
        HTTPS,
        HTTP,
        NOT_CHANGE
    }

    private fun resolveUrl(url: String, scheme: UrlScheme): String {
        // An empty url yields an empty result rather than the current page, which lets closeWindow
        // treat a missing url as absent.
        if (url.isEmpty()) return ""

        return try {
            var resolved = URL(URL(webView.url), url).toString()
            when (scheme) {
                // String.replace swaps every occurrence of the prefix anywhere in the string, not
                // only the leading scheme.
                UrlScheme.HTTPS -> resolved = resolved.replace("http://", "https://")
                UrlScheme.HTTP -> resolved = resolved.replace("https://", "http://")
                UrlScheme.NOT_CHANGE -> { /* scheme 변환 없음 */ }
            }
            resolved
        } catch (e: MalformedURLException) {
            DevLog.printStackTrace(e)
            url
        }
    }

    /**
     * Opens the system document picker for any openable file type, wrapped in a chooser. The
     * chosen document returns to the activity's onActivityResult under requestCode.
     */
    private fun openDocumentPicker(requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }

        activity.startActivityForResult(Intent.createChooser(intent, "파일 업로드"), requestCode)
    }

    /**
     * Same picker flow as openDocumentPicker, restricted to image MIME types. selectPhoto and
     * selectProfilePhoto differ only in the request code they pass and the path they store on App.
     */
    private fun openImagePicker(requestCode: Int) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        activity.startActivityForResult(Intent.createChooser(intent, "파일 업로드"), requestCode)
    }

    /**
     * Builds an ACTION_SEND email intent with a single-recipient array. The message/rfc822 type
     * narrows handlers to mail apps, and with no chooser wrapped around it the platform resolves
     * the handler directly.
     */
    private fun sendEmailIntent(address: String, subject: String, body: String, cc: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            putExtra(Intent.EXTRA_TEXT, body)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // cc is put as a plain string; sendMail always passes an empty one.
            putExtra(Intent.EXTRA_CC, cc)
            type = "message/rfc822"
        }

        activity.startActivity(intent)
    }

    /**
     * Sends plain text through the system share sheet; shareSystem builds that text from content
     * and a resolved url.
     */
    private fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        activity.startActivity(Intent.createChooser(intent, "공유하기"))
    }

    /**
     * Hands the url to whatever app handles ACTION_VIEW for it. A URI that no app handles surfaces
     * as an exception from startActivity.
     */
    private fun openUrlExternal(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Targets one package directly with a text share; callers first confirm the package is
     * installed with OsUtil.isInstalled.
     */
    private fun shareToPackage(content: String, packageName: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, content)
            setPackage(packageName)
            type = "text/plain"
        }
        activity.startActivity(intent)
    }

    /**
     * Converts a flat JSON object into a Bundle of strings for Firebase. Each value goes through
     * getString, so {"id":5,"ok":true} yields "5" and "true", and a nested object becomes its JSON
     * text. Malformed JSON returns null.
     */
    private fun parseBundle(jsonString: String): Bundle? {
        return try {
            val jsonObject = JSONObject(jsonString)
            Bundle().apply {
                jsonObject.keys().forEach { key -> putString(key, jsonObject.getString(key)) }
            }
        } catch (e: JSONException) {
            null
        }
    }

    //region Javascript Interface
    @JavascriptInterface
    fun amplitudeLogEvent(jsonStr: String) {
        // Expects {"name": event, "parameters": "<JSON object as a string>"}. parameters must be a
        // string holding JSON because it is parsed again with JSONObject, and any parse failure
        // drops the event silently.
        DevLog.d("JavascriptInterface amplitudeLogEvent() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val eventName = json.getString("name") // 이벤트명
            val eventPropertiesJson = JSONObject(json.getString("parameters")) // 전달파라미터

            val application = activity.application as App
            application.setAmplitudeLogEvent(eventName, eventPropertiesJson)
        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun amplitudeUserProperty(jsonStr: String) {
        DevLog.d("JavascriptInterface amplitudeUserProperty() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val property = json.getString("name") // 프로퍼티명
            // optJSONArray returns null when value is absent or not an array. A scalar then falls
            // through to getString, which turns numbers and booleans into text. A missing value
            // throws and is only logged.
            val jsArray = json.optJSONArray("value") // 속성값

            val identify = if(null == jsArray) {
                val value = json.getString("value")
                Identify().set(property, value)
            } else {
                Identify().set(property, jsArray)
            }

            val application = activity.application as App
            application.amplitudeUserProperty(identify)
        } catch (e: JSONException) {
            DevLog.e(e.message?:"amplitudeUserProperty JSONException")
        }
    }

    @JavascriptInterface
    fun appSetting(jsonStr: String) {
        DevLog.d("JavascriptInterface appSetting() >> $jsonStr")
        val intent = Intent(activity, SettingActivity::class.java)
        activity.startActivityForResult(intent, RequestCode.REQUEST_SETTING_ACTIVITY)
    }

    @JavascriptInterface
    fun authorizationStatusPhoto(jsonStr: String) {
        // Asks for storage read and write permission and runs the page's script only when the
        // result reports granted. A denial leaves the page without a callback, and a missing
        // script key aborts before any prompt is shown.
        try {
            DevLog.v("JavascriptInterface authorizationStatusPhoto >> $jsonStr")
            val json = JSONObject(jsonStr)
            val script = json.getString("script")

            TedPermission.create()
                .setDeniedMessage("권한 비허용시 일부 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 예제 앱을 찾아 권한을 허용해 주세요")
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request()
                .subscribe(
                    permissionSuccessConsumer(script, this@WebViewInterface),
                    permissionErrorConsumer(script, this@WebViewInterface)
                )
        } catch (e: JSONException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun brazeCustomAttributeWithArrayValue(jsonStr: String) {
        DevLog.d("JavascriptInterface brazeCustomAttributeWithArrayValue() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val key = json.getString("key")
            // Converts the JSON array into a list of strings with the Braze helper, then into the
            // nullable-element array that setCustomAttributeArray takes.
            val stringArray = json.getJSONArray("value").convertStringJsonArrayToList().toTypedArray<String?>()

            // currentUser can be null, and the safe call then skips the attribute. Parse errors
            // also drop the call silently.
            Braze.getInstance(activity.applicationContext).currentUser
                ?.apply {
                    this.setCustomAttributeArray(key, stringArray)
                }

        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun brazeCustomAttributeWithBoolValue(jsonStr: String) {
        DevLog.d("JavascriptInterface brazeCustomAttributeWithBoolValue() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val key = json.getString("key")
            // getBoolean accepts true and false, or the strings "true" and "false". Any other
            // value throws, and the attribute is not set.
            val value = json.getBoolean("value")

            Braze.getInstance(activity.applicationContext).currentUser
                ?.apply {
                    this.setCustomUserAttribute(key, value)
                }

        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun brazeCustomAttributeWithStringValue(jsonStr: String) {
        DevLog.d("JavascriptInterface brazeCustomAttributeWithStringValue() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val key = json.getString("key")
            // getString coerces numbers and booleans to text, so this attribute is always stored
            // as a string.
            val value = json.getString("value")

            Braze.getInstance(activity.applicationContext).currentUser
                ?.apply {
                    this.setCustomUserAttribute(key, value)
                }

        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun brazeDefaultAttribute(jsonStr: String) {
        DevLog.d("JavascriptInterface brazeDefaultAttribute() >> $jsonStr")
        try {
            // Reads a nested shape: parameters is a string holding JSON that must contain both
            // first_name and last_name. Either missing key aborts before any name is set.
            val json0 = JSONObject(jsonStr)
            val json = JSONObject(json0.getString("parameters"))
            val first_name: String = json.getString("first_name") // 이름
            val last_name: String = json.getString("last_name") // 성

            Braze.getInstance(activity.applicationContext).currentUser
                ?.apply {
                    this.setFirstName(first_name)
                    this.setLastName(last_name)
                }

        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun brazeLogEvent(jsonStr: String) {
        DevLog.d("JavascriptInterface brazeLogEvent() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val eventName = json.getString("name") // 이벤트명
            // As with Amplitude, parameters is a JSON object encoded as a string; BrazeProperties
            // wraps the parsed object for the custom event.
            val eventPropertiesJson = JSONObject(json.getString("parameters")) // 전달파라미터

            Braze.getInstance(activity.applicationContext)
                .logCustomEvent(eventName, BrazeProperties(eventPropertiesJson))
        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun canGoBack(jsonStr: String) {
        DevLog.d("JavascriptInterface canGoBack() ====================")
        try {
            val json = JSONObject(jsonStr)
            val scriptPossible = json.getString("scriptPossible")
            val scriptImpossible = json.getString("scriptImpossible")
            webView.post {
                try {
                    if (webView.canGoBack()) {
                        webView.loadUrl("javascript:$scriptPossible")
                    } else {
                        webView.loadUrl("javascript:$scriptImpossible")
                    }
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {
            DevLog.d("JavascriptInterface canGoBack() Exception >> " + e.message)
        }
    }

    @JavascriptInterface
    fun canGoForward(jsonStr: String) {
        DevLog.d("JavascriptInterface canGoForward() ====================")
        try {
            val json = JSONObject(jsonStr)
            val scriptPossible = json.getString("scriptPossible")
            val scriptImpossible = json.getString("scriptImpossible")
            webView.post {
                try {
                    if (webView.canGoForward()) {
                        webView.loadUrl("javascript:$scriptPossible")
                    } else {
                        webView.loadUrl("javascript:$scriptImpossible")
                    }
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {
            DevLog.d("JavascriptInterface canGoBack() Exception >> " + e.message)
        }
    }

    @JavascriptInterface
    fun canOpenScheme(jsonStr: String) {
        DevLog.d("JavascriptInterface canOpenScheme() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val packageName = json.getString("androidPackage")
            val scriptPossible = json.getString("scriptPossible")
            val scriptImpossible = json.getString("scriptImpossible")
            webView.post {
                try {
                    if (OsUtil.isInstalled(activity, packageName)) {
                        webView.loadUrl("javascript:$scriptPossible")
                    } else {
                        webView.loadUrl("javascript:$scriptImpossible")
                    }
                } catch (e: Exception) {
                    DevLog.d("JavascriptInterface canOpenScheme() Exception >> " + e.message)
                }
            }
        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun changeStatusBar(jsonStr: String) {
        DevLog.d("JavascriptInterface changeStatusBar() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val colorHex = json.getString("color")
            DevLog.d("JavascriptInterface changeStatusBar() color >> $colorHex")
            // Accepts the color with or without a leading hash, so "1A2B3C" and "#1A2B3C" both
            // become #1A2B3C. parseColor also takes eight-digit AARRGGBB; anything else throws and
            // is ignored.
            val color = Color.parseColor("#" + colorHex.removePrefix("#"))
            // Posted so App changes the status bar on the UI thread. restoreStatusBar later resets
            // it to transparent.
            webView.post { App.getInstance().setStatusBarColor(activity, color) }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun changeWebviewMediaPlaybackOption(jsonStr: String) {
        DevLog.d("WebViewInterface changeWebviewMediaPlaybackOption json = $jsonStr")
        val json = JSONObject(jsonStr)
        var mediaPlayBackTurnOn = false
        try {
            // The page value is written directly to mediaPlaybackRequiresUserGesture. true means
            // playback waits for a user gesture, and false lets media start on its own. A missing
            // key leaves the setting untouched.
            mediaPlayBackTurnOn = json.getBoolean("mediaPlayBackTurnON")
            webView.post { webView.settings.mediaPlaybackRequiresUserGesture = mediaPlayBackTurnOn }
        } catch (e: Exception) {
        }
        DevLog.d("WebViewInterface changeWebviewMediaPlaybackOption : $mediaPlayBackTurnOn")
    }

    @JavascriptInterface
    fun clipboard(jsonStr: String) {
        DevLog.d("JavascriptInterface clipboard() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val content = json.getString("content")
            val script = json.getString("script")

            // Copies content to the system clipboard under a fixed label. An empty script skips
            // the page callback, but the copy still happens.
            val clipboard = activity.getSystemService(Activity.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", content)
            clipboard.setPrimaryClip(clip)

            if (script.isNotEmpty()) {
                webView.post {
                    try {
                        webView.loadUrl("javascript:$script")
                    } catch (e: Exception) {
                        DevLog.d("JavascriptInterface clipboard() Exception >> " + e.message)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun closeAllWindow(jsonStr: String) {
        DevLog.d("JavascriptInterface closeAllWindow() >> $jsonStr")
        // Finishes every tracked activity except the main one; the argument is ignored.
        ActivityManagement.finishAllActivityWithoutMain()
    }

    @JavascriptInterface
    fun closeWindow(jsonStr: String) {
        DevLog.d("JavascriptInterface closeWindow() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            var script = ""
            var url = ""

            try {
                script = json.getString("script")
            } catch (e: Exception) {
            }

            try {
                url = json.getString("url")
            } catch (e: Exception) {
            }

            // Copied into vals so the posted lambda captures fixed values.
            val finalUrl = url
            val finalScript = script
            webView.post {
                // Resolved on the UI thread because resolveUrl reads the WebView's current URL; an
                // empty url stays empty.
                val resolveUrl = resolveUrl(finalUrl, UrlScheme.NOT_CHANGE)


                if(activity !is MainActivity) {
                    val data = Intent()

                    // A script takes precedence over a url. When both are present only script is
                    // put in the result, so at most one of the two extras is ever set.
                    if(finalScript.isNotEmpty()) {
                        data.putExtra("script", finalScript)
                    } else if(resolveUrl.isNotEmpty()) {
                        data.putExtra("url", resolveUrl)
                    }

                    // RESULT_OK is returned even when neither extra is set.
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                } else {
                    // MainActivity is never finished from here; the host's back-press handling
                    // decides what closing means there.
                    jsListener.performBackPress()
                }


            }
        } catch (e: Exception) { // 그 외 경로에서 closeWindow 호출시 exception 처리
            // Input that is not JSON still closes a secondary activity, with an empty RESULT_OK.
            if(activity !is MainActivity) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun currentLocation(jsonStr: String) {
        DevLog.v("JavascriptInterface currentLocation() >> $jsonStr")
        // Passes the raw JSON through unparsed; the host owns the location lookup and the search.
        jsListener.locationJobSearch(jsonStr)
    }

    @JavascriptInterface
    fun deviceBackPressed(jsonStr: String) {
        DevLog.d("JavascriptInterface deviceBackPressed() >> $jsonStr")
        try {
            JSONObject(jsonStr)
                .apply {
                    // Registers the page's script with the host for later back presses. A missing
                    // script key leaves any earlier registration unchanged.
                    val jsCall = this.getString("script")
                    jsListener.setJavascriptOnBackPressed(jsCall)
                }
        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun firebaseLogEvent(jsonStr: String) {
        DevLog.d("JavascriptInterface firebaseLogEvent() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val eventName = json.getString("name") // 이벤트명
            val eventProperties = json.getString("parameters")
            // parseBundle returns null for a malformed parameters string. The event is then logged
            // without parameters rather than dropped.
            val bundle = parseBundle(eventProperties)
            FirebaseAnalytics.getInstance(activity).logEvent(eventName, bundle)
        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun firebaseSetUserProperty(jsonStr: String) {
        try {
            DevLog.v("JavascriptInterface firebaseSetUserProperty() >> $jsonStr")
            val json = JSONObject(jsonStr)
            val name = json.getString("name")
            val value = json.getString("value")
            FirebaseAnalytics.getInstance(activity).setUserProperty(name,value)
        } catch (e: JSONException) {
        }
    }

    @JavascriptInterface
    fun getAuthorizationStorage(jsonStr: String) {
        DevLog.v("JavascriptInterface getAuthorizationStorage() >> $jsonStr")
        // Requests storage permissions only to show the system prompt; the no-op consumers discard
        // both the result and any error.
        TedPermission.create()
            .setDeniedMessage("권한 비허용시 일부 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 예제 앱을 찾아 권한을 허용해 주세요")
            .setPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request()
            .subscribe(permissionNoopSuccessConsumer, permissionNoopErrorConsumer)
    }

    @JavascriptInterface
    fun getHostInfo(jsonStr: String) {
        DevLog.v("JavascriptInterface getHostInfo() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val typesValue = json.getString("types")
            val listener = json.getString("script")

            val types = ArrayList<String>()
            // StringTokenizer skips empty tokens, so "a,,b" yields two entries. Surrounding spaces
            // are removed by the trim in the when below.
            val st = StringTokenizer(typesValue, ",")
            while (st.hasMoreElements()) {
                types.add(st.nextToken())
            }

            val getHotsInfo = JSONObject()
            for (d in types) {
                when (d.trim()) {
                    "api_subdomain" -> {
                        getHotsInfo.put("api_subdomain", const.API_SERVER_SUBDOMAIN)
                    }
                    "api_domain" -> {
                        getHotsInfo.put("api_domain", ".jobsite.example")
                    }
                    "api_protocol" -> {
                        getHotsInfo.put("api_protocol", "https")
                    }
                }
            }
            val cookieValue = getHotsInfo.toString()
            // Every occurrence of "%@" is replaced. A script without the placeholder runs
            // unchanged and receives no data.
            var newListener = listener.replace("%@", "'$cookieValue'")

            DevLog.d("JavascriptInterface getInfo() callback script >> $newListener")

            webView.post {
                webView.loadUrl("javascript:$newListener")
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun getInfo(jsonStr: String) {
        DevLog.d("JavascriptInterface getInfo() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val typesValue = json.getString("types")
            val listener = json.getString("script")
            // All values are gathered up front, whatever types asks for.
            val deviceID = Device.getHashId(activity, prefDefault)
            val app_version = OsUtil.getVersionName(activity)
            val deviceModel = OsUtil.getDeviceModelName()
            val deviceOsVersion = OsUtil.getOsVersion()
            // runBlocking holds the bridge thread until Airbridge's UUID callback answers; if that
            // callback fails, the UUID is null.
            val airbridgeUuid = runBlocking { airbridgeUuid() }
            val deviceToken = prefDefault.deviceToken
            val gaid = prefDefault.adid

            val types = ArrayList<String>()
            val st = StringTokenizer(typesValue, ",")
            while (st.hasMoreElements()) {
                types.add(st.nextToken())
            }

            val getHotsInfo = JSONObject()
            // The package name reported is a fixed literal, not read from the context.
            val packageName = "kr.co.talrera.brandapp"

            for (d in types) {
                when (d.trim()) {
                    "package_name" -> {
                        getHotsInfo.put("package_name", packageName)
                    }
                    "device_real_name" -> {
                        getHotsInfo.put("device_real_name", deviceModel)
                    }
                    "device_model" -> {
                        getHotsInfo.put("device_model", deviceModel)
                    }
                    "os_name" -> {
                        getHotsInfo.put("os_name", "Android")
                    }
                    "app_version" -> {
                        getHotsInfo.put("app_version", app_version)
                    }
                    "gaid" -> {
                        getHotsInfo.put("gaid", gaid)
                    }
                    "device_id" -> {
                        getHotsInfo.put("device_id", deviceID)
                    }
                    "os_version" -> {
                        getHotsInfo.put("os_version", deviceOsVersion)
                    }
                    "device_token" -> {
                        getHotsInfo.put("device_token", deviceToken)
                    }
                    "consumer_kind" -> {
                        getHotsInfo.put("consumer_kind", "brand")
                    }
                    "airbridge_uuid" -> {
                        // JSONObject.put with a null value removes the key. A null UUID, token or
                        // id therefore leaves that field out of the callback JSON.
                        getHotsInfo.put("airbridge_uuid", airbridgeUuid)
                    }
                    "all" -> {
                        // Writes the same keys as the individual cases combined. When "all" is
                        // mixed with specific types, later puts overwrite earlier ones, so no key
                        // appears twice.
                        getHotsInfo.put("device_id", deviceID)
                        getHotsInfo.put("device_token", deviceToken)
                        getHotsInfo.put("consumer_kind", "brand")
                        getHotsInfo.put("app_version", app_version)
                        getHotsInfo.put("device_model", deviceModel)
                        getHotsInfo.put("os_version", deviceOsVersion)
                        getHotsInfo.put("os_name", "Android")
                        getHotsInfo.put("airbridge_uuid", airbridgeUuid)
                        getHotsInfo.put("device_real_name", deviceModel)
                        getHotsInfo.put("package_name", packageName)
                        getHotsInfo.put("gaid", gaid)
                    }
                }
            }

            val cookieValue = getHotsInfo.toString()
            var newListener = listener.replace("%@", "'$cookieValue'")

            DevLog.d("JavascriptInterface getInfo() callback script >> $newListener")

            webView.post {
                webView.loadUrl("javascript:$newListener")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JavascriptInterface
    fun getUnreadAlarmCount(jsonStr: String) {
        DevLog.d("WebViewInterface getUnreadAlarmCount << $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val script = json.getString("script") // 콜백

            jsListener.getUnreadAlarmCount(script)
        } catch(e: Exception) {
            DevLog.d("JavascriptInterface getUnreadAlarmCount() Exception >> " + e.message)
        }
    }

    @JavascriptInterface
    fun goBack(jsonStr: String) {
        DevLog.d("JavascriptInterface goBack() ====================")
        webView.post {
            try {
                if (!webView.canGoBack()) {
                    if (activity is MainActivity) {
                        // The company main page loads only when the isUseIA preference is on and
                        // the stored user type is "c". Every other case loads the default main
                        // URL.
                        if (prefDefault.isUseIA
                            && prefDefault.userType == "c") {
                            webView.loadUrl(const.URL_MOBILE_MAIN_COMPANY)
                        } else {
                            webView.loadUrl(const.URL_MOBILE_MAIN)
                        }
                    } else {
                        // An activity launched from a widget may have no MainActivity behind it.
                        // If MainActivity is not running, it is started first with CLEAR_TOP and
                        // isFromSlide, so one exists once this activity finishes.
                        val isFromWidget = activity.intent.extras?.getBoolean("from_widget") ?: false

                        if(isFromWidget && !ActivityManagement.isActivityRunning("MainActivity")) {
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.putExtra("isFromSlide", true)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.startActivity(intent)
                        }

                        activity.finish()
                    }
                } else {
                    webView.goBack()
                }
            } catch (e: Exception) {

            }
        }
    }

    @JavascriptInterface
    fun goForward(jsonStr: String) {
        DevLog.d("JavascriptInterface goForward() ====================")
        webView.post { webView.goForward() }
    }

    @JavascriptInterface
    fun historyBack(jsonStr: String) {
        DevLog.d("JavascriptInterface historyBack() ====================")
        webView.post {
            try {
                if (!webView.canGoBack()) {
                    if (activity is MainActivity) {
                        if (prefDefault.isUseIA
                            && prefDefault.userType == "c") {
                            webView.loadUrl(const.URL_MOBILE_MAIN_COMPANY)
                        } else {
                            webView.loadUrl(const.URL_MOBILE_MAIN)
                        }
                    } else {
                        activity.finish()
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    @JavascriptInterface
    fun isAndroid(jsonStr: String) {
        DevLog.d("JavascriptInterface isAndroid() >> $jsonStr")
    }

    @JavascriptInterface
    fun isAndroidKeepScreenOn(jsonStr: String) {
        DevLog.d("JavascriptInterface isAndroidKeepScreenOn()")
        val json = JSONObject(jsonStr)
        try {
            val isAndroidKeepScreenOn = json.getBoolean("isAndroidKeepScreenOn")
            activity.runOnUiThread {
                if (isAndroidKeepScreenOn) {
                    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun isBrand(jsonStr: String) {
        DevLog.d("JavascriptInterface isAndroid() >> $jsonStr")
    }

    @JavascriptInterface
    fun isSystemNotiOn(jsonStr: String) {
        DevLog.d("JavascriptInterface isSystemNotiOn() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val scriptPossible = json.getString("scriptPossible")
            val scriptImpossible = json.getString("scriptImpossible")
            val isNotificationOn = NotificationManagerCompat.from(activity).areNotificationsEnabled()
            webView.post {
                if (isNotificationOn) {
                    webView.loadUrl("javascript:$scriptPossible")
                } else {
                    webView.loadUrl("javascript:$scriptImpossible")
                }
            }
        } catch (e: Exception) {
            DevLog.d("JavascriptInterface isSystemNotiOn() Exception >> " + e.message)
        }
    }

    @JavascriptInterface
    fun linkAccount(jsonStr: String) {
        DevLog.d("JavascriptInterface linkAccount() >> $jsonStr")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonStr, SocialLoginModel::class.java)
            jsListener.onLinkAccount(model.provider, model.script, model.gb)
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun login(jsonStr: String) {
        DevLog.d("JavascriptInterface login() === $jsonStr")

        if (jsonStr.isEmpty()) {
            if(prefDefault.autoLogin) {
                webView.post {
                    App.toast("로그인된 화면으로 갱신합니다.")
                    webView.reload()
                }
            } else if(!prefDefault.isLoginActivityCreated) {
                // isLoginActivityCreated is set before launching. While it stays set, further
                // login calls start no second LoginActivity.
                prefDefault.isLoginActivityCreated = true
                activity.startActivityForResult(Intent(activity, LoginActivity::class.java), RequestCode.REQUEST_LOGIN_ACTIVITY)
            }
            return
        }

        webView.post {
            try {
                val gson = Gson()
                val model = gson.fromJson(jsonStr, LoginModel::class.java)

                // start defaults to "p" and is replaced by the model's start when that is not
                // empty. It decides below whether a reload is enough.
                var start:String? = "p"
                // isHttps is shared across the blocks below. A company url, if present, overrides
                // the personal https setting, and the top-level url uses whichever was set last,
                // defaulting to HTTP. For example, p.https true with no c.url makes the top-level
                // url https.
                var isHttps = false

                val intent = Intent(activity, LoginActivity::class.java)
                // Each member type's script and url go to LoginActivity only when they are not
                // empty, and the urls are resolved against the current page first.
                if (model?.p?.let { it.script.isNotEmpty() } == true) intent.putExtra(
                    "personalScript",
                    model.p!!.script
                )

                if (model?.p?.let { it.url.isNotEmpty() } == true) {
                    isHttps = model!!.p!!.https
                    intent.putExtra("personalUrl", resolveUrl(model!!.p!!.url, if (isHttps) UrlScheme.HTTPS else UrlScheme.HTTP))
                }

                if (model?.c?.let { it.script.isNotEmpty() } == true) intent.putExtra(
                    "companyScript",
                    model.c!!.script
                )

                if (model?.c?.let { it.url.isNotEmpty() } == true) {
                    isHttps = model!!.c!!.https
                    intent.putExtra("companyUrl", resolveUrl(model!!.c!!.url, if (isHttps) UrlScheme.HTTPS else UrlScheme.HTTP))
                }

                if (model?.url?.isNotEmpty()!!) {
                    intent.putExtra("url", resolveUrl(model.url, if (isHttps) UrlScheme.HTTPS else UrlScheme.HTTP))
                }

                if (model.script.isNotEmpty()) intent.putExtra("script", model.script)
                if (model.alert.isNotEmpty()) intent.putExtra("alert", model.alert)
                if (model.start.isNotEmpty()) {
                    start = model.start
                    intent.putExtra("start", start)
                }

                // If auto-login is already active and the requested start type matches the stored
                // user type, the page is reloaded instead of opening LoginActivity. For example,
                // start "c" with userType "c" reloads.
                if(prefDefault.autoLogin && start == prefDefault.userType) {
                    webView.post {
                        App.toast("로그인된 화면으로 갱신합니다.")
                        webView.reload()
                    }
                } else if(!prefDefault.isLoginActivityCreated) {
                    prefDefault.isLoginActivityCreated = true
                    activity.startActivityForResult(intent, RequestCode.REQUEST_LOGIN_ACTIVITY)
                }
            } catch (e: JsonSyntaxException) {
            }
        }
    }

    @JavascriptInterface
    fun loginFromWeb(jsonStr: String) {
        // 세션 ID와 토큰이 담겨 있어 본문은 기록하지 않음
        DevLog.d("JavascriptInterface loginFromWeb()")

        try {
            val gson = Gson()
            val webLoginModel = gson.fromJson(jsonStr, LoginFromWebModel::class.java)

            val ssid = webLoginModel.ssid
            val accessToken = webLoginModel.accessToken
            val memIdx = webLoginModel.memIdx
            val gb = webLoginModel.gb

            prefDefault.userType = gb
            prefDefault.login = true
            // The name arrives URL-encoded, so "a%20b" becomes "a b". These preferences are
            // written even when no session cookie is found below.
            prefDefault.userName = URLDecoder.decode(webLoginModel.name, "UTF-8")

            // A session id sent by the page wins. onWebLogin fires only when an access token is
            // also present.
            if (ssid.trim().isNotEmpty()) {
                cookieController.setAPICookieValue("PHPSESSID", ssid)
                if (accessToken.trim().isNotEmpty()) {
                    jsListener.onWebLogin(accessToken, memIdx, ssid, gb)
                }
            } else {
                // Without ssid, the WebView's own cookie is reused only if the returned value
                // contains the text PHPSESSID. Otherwise no cookie is set and the host is not
                // notified.
                val phpsessid = cookieController.getWebViewCookieValue("PHPSESSID")

                if (null != phpsessid && phpsessid.contains("PHPSESSID")) {
                    cookieController.setAPICookieValue("PHPSESSID", phpsessid)
                    if (accessToken.trim().isNotEmpty()) {
                        jsListener.onWebLogin(accessToken, memIdx, ssid, gb)
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    @JavascriptInterface
    fun logout(jsonStr: String) {
        DevLog.d("JavascriptInterface logout() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val autoLoginCheck = json.getBoolean("autologinCheck")
            val message = json.getString("message")
            if (prefDefault.login) {
                if (autoLoginCheck && !prefDefault.autoLogin) { // 자동 로그아웃 체크 여부
                    App.getInstance().logout(activity)
                } else {
                    App.getInstance().showDialog(activity, message) { dialogInterface, i ->
                        when (i) {
                            DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                            DialogInterface.BUTTON_POSITIVE -> {
                                App.getInstance().logout(activity)
                                webView.post { webView.loadUrl(const.URL_MOBILE_MAIN) }
                            }
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // Unparseable input still logs out a logged-in user, with no dialog.
            if (prefDefault.login) {
                App.getInstance().logout(activity)
            }
        }
    }

    @JavascriptInterface
    fun openAlarmCenter(jsonStr: String) {
        DevLog.d("WebViewInterface openAlarmCenter << $jsonStr")
        if (prefDefault.login) {
            val intent = Intent(activity, NotiCenterActivity::class.java)
            activity.startActivity(intent)
        } else {
            activity.startActivityForResult(
                Intent(activity, LoginActivity::class.java).apply {
                    putExtra("start", "p")
                    putExtra("alert", "개인회원 로그인만 가능합니다.")
                }, RequestCode.REQUEST_LOGIN_ACTIVITY_NOTICENTER
            )
        }
    }

    @JavascriptInterface
    fun openCafeMain(jsonStr: String) {
        var type: String? = null;
        try {
            val json = JSONObject(jsonStr)
            type = json.getOptionalString("type")
        } catch (e: Exception) {
        }
        DevLog.d("WebViewInterface openCafeMain << $type")
    }

    @JavascriptInterface
    fun openCafeQR(jsonStr: String) {
        DevLog.d("WebViewInterface openCafeQR << $jsonStr")
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun openFostiny(jsonStr: String) {
        // Opens a Fostiny conversation room after audio permissions are granted.
        // conversationRoomNo arrives as a string; an absent key gives null, and nothing happens.
        DevLog.d("WebViewInterface openFostiny json = $jsonStr")
        var type: String? = "";
        var conversationRoomNo: Long? = 0
        val json = JSONObject(jsonStr)
        try {
            // The room number is parsed before type. A value that is not a number throws before
            // type is read, so the room stays 0 and type stays "".
            conversationRoomNo =
                json.getOptionalString("conversationRoomNo")?.toLong()
            type = json.getOptionalString("type")
        } catch (e: Exception) {
        }
        DevLog.d("WebViewInterface openFostiny : $conversationRoomNo")
        if (conversationRoomNo != null) {
            TedPermission.create()
                .setDeniedMessage("권한 비허용시 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 ${activity.getString(R.string.app_name)} 앱을 찾아 권한을 허용해 주세요")
                .apply {
                    // Android 12 (S) and later asks for the microphone and Bluetooth connect
                    // permissions. Android 11 (R) asks for the microphone only. Older versions ask
                    // for the microphone plus storage read.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            this.setPermissions(
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        } else {
                            this.setPermissions(Manifest.permission.RECORD_AUDIO)
                        }
                    } else {
                        this.setPermissions(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }
                .request()
                .subscribe(
                    fostinyPermissionConsumer(
                        type, this@WebViewInterface,
                        conversationRoomNo
                    ),
                    Consumer { throwable ->
                        DevLog.e(throwable.toString())
                        // Errors from the request itself show the permission-failed toast; a
                        // denial is handled inside fostinyPermissionConsumer.
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.camera_mic_permission_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun openMentoring(jsonStr: String) {
        // chatNo stays null when the key is missing or not a number, and then nothing happens.
        // Otherwise camera and microphone permissions are requested before AudioPreviewActivity
        // opens with chatIdx.
        var chatNo: Long? = null
        try {
            val json = JSONObject(jsonStr)
            chatNo = json.getOptionalString("chatNo")?.toLong()
        } catch (e: Exception) {
        }
        DevLog.d("WebViewInterface openMentoring : $chatNo")
        if (chatNo != null) {
            val chatIdx: Long = chatNo
            TedPermission.create()
                .setDeniedMessage("권한 비허용시 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 ${activity.getString(R.string.app_name)} 앱을 찾아 권한을 허용해 주세요")
                .apply {
                    // Same SDK split as openFostiny, with the camera permission added to each set.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            this.setPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        } else {
                            this.setPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO
                            )
                        }
                    } else {
                        this.setPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    }
                }
                .request()
                .subscribe(
                    Consumer {
                        // A denial shows the permission-needed toast, while errors from the
                        // request show the permission-failed toast below.
                        if (it.isGranted) {
                            DevLog.i("permission granted")
                            val intent = Intent(activity, AudioPreviewActivity::class.java)
                            intent.putExtra("chatIdx", chatIdx)
                            activity.startActivityForResult(intent, RequestCode.REQUEST_MENTORING_SERVICE_ACTIVITY)
                        } else {
                            DevLog.i("permission denied")
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.camera_mic_permission_needed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    Consumer { throwable ->
                        DevLog.e(throwable.toString())
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.camera_mic_permission_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
        }
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun openMessenger(jsonStr: String) {
        // Always opens MessengerActivity. hiring_spec_seq is attached only when present and not
        // blank, and malformed input opens the screen without it.
        var hiringSpecSeq: String? = null

        try {
            val json = JSONObject(jsonStr)
            hiringSpecSeq = json.getOptionalString("hiring_spec_seq")
        } catch (e: Exception) {}

        DevLog.d("WebViewInterface openMessenger : $hiringSpecSeq")
        val intent = Intent(activity, MessengerActivity::class.java)
        if (hiringSpecSeq != null && hiringSpecSeq.isNotBlank()) {
            intent.putExtra("hiring_spec_seq", hiringSpecSeq)
        }
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun openScheme(jsonStr: String) {
        // Launches the scheme URI when the package is installed; otherwise it runs the page's
        // fallback script if that is not empty. All three keys are required.
        DevLog.d("JavascriptInterface openScheme() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val scheme = json.getString("scheme")
            val packageName = json.getString("androidPackage")
            val script = json.getString("script")

            if (OsUtil.isInstalled(activity, packageName)) {
                // The scheme is parsed as a URI and resolved through ACTION_VIEW. The package is
                // not set on the intent, so any app claiming the scheme may handle it.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheme)))
            } else {
                if (script.isNotEmpty()) {
                    webView.post {
                        try {
                            webView.loadUrl("javascript:$script")
                        } catch (e: Exception) {
                            DevLog.d("JavascriptInterface openScheme() Exception >> " + e.message)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            DevLog.d("JavascriptInterface openScheme() Exception >> " + e.message)
        }
    }

    @JavascriptInterface
    fun openWindowBrowser(jsonStr: String) {
        // Opens the resolved url outside the app, with model.https forcing https or http on the
        // resolved string.
        DevLog.d("JavascriptInterface openWindowBrowser() >> $jsonStr")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonStr, OpenWindowModel::class.java)
            // Resolution runs in the posted block so it can read the current page URL. Only
            // JsonSyntaxException is caught around the parse.
            webView.post { openUrlExternal(resolveUrl(model.url, if (model.https) UrlScheme.HTTPS else UrlScheme.HTTP)) }
        } catch (e: JsonSyntaxException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun openWindowEvent(jsonStr: String) {
        // The openWindow variants share one shape: parse OpenWindowModel, resolve the url on the
        // UI thread, and start WebViewActivity for REQUEST_WEBVIEW_ACTIVITY. They differ only in
        // the transition extra, which is "event" here.
        DevLog.d("JavascriptInterface openWindowEvent() >> $jsonStr")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonStr, OpenWindowModel::class.java)
            webView.post {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("transition", "event")
                    putExtra("url", resolveUrl(model.url, if (model.https) UrlScheme.HTTPS else UrlScheme.HTTP))
                }
                activity.startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
            }
        } catch (e: JsonSyntaxException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun openWindowFull(jsonStr: String) {
        DevLog.d("JavascriptInterface openWindowFull() >> $jsonStr")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonStr, OpenWindowModel::class.java)
            webView.post {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("url", resolveUrl(model.url, if (model.https) UrlScheme.HTTPS else UrlScheme.HTTP))
                    // transition comes straight from the page's type, unlike the fixed values in
                    // the other openWindow variants.
                    putExtra("transition", model.type)
                }
                activity.startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
            }
        } catch (e: JsonSyntaxException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun openWindowLayer(jsonStr: String) {
        DevLog.d("JavascriptInterface openWindowLayer() >> $jsonStr")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonStr, OpenWindowModel::class.java)
            webView.post {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    // Same flow as openWindowEvent, with the "layer" transition.
                    putExtra("transition", "layer")
                    putExtra("url", resolveUrl(model.url, if (model.https) UrlScheme.HTTPS else UrlScheme.HTTP))
                }
                activity.startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
            }
        } catch (e: JsonSyntaxException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun openWindowPreview(jsonStr: String) {
        // Unlike the other openWindow variants, it reads only url through org.json and keeps the
        // scheme of the resolved URL; it uses the slide transition.
        DevLog.d("JavascriptInterface openWindowPreview() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val url = json.getString("url")
            webView.post {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    putExtra("transition", "slide")
                    putExtra("url", resolveUrl(url, UrlScheme.NOT_CHANGE))
                }
                activity.startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
            }
        } catch (e: JSONException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun openWindowSlide(jsonStr: String) {
        DevLog.d("JavascriptInterface openWindowSlide() >> $jsonStr")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonStr, OpenWindowModel::class.java)
            webView.post {
                val intent = Intent(activity, WebViewActivity::class.java).apply {
                    // Same flow as openWindowEvent, with the "slide" transition.
                    putExtra("transition", "slide")
                    putExtra("url", resolveUrl(model.url, if (model.https) UrlScheme.HTTPS else UrlScheme.HTTP))
                }
                activity.startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
            }
        } catch (e: JsonSyntaxException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun openWindowYoutube(jsonStr: String) {
        DevLog.d("JavascriptInterface openWindowYoutube() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val url = json.getString("url")
            // Passes the url to ACTION_VIEW without resolving it against the page, so only an
            // absolute url reaches a handler intact.
            openUrlExternal(url)
        } catch (e: JSONException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun phoneSetting(jsonStr: String) {
        // Opens this app's details screen in system settings. The package and uid are also
        // attached under several extra keys, one of them the key named by
        // Settings.EXTRA_APP_PACKAGE.
        DevLog.d("JavascriptInterface phoneSetting() >> $jsonStr")
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.parse("package:" + activity.packageName)
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        activity.startActivity(intent)
    }

    @JavascriptInterface
    fun readyToSearch(jsonStr: String) {
        DevLog.d("readyToSearch")
        jsListener.readyToSearch()
    }

    @JavascriptInterface
    fun restoreStatusBar(jsonStr: String) {
        DevLog.d("JavascriptInterface restoreStatusBar() >> $jsonStr")
        // Undoes changeStatusBar by setting a transparent status bar color.
        webView.post { App.getInstance().setStatusBarColor(activity, Color.TRANSPARENT) }
    }

    @JavascriptInterface
    fun review(jsonStr: String) {
        // Shows ReviewRequestActivity when no prompt was recorded, which a stored time of 0 means,
        // or once about three months have passed. It also shows when the argument is exactly the
        // JSON string "test", quotes included.
        DevLog.v("JavascriptInterface review() >> $jsonStr")
        val reviewRequestedTime = prefDefault.reviewRequestedTime
        val currentTime = System.currentTimeMillis()

        var monthGap = 0
        if (reviewRequestedTime != 0L) {
            val timeGap = currentTime - reviewRequestedTime
            // 2.592E9 ms is 30 days, so monthGap counts whole 30-day periods. For example, 95 days
            // is 8.208E9 ms and gives 3, which allows the prompt, while 89 days gives 2.
            monthGap = (timeGap / 2.592E9).toInt()

            val pastTime = (timeGap / 1000.0).toInt()

            DevLog.d("리뷰 팝업 생성후 " + pastTime + "초")
        }

        if (reviewRequestedTime == 0L || monthGap >= 3 || jsonStr == "\"test\"") {
            activity.startActivityForResult(Intent(activity, ReviewRequestActivity::class.java), RequestCode.REQUEST_WEBVIEW_ACTIVITY)
            // The timestamp is stored right after launching, so the three-month window restarts
            // from every prompt, test ones included.
            prefDefault.reviewRequestedTime = currentTime
        }
    }

    @JavascriptInterface
    fun saveCalendar(jsonStr : String?) {
        try {
            DevLog.v("JavascriptInterface saveCalendar >> $jsonStr")
            // Forwards the raw JSON, which may be null, to the host, which handles the calendar
            // permission request.
            jsListener.requestCalendarPermission(jsonStr)
        } catch (e: JsonSyntaxException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun selectAttach(attachTotalSize: Int) {
        DevLog.d("JavascriptInterface selectAttach() >> $attachTotalSize")
        // The page passes the current total attachment size as an Int. It is stored on the App
        // singleton, shared state that outlives this call, before the document picker opens.
        App.getInstance().attachTotalSize = attachTotalSize
        openDocumentPicker(RequestCode.REQUEST_ATTACH_FILECHOOSER)
    }

    @JavascriptInterface
    fun selectPhoto(orgFilePath: String) {
        DevLog.d("JavascriptInterface selectPhoto() >> $orgFilePath")
        // Stores the page's original file path on App, then opens the image picker under the
        // resume-photo request code. selectProfilePhoto differs only in using the profile-photo
        // code.
        App.getInstance().orgFilePath = orgFilePath
        openImagePicker(RequestCode.REQUEST_RESUME_PHOTO_FILECHOOSER)
    }

    @JavascriptInterface
    fun selectProfilePhoto(orgFilePath: String) {
        DevLog.d("JavascriptInterface selectProfilePhoto() >> $orgFilePath")
        App.getInstance().orgFilePath = orgFilePath
        openImagePicker(RequestCode.REQUEST_PROFILE_PHOTO_FILECHOOSER)
    }

    @JavascriptInterface
    fun sendMail(jsonStr: String) {
        DevLog.d("JavascriptInterface sendMail() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val address = json.getString("address")
            val title = json.getString("title")
            val content = json.getString("content")
            // address, title and content are all required, and the mail carries no CC.
            sendEmailIntent(address, title, content, "")
        } catch (e: JSONException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun shareFacebook(jsonStr: String) {
        // content is the link to share. The dialog shows only when ShareDialog can show link
        // content; otherwise nothing happens.
        DevLog.v("JavascriptInterface shareLine() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val content = json.getString("content")

            // registerCallback runs on every call, against the shared dialog and manager.
            shareDialog.registerCallback(callbackManager, shareFacebookCallback())
            if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                val shareLinkContent = ShareLinkContent.Builder().setContentUrl(Uri.parse(content)).build()
                shareDialog.show(shareLinkContent)
            }
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun shareLine(jsonStr: String) {
        DevLog.v("JavascriptInterface shareLine() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val content = json.getString("content")
            val script = json.getString("script")

            // Shares content directly to one hard-coded messenger package when it is installed;
            // otherwise it runs the page's script if that is not empty.
            if (OsUtil.isInstalled(activity, "jp.naver.line.android")) {
                shareToPackage(content, "jp.naver.line.android")
            } else {
                if (script.isNotEmpty()) {
                    webView.post { webView.loadUrl("javascript:$script") }
                }
            }
        } catch (e: JSONException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun shareSystem(jsonStr: String) {
        DevLog.v("JavascriptInterface shareSystem() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val content = json.getString("content")
            val url = json.getString("url")
            // The shared text is content, then a blank line, then url resolved against the current
            // page.
            webView.post { shareText("$content\n\n" + resolveUrl(url, UrlScheme.NOT_CHANGE)) }
        } catch (e: JSONException) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun socailLogin(jsonStr: String) {
        // Records the chosen provider before handing off. Crashlytics keys and preferences are
        // updated, the stored account is cleared, and the host then performs the social login.
        DevLog.d("JavascriptInterface socailLogin() >> $jsonStr")
        try {
            val gson = Gson()
            val model = gson.fromJson(jsonStr, SocialLoginModel::class.java)
            DevLog.i("social login from web success << provider : ${model.provider}")

            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("loginAccount", "")
            crashlytics.setCustomKey("provider", model.provider)
            prefDefault.loginAccount = ""
            prefDefault.loginProvider = model.provider

            // 개인회원의 경우에만 provider 기록
            prefDefault.lastLoginProvider = if(model.gb == "p") model.provider else ""

            jsListener.onSocialLogin(model.provider, model.script, model.gb)
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }
    }

    @JavascriptInterface
    fun toast(jsonStr: String) {
        DevLog.d("JavascriptInterface toast() >> $jsonStr")
        try {
            val json = JSONObject(jsonStr)
            val message = json.getString("msg")
            // Both msg and an integer duration are required. A missing or non-integer duration
            // throws, and no toast is shown.
            val duration = json.getInt("duration")
            App.toast(message)
        } catch (ignore: JSONException) {
        }
    }

    //endregion
}

/** 권한 허용 시 웹이 준 script 를 실행한다. */
private fun permissionSuccessConsumer(script: String, wi: WebViewInterface) = Consumer<TedPermissionResult> { result ->
    if (result.isGranted) wi.webView.post { wi.webView.loadUrl("javascript:$script") }
}

/**
 * Logs errors from the permission request; the page gets no callback in that case.
 */
private fun permissionErrorConsumer(script: String, wi: WebViewInterface) = Consumer<Throwable> { DevLog.printStackTrace(it) }

/**
 * No-op consumers for getAuthorizationStorage, which only needs the system prompt shown.
 */
private val permissionNoopSuccessConsumer = Consumer<TedPermissionResult> {}

private val permissionNoopErrorConsumer = Consumer<Throwable> {}

/** 마이크 권한을 받으면 포스티니 대화방(상담자 client / 상담사)으로 들어간다 (171). */
private fun fostinyPermissionConsumer(type: String?, wi: WebViewInterface, conversationRoomNo: Long) = Consumer<TedPermissionResult> { result ->
    if (result.isGranted) {
        // type "client" opens the client preview screen; any other value, including null or "",
        // opens the counsellor receive-call screen. Both screens get the room number and report
        // back under REQUEST_FOSTINY_SERVICE_ACTIVITY.
        val target = if (type == "client") FostinyAudioPreviewActivity::class.java else FostinyCounsellerReceiveCallActivity::class.java
        wi.activity.startActivityForResult(Intent(wi.activity, target).putExtra("conversationRoomNo", conversationRoomNo), RequestCode.REQUEST_FOSTINY_SERVICE_ACTIVITY)
    } else {
        // A denial shows the permission-failed toast, the same message used for request errors.
        Toast.makeText(wi.activity, wi.activity.getString(R.string.camera_mic_permission_failed), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Adapts Airbridge's callback API to a suspend call. Success resumes with the UUID and failure
 * resumes with null, so getInfo never sees an exception from it.
 */
private suspend fun airbridgeUuid(): String? = suspendCoroutine { cont ->
    Airbridge.getDeviceInfo().getUUID(object : AirbridgeCallback.SimpleCallback<String>() {
        override fun onSuccess(result: String) = cont.resume(result)
        override fun onFailure(throwable: Throwable) = cont.resume(null)
    })
}

/**
 * Returns a fresh callback on each call; it only logs success, cancel and error.
 */
private fun shareFacebookCallback() = object : FacebookCallback<Sharer.Result> {
    override fun onSuccess(result: Sharer.Result) = DevLog.d("shareFacebook onSuccess")
    override fun onCancel() = DevLog.d("shareFacebook onCancel")
    override fun onError(error: FacebookException) = DevLog.d("shareFacebook onError $error")
}
