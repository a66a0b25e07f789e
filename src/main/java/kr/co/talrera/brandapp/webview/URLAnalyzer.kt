/*
 * Decides what the app does with each URL its WebView is about to open. URLHooking is the only
 * public entry point: it splits the URL with java.net.URL, then tries in turn a host rewrite,
 * download exemptions, an appmode query parameter looked up in WebHooking.PARAM_CONTAIN_MAP, fixed
 * app-link paths, PC pages, login/home/logout paths, and finally non-web schemes looked up in
 * WebHooking.URL_STARTS_WITH_MAP. Handled cases report back through URLAnalyzerListener or start
 * activities and system intents from the held context, and most exits also log a Firebase screen
 * view. Several branches need the context to be an Activity, and some behave differently when it
 * is MainActivity.
 */
package kr.co.talrera.brandapp.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast

import com.google.firebase.analytics.FirebaseAnalytics
import com.gun0912.tedpermission.rx3.TedPermission

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.constants.RequestCode
import kr.co.talrera.brandapp.di.entry.getConst
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.getScreenViewNameFromUrlPath
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.main.MainActivity

class URLAnalyzer(private val context: Context, private val listener: URLAnalyzerListener) {

    /**
     * Callbacks through which the caller does the actual loading, navigation and login work that
     * URLHooking decides on; onLogin gets the URL to return to, the member type ("c", "p" or the
     * stored one) and whether that type matches the stored one.
     */
    interface URLAnalyzerListener {
        fun onLoadUrl(url: String)
        fun onMainLoadUrl(url: String)
        fun onNewWindow(url: String, type: String)
        fun onBack()
        fun onClose(url: String)
        fun onLogin(url: String, userType: String, checkAutoLogin: Boolean, referrer: String = "")
        fun onHome()
    }

    /**
     * Both are lazy, so building a URLAnalyzer does not touch constants or preferences until a URL
     * actually needs them.
     */
    val appConst: Const by lazy { getConst(context) }
    val preferences: PrefDefault by lazy { context.getPrefDefault() }


    /**
     * Handles URLs that are not ordinary pages; returns true when it acted on the URL, false so
     * URLHooking can fall through to its last checks.
     */
    private fun handleUrlScheme(url: String): Boolean {

        // Example: "mailto:a@b" gives the key "mailto"; a URL with no colon yields the whole
        // string as the key.
        val protocol = getProtocol(url)
        when {
            WebHooking.URL_STARTS_WITH_MAP[protocol] != null -> {
                handleWebHook(url, WebHooking.URL_STARTS_WITH_MAP[protocol])
                return true
            }
            else -> {
                // The app's own web scheme carries the real page in its url query parameter; a
                // missing parameter still calls onLoadUrl, with an empty string.
                if (url.startsWith("jobportal://web")) {
                    val address = Uri.parse(url)
                    val targetUrl = address.getQueryParameter("url")
                    listener.onLoadUrl(targetUrl ?: "")
                    return true
                } else if (url.startsWith("market:") || url.contains("play.google.com")) {
                    // A store link counts as handled even when no activity can open it, so the
                    // WebView never tries to load it.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        // ignore: no app can open the market link
                    }
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns the text after the first "=" of the first &-separated piece that contains key, or ""
     * when none does. Example: "a=1&url=%2Fx" with key "url=" gives "%2Fx", still encoded.
     */
    private fun getQueryParam(param: String, key: String): String {
        val params = param.split("&").filter { el -> el.contains(key) }

        for (i in params) {
            val arrPath = i.split("=")
            return arrPath[1]
        }

        return ""
    }

    /**
     * Any type other than "client", including the empty string URLHooking passes when the type
     * parameter is missing, opens the counsellor call screen. Both screens start for a result, and
     * only when the context is an Activity.
     */
    private fun startFostinyActivity(conversationRoomNo: Long, type: String) {

        if(type == "client"){
            val intent = Intent(context, FostinyAudioPreviewActivity::class.java)
            intent.putExtra("conversationRoomNo", conversationRoomNo)

            if(context is Activity) {
                (context).startActivityForResult(
                    intent,
                    RequestCode.REQUEST_FOSTINY_SERVICE_ACTIVITY
                )
            }
        }else{
            val intent = Intent(context, FostinyCounsellerReceiveCallActivity::class.java)
            intent.putExtra("conversationRoomNo", conversationRoomNo)

            if(context is Activity) {
                (context).startActivityForResult(
                    intent,
                    RequestCode.REQUEST_FOSTINY_SERVICE_ACTIVITY
                )
            }
        }
    }


    /**
     * Asks for the permission set that fits the SDK level and, once all are granted, opens
     * AudioPreviewActivity for the given chat. The Disposable from subscribe is not kept, hence
     * the lint suppression.
     */
    @SuppressLint("CheckResult")
    private fun requestAudioPermission(chatIdx : Long){

        val builder: TedPermission.Builder = TedPermission.create()
            .setDeniedMessage("권한 비허용시 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 ${context.getString(R.string.app_name)} 앱을 찾아 권한을 허용해 주세요")

        // SDK 31 and up adds BLUETOOTH_CONNECT, SDK 30 asks only camera and microphone, and below
        // 30 storage read is added.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // ANDROID 11 이상
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // ANDROID 12 이상
                builder.setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.BLUETOOTH_CONNECT,
                )
            }
            else {
                builder.setPermissions(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                )
            }
        }
        else { // ANDROID 11 미만
            builder.setPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }

        builder.request()
            .subscribe(
                {
                    // isGranted covers the whole requested set; if any one of them is denied, the
                    // preview never opens and only the toast is shown.
                    if(it.isGranted){
                        DevLog.i("permission granted")
                        val intent = Intent(context, AudioPreviewActivity::class.java)
                        intent.putExtra("chatIdx", chatIdx)

                        if(context is Activity) {
                            (context).startActivityForResult(intent, RequestCode.REQUEST_MENTORING_SERVICE_ACTIVITY)
                        }
                    }else{
                        DevLog.i("permission denied")
                        Toast.makeText(context, context.getString(R.string.camera_mic_permission_needed), Toast.LENGTH_SHORT).show()
                    }
                },
                {
                    DevLog.i("$it")
                    Toast.makeText(context, context.getString(R.string.camera_mic_permission_failed), Toast.LENGTH_SHORT).show()
                })
    }


    private fun openIntentUrl(url: String) {
        var schemeUrl: String?
        var intentParam: HashMap<String, String>

        // Index 7 is the length of "intent:", so the leading "//" stays in customUrl and rebuilds
        // a proper authority once the scheme and colon are put in front of it.
        val customUrl = url.substring(7, url.indexOf("#Intent;"))

        schemeUrl = url.replace("intent://", "")

        DevLog.d("schemeUrl >> $schemeUrl")

        // When there is no "?", indexOf gives -1 and the +1 keeps the whole string; any other text
        // before the "?" is dropped.
        schemeUrl = schemeUrl.substring(schemeUrl.indexOf("?") + 1)
        intentParam = HashMap()

        for (param in schemeUrl.split(";")) {
            val keyValue = param.split("=")
            // Only key=value pieces become entries; "end" and the leading path piece without "="
            // are skipped.
            if (keyValue.size == 2) {
                intentParam[keyValue[0]] = keyValue[1]
            }
        }

        // With no package entry, the check runs on an empty package name.
        val checkIsInstalled =
            OsUtil.isInstalled(context, if (intentParam.containsKey("package")) intentParam["package"] ?: "" else "")


        if (checkIsInstalled) {
            DevLog.d("URLAnalyzer intent customUrl = ${intentParam["scheme"]}:${customUrl}")
            if (intentParam["scheme"] != null) {
                val scheme = intentParam["scheme"]

                val customUriData = ("$scheme:$customUrl")

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(customUriData))
                context.startActivity(intent)

            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(customUrl))
                context.startActivity(intent)
            }
        } else {
            // Not installed: builds the package name plus an optional "&referrer=" part from
            // S.market_referrer and hands it to OsUtil.goMarket.
            var marketUrl =
                if (intentParam.containsKey("package")) "${intentParam["package"]}" else ""
            if (intentParam.containsKey("S.market_referrer")) {
                marketUrl += "&referrer=${intentParam["S.market_referrer"]}"
            }
            OsUtil.goMarket(context, marketUrl)
        }
    }


    /**
     * Returns true only when the query holds an appmode parameter that is mapped in
     * PARAM_CONTAIN_MAP and handleParamContain acts on it.
     */
    private fun handleAppMode(view: WebView, host: String, path: String?, param: String?, ref: String?, url: String): Boolean {
        val appMode = getAppMode(param)

        return if (appMode != null) {

            // The map key is the whole raw "appmode=..." piece returned by getAppMode, not just
            // its value.
            when(WebHooking.PARAM_CONTAIN_MAP[appMode]) {
                null -> false
                else -> {
                    handleParamContain(
                        url,
                        host, path, param, appMode, WebHooking.PARAM_CONTAIN_MAP[appMode])
                }
            }

        } else false
    }

    /**
     * Strips the appmode piece from the URL and acts on its mapped type; returning false lets
     * URLHooking go on with its later checks.
     */
    private fun handleParamContain(url: String, host: String, path: String?, orgParam: String?, key: String, type : WebHooking.WebHookingType?) : Boolean {

        if (type == null) return false

        val newUrl = removeParams2(url, orgParam, key)
        DevLog.d("URLAnalyzer paramContainType() newUrl $newUrl")

        when(type) {
            WebHooking.WebHookingType.NEED_LOGIN, WebHooking.WebHookingType.NEED_LOGIN_P, WebHooking.WebHookingType.NEED_LOGIN_C -> {
                DevLog.d("URLAnalyzer paramContainType() NEED_LOGIN $newUrl")
                // The URL's own markers pick the member type first, with "c" checked before "p";
                // if there is neither, the stored type is used and checkAutoLogin is then always
                // true.
                val userType = if (url.contains("app_mtype=c") || url.contains("need_login_c")) "c" else if (url.contains("app_mtype=p") || url.contains("need_login_p")) "p" else preferences.userType
                val checkAutoLogin = userType == preferences.userType
                // A logged-in user gets false here, so the stripped URL is never used and the
                // original goes through the remaining checks.
                if (!preferences.login) { // not logged in: hand the url over to the login flow
                    listener.onLogin(newUrl, userType, checkAutoLogin)
                    return true
                }

                return false
            }
            WebHooking.WebHookingType.OUTLINK -> {
                DevLog.d("URLAnalyzer paramContainType() OUTLINK $newUrl")
                // For the three app-specific hosts listed, the host is swapped for the shared
                // mobile host before the URL goes to an outside app.
                val moveToUrl = when (host) {
                    "brandapp-m.jobportal.example",
                    "highschoolapp-m.jobportal.example",
                    "sapp-m.jobportal.example" -> newUrl.replace(Regex(host), "m.jobportal.example")
                    else -> newUrl
                }
                startActionActivity2(Intent.ACTION_VIEW, moveToUrl)
                return true
            }
            WebHooking.WebHookingType.SLIDE_WEBVIEW -> {
                DevLog.d("URLAnalyzer paramContainType() SLIDE_WEBVIEW $newUrl")

                // Opens the stripped URL in a separate WebViewActivity with a slide transition,
                // expecting a result back.
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", newUrl)
                intent.putExtra("transition", "slide")
                (context as Activity).startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
                return true
            }
            WebHooking.WebHookingType.ACTION_VIEW -> {
                DevLog.d("URLAnalyzer paramContainType() ACTION_VIEW $newUrl")

                startActionActivity2(Intent.ACTION_VIEW, newUrl)
                return true
            }
            else -> {

            }

        }

        return false
    }

    /**
     * Logs a Firebase event only for the app's own web server host and a path other than blank or
     * "/"; the event name comes from the path and the raw query goes in the bundle.
     */
    private fun trackScreenView(url: String, host: String, path: String?, param: String?) {
        if (host == (appConst.WEB_SERVER_SUBDOMAIN + ".jobportal.example") && path != null && !path.isBlank() && path != "/") {
            val bundle = Bundle().apply {
                putString("path", path)
                putString("query", param)
            }
            FirebaseAnalytics.getInstance(context).logEvent(path.getScreenViewNameFromUrlPath(), bundle)
        }
    }

    /**
     * Asks before logging out; on confirm the app session is cleared first and then the logout URL
     * is loaded, so the web side logs out too.
     */
    private fun showLogoutDialog(url: String) {
        val clickListener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    App.getInstance().logout(context)
                    listener.onLoadUrl(url)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    //No button clicked
                    dialog.dismiss()
                }
            }
        }

        // Company members ("c", in any case) get their own dialog text; every other type gets the
        // general one.
        if (preferences.userType.equals("c", true)) {
            App.getInstance()
                .showDialog(context, R.string.noti_logout_company, clickListener)
        } else {
            App.getInstance()
                .showDialog(context, R.string.noti_logout, clickListener)
        }
    }

    /**
     * Starts whatever handles the action for this URI; no check is made that such an app exists.
     */
    private fun startActionActivity2(action: String, url: String) {
        DevLog.d("URLAnalyzer startActionActivity() $url")

        val intent = Intent(action, Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * Runs the action mapped to a non-web scheme; a null type does nothing, although
     * handleUrlScheme still reports the URL as handled.
     */
    private fun handleWebHook(url: String, type: WebHooking.WebHookingType?) {

        if(type == null) {
            return
        }

        when (type) {
            WebHooking.WebHookingType.ACTION_SEND -> {
                // mailto fields are copied into an ACTION_SEND intent rather than opened as a
                // SENDTO URI.
                val mailto = MailTo.parse(url)
                val intent = newEmailIntent(
                    address = mailto.to,
                    subject = mailto.subject,
                    body = mailto.body,
                    cc = mailto.cc
                )
                context.startActivity(intent)
            }
            WebHooking.WebHookingType.ACTION_SENDTO -> startActionActivity2(Intent.ACTION_SENDTO, url)
            WebHooking.WebHookingType.ACTION_DIAL -> startActionActivity2(Intent.ACTION_DIAL, url)
            WebHooking.WebHookingType.KAKAOLINK -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // Starts the link only when some app can take it; otherwise nothing happens.
                if (OsUtil.checkAvailableApp(context, intent)) {
                    context.startActivity(intent)
                }
            }
            WebHooking.WebHookingType.INTENT -> {
                try {
                    // Only the intent's data URI is used; the rest of the parsed intent is dropped
                    // and an ACTION_VIEW intent is built from it.
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    val uri = Uri.parse(intent.dataString)
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Throwable) {
                    // fall back to reading the intent url by hand
                    try {
                        openIntentUrl(url)
                    } catch (e: Exception) {
                        // ignore
                    }
                }
            }
            // Same as INTENT but with no hand-parsing fallback; failures are swallowed.
            WebHooking.WebHookingType.ISPMOBILE -> {
                try {
                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    val uri = Uri.parse(intent.dataString)
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    // ignore: the link cannot be parsed or no app can open it
                }
            }
            else -> {

            }
        }
    }

    /**
     * Returns true when this class has acted on the URL itself and false when the caller should go
     * on loading it. The order of the checks matters: a URL that matches an earlier branch never
     * reaches the later ones.
     */
    fun URLHooking(view: WebView, urlString: String): Boolean {

        DevLog.v("URLAnalyzer URLHooking : $urlString")

        val uri: Uri? = try {
            Uri.parse(urlString)
        } catch (e: Throwable) {
            null
        }

        // These defaults stay "" for URLs java.net.URL rejects, such as custom schemes with no
        // registered handler, so those skip every host check and reach handleUrlScheme.
        var host = ""
        var path: String? = ""
        var param: String? = ""
        var ref: String? = ""
        try {
            val url = URL(urlString)
            host = url.host
            path = url.path
            // query and ref are null when absent, which getAppMode and the /login branch both
            // allow for.
            param = url.query
            ref = url.ref
        } catch (e: MalformedURLException) {
            DevLog.printStackTrace(e)
        }

        DevLog.d("URLAnalyzer host=$host path=$path param=$param ref=$ref")

        // The plain mobile host is rewritten to the configured subdomain and reloaded, so the
        // remaining branches only ever see the rewritten host.
        if (host == "m.jobportal.example") {
            val url = Regex(host).replace(urlString, appConst.WEB_SERVER_SUBDOMAIN + ".jobportal.example")
            DevLog.d("URLAnalyzer host changed >> $url")
            listener.onLoadUrl(url)
            return true
        }

        // Download and apply-form URLs on the service domain return false before the appmode
        // check, so an appmode parameter on them is never acted on.
        if (host.endsWith(".jobportal.example") && (path?.contains("/update-company-apply-form-cnt") == true || path?.contains("/webfile/download") == true || path?.contains("/apply-file-download") == true)) {
            DevLog.d("URLAnalyzer 파일 다운로드 예외처리")
            return false
        } else if (handleAppMode(view, host, path, param, ref, urlString)) {
            DevLog.d("URLAnalyzer keywordBrowser() true")
            trackScreenView(urlString, host, path, param)
            return true
        }


        if (host.endsWith(".jobportal.example")) {

            when (path) {
                "/app-link/go-cafe-home" -> {
                    DevLog.d("URLAnalyzer path /app-link/go-cafe-home")
                    listener.onMainLoadUrl(appConst.URL_MOBILE_MAIN)
                    return true
                }
                "/app-link/go-cafe-qr-reader" -> {
                    DevLog.d("URLAnalyzer path /app-link/go-cafe-qr-reader")
                    listener.onMainLoadUrl(appConst.URL_MOBILE_MAIN)
                    return true
                }
                // A bad chatIdx throws in toLong, and the catch then also skips loading the
                // mentoring base URL; a missing chatIdx still loads it, without asking for
                // permissions.
                FrameworkConst.URL_MENTORING_PREVIEW -> {
                    DevLog.d("URLAnalyzer path /app-link/go-mentoring-room")
                    try {
                        val uri = Uri.parse(urlString)
                        uri.getQueryParameter("chatIdx")?.apply {
                            requestAudioPermission(this.toLong())
                        }
                        // 메인페이지 이동(홈 아닌 다른 화면)
                        listener.onMainLoadUrl(appConst.WEB_MENTORING_BASE_URL)
                    } catch (e: Exception) {
                        // ignore
                    }
                    return true
                }
                "/app-link/go-noti-center" -> {
                    DevLog.d("URLAnalyzer path /app-link/go-noti-center")

                    // A logged-out user is sent to login preset to personal members, and only when
                    // the context is an Activity; in both cases the main page loads behind it.
                    if (preferences.login) {
                        val intent = Intent(context, NotiCenterActivity::class.java)
                        context.startActivity(intent)
                    } else {

                        context.run {
                            if(this is Activity) {
                                val intent = Intent(this, LoginActivity::class.java)
                                intent.putExtra("start", "p")
                                intent.putExtra("alert", "개인회원 로그인만 가능합니다.")
                                startActivityForResult(intent, RequestCode.REQUEST_LOGIN_ACTIVITY_NOTICENTER)
                            }
                        }
                    }
                    // 메인페이지 이동
                    listener.onMainLoadUrl(appConst.URL_MOBILE_MAIN)
                    return true
                }

                FrameworkConst.URL_APP_LINK_GO_POSTINY -> {
                    DevLog.d("URLAnalyzer path /app-link/go-fostiny")

                    try {
                        val uri = Uri.parse(urlString)
                        val conversationRoomNo = uri.getQueryParameter("room_no")
                        val type = uri.getQueryParameter("type") ?: ""

                        // Without room_no only the base URL loads; a non-numeric room_no throws
                        // and the catch skips loading it.
                        conversationRoomNo?.apply {
                            startFostinyActivity(this.toLong(), type)
                        }
                        listener.onMainLoadUrl(appConst.WEB_FOSTINY_BASE_URL)
                    } catch (e: Exception) {
                        // do nothing
                    }

                    return true
                }

                "/join" -> { // 회원가입 화면
                    DevLog.d("URLAnalyzer path /join")

                    listener.onMainLoadUrl(urlString)

                    return true
                }
                "/job-search/view" -> {
                    // Counts detail views in MainActivity up to a cap of 3, then falls through to
                    // the remaining checks instead of returning.
                    if (context is MainActivity) {
                        DevLog.d("URLAnalyzer path /job-search/view")
                        val detailViewCount = preferences.detailViewCount
                        if (detailViewCount < 3) {
                            preferences.detailViewCount = detailViewCount + 1
                        }
                    }
                }
                else -> {

                }
            }

            // Desktop pages open in a new sliding window, but only from MainActivity; elsewhere
            // they go on through the checks below.
            if ((host == "www.jobportal.example" || path?.contains("/zf_user") == true) && context is MainActivity) { // PC페이지 처리
                DevLog.d("URLAnalyzer path PC page")

                listener.onNewWindow(urlString, "slide")
                trackScreenView(urlString, host, path, param)

                return true
            }


            if (path == "/login") {
                // Same member-type choice as the NEED_LOGIN case, but read from the query only.
                val userType = if (param != null && param.contains("app_mtype=c")) {
                    "c"
                } else if (param != null && param.contains("app_mtype=p")) {
                    "p"
                } else {
                    preferences.userType
                }

                val checkAutoLogin = userType == preferences.userType

                val url = try {
                    if (param?.contains("url=") == true) {
                        val urlParam = URLDecoder.decode(getQueryParam(param, "url="), "UTF-8")
                        val checkValidUrl = Intent(Intent.ACTION_VIEW, Uri.parse(urlParam)).resolveActivity(context.packageManager)
                        // 스키마가 있으면 그대로 가게 두고
                        // 스키마가 없으면 현재 호스트를 붙인다
                        if (checkValidUrl != null) {
                            urlParam
                        } else {
                            "https://$host$urlParam"
                        }
                    } else ""
                } catch (e: Exception) {
                    ""
                }

                val referrer = uri?.getQueryParameter("join_ref")?:""

                listener.onLogin(url, userType, checkAutoLogin, referrer)

                trackScreenView(urlString, host, path, param)
                return true
            } else if (host == (appConst.WEB_SERVER_SUBDOMAIN + ".jobportal.example") && (path == "/" || path == "")) {
                listener.onHome()
                trackScreenView(urlString, host, path, param)
                return false
            } else if (path == "/login/logout") {
                // With auto-login on, the user must confirm in the dialog; otherwise the app
                // session is cleared at once and false lets the web page finish its own logout.
                if (preferences.autoLogin) { // 자동로그인 여부 : 오토로그인 상태가 아니면 그냥 웹페이지가 로그아웃 처리되도록 둔다
                    showLogoutDialog(urlString)
                    trackScreenView(urlString, host, path, param)
                    return true
                } else {
                    App.getInstance().logout(context)
                    trackScreenView(urlString, host, path, param)
                    return false
                }
            }

        }

        // Reached by every URL no earlier branch handled, including all non-web schemes.
        if (handleUrlScheme(urlString)) {
            trackScreenView(urlString, host, path, param)
            return true
        }

        // about:blank is reported as handled so it is never loaded; every other URL is left to the
        // caller.
        when (urlString) {
            "about:blank" -> {
                trackScreenView(urlString, host, path, param)
                return true
            }
            else -> {
                trackScreenView(urlString, host, path, param)
                return false
            }
        }
    }

    companion object {

        /**
         * Removes the raw "appmode=..." piece. Example: query "appmode=x" removes "?appmode=x";
         * query "a=1&appmode=x" removes "appmode=x&" and then "&appmode=x", leaving "?a=1". A null
         * query is treated like a single piece.
         */
        private fun removeParams2(url: String, orgParams: String?, toRemoveParams: String): String {
            DevLog.d("URLAnalyzer removeParams() url $url")

            val p = orgParams?:""
            val arrParams = p.split("&")

            val newUrl = if(arrParams.size==1) {
                url.replace("?$toRemoveParams", "")
            } else {
                url.replace("$toRemoveParams&", "").replace("&$toRemoveParams", "")
            }

            DevLog.d("URLAnalyzer removeParams() newUrl $newUrl")

            return newUrl
        }


        /**
         * Returns the first query piece whose URL-decoded key is exactly "appmode", as the whole
         * "key=value" text, or null. A piece without "=" (or with "=" first) is compared as is, so
         * a bare "appmode" also matches.
         */
        @JvmStatic
        fun getAppMode(params: String?): String? {

            if (params != null) {
                try {
                    val array = ArrayList<String>()
                    for (param in params.split("&")) {
                        val idx = param.indexOf("=")
                        val pair = if (idx > 0) {
                            URLDecoder.decode(param.substring(0, idx), "UTF-8")
                        } else {
                            param
                        }

                        if(pair == "appmode") {
                            array.add(param)
                        }

                    }

                    for (pair in array) {
                        DevLog.d("URLAnalyzer getAppMode() pair $pair")
                        return pair // break - return single
                    }

                } catch (e: UnsupportedEncodingException) {
                    DevLog.printStackTrace(e)
                }
            }

            return null
        }


        /**
         * Everything before the first colon; a URL with no colon comes back unchanged.
         */
        fun getProtocol(url: String): String {
            return url.split(":")[0]
        }

        /**
         * Builds a send intent typed message/rfc822, with the single address wrapped in an array
         * and cc passed as one string.
         */
        fun newEmailIntent(address: String, subject: String?, body: String?, cc: String?): Intent {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            intent.putExtra(Intent.EXTRA_TEXT, body)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_CC, cc)
            intent.type = "message/rfc822"
            return intent
        }
    }


}
