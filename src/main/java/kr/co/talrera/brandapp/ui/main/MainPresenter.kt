/*
 * Drives the main web screen. Launch intents become one target address, the first page load waits
 * on startup requests, and activity results, back presses and web view callbacks are routed to
 * MainView. handleIntent runs a fixed chain of check steps, and each step may rewrite targetUrl or
 * queue an AfterColdStartIntent. It then loads nothing, starts init, or restarts the activity. On
 * a cold start, the update check and the FCM token wait must both finish before device info is
 * sent through RxEventBus. Auto login then sets isIntroDataSuccess, and firstWebLoad fires only
 * once the web view fragment is ready too.
 */
package kr.co.talrera.brandapp.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import android.widget.Toast
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.net.MalformedURLException
import java.net.URL
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.OnBackPressedHold
import kr.co.talrera.brandapp.common.extension.cancelNotification
import kr.co.talrera.brandapp.common.storage.di.getCookieController as provideCookieController
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault as providePrefDefault
import kr.co.talrera.brandapp.constants.RequestCode
import kr.co.talrera.brandapp.di.entry.getAppStatusLogger as provideAppStatusLogger
import kr.co.talrera.brandapp.di.entry.getActionLogger as provideActionLogger
import kr.co.talrera.brandapp.di.entry.getConst as provideConst
import kr.co.talrera.brandapp.di.entry.getLoginSessionController as provideLoginSessionController
import kr.co.talrera.brandapp.di.entry.getSentryLog as provideSentryLog
import kr.co.talrera.brandapp.domain.usecase.di.entry.getAutoLoginUseCase as provideAutoLoginUseCase
import kr.co.talrera.brandapp.domain.usecase.di.entry.getUpdateUseCase as provideUpdateUseCase
import kr.co.talrera.brandapp.feature.fostiny.FostinyAudioPreviewActivity
import kr.co.talrera.brandapp.feature.fostiny.FostinyCounsellerReceiveCallActivity
import kr.co.talrera.brandapp.feature.mentoring.AudioPreviewActivity
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerActivity
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.libraries.components.dialog.Alert
import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup
import kr.co.talrera.brandapp.libraries.framework.constants.FrameworkConst
import kr.co.talrera.brandapp.libraries.framework.di.getGAFabricAnalytics as provideGAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.FCMDataParamModel
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyFavorCompanyRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyScrapRequestModel
import kr.co.talrera.brandapp.models.remote.request.SetDeviceInfoRequestModel
import kr.co.talrera.brandapp.models.remote.request.TpasRequestModel
import kr.co.talrera.brandapp.models.remote.request.UpdateRequestModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.push.FCMTokenRequestService
import kr.co.talrera.brandapp.reactivex.RxEventBus
import kr.co.talrera.brandapp.ui.login.SnsModule
import kr.co.talrera.brandapp.ui.tutorial.TutorialActivity
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.util.Device
import kr.co.talrera.brandapp.webview.CustomWebView
import kr.co.talrera.brandapp.webview.WebViewFragment

/**
 * The host activity must forward onStart, onStop, onNewIntent, onActivityResult, onBackPressed and
 * onDestroy to this class. It must also call setWebView before any social login can succeed,
 * because that success path posts to webView directly.
 */
class MainPresenter(
    private val view: MainView,
    private val context: Context,
    private val viewModel: MainViewModel
) {

    /**
     * Each collaborator is resolved on first use from the dependency entry points, always with the
     * context passed to the constructor.
     */
    private val prefDefault by lazy { context.providePrefDefault() }
    private val constant by lazy { provideConst(context) }
    private val cookieController by lazy { context.provideCookieController() }
    private val loginSessionController by lazy { provideLoginSessionController(context) }
    private val sentryLog by lazy { provideSentryLog(context) }
    private val appStatusLogger by lazy { provideAppStatusLogger(context) }
    private val gaFabricAnalytics by lazy { context.provideGAFabricAnalytics() }
    private val actionLogger by lazy { provideActionLogger(context) }
    private val updateUseCase by lazy { context.provideUpdateUseCase() }
    private val autoLoginUseCase by lazy { context.provideAutoLoginUseCase() }
    /**
     * Holds every Rx subscription started here, plus those added by the FCM token services that
     * receive it. Disposing it in onDestroy drops any update or auto-login result still pending.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The address used by the next first load or push-button reload. Its initial value reads
     * prefDefault, so that lazy value is resolved during construction. Every check step in
     * handleIntent reads and may rewrite it. It is not reset when a new intent arrives, so an
     * intent that matches no step keeps the previous value until firstWebLoad resets it.
     */
    private var targetUrl: String = prefDefault.URL_MOBILE_MAIN
    private lateinit var snsModule: SnsModule
    /**
     * Set when the FCM token wait completes. Together with isUpdateSuccess it gates
     * checkFCMAndUpdateSuccess, and requestSetDeviceInfoAndIntroData clears both again.
     */
    private var isWaitFCMIDFinished = false
    var isUpdateSuccess = false
    /**
     * isIntroDataSuccess and isWebViewFragmentReady are the two gates of firstWebLoad. The first
     * is set by the auto-login result and the second by onWebViewFirstReady. Whichever arrives
     * last triggers the load.
     */
    var isIntroDataSuccess = false
    var isWebViewFragmentReady = false
    /**
     * Becomes true after the first load or a finished warm start. While it is true,
     * isLoadUnnecessary treats the main addresses as already shown. handleIntent clears it before
     * restarting init.
     */
    private var isFirstLoaded = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast. A second press
     * within two seconds finishes the activity.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Script supplied by the page to run on the next back press instead of navigating. It is
     * cleared when run and at the start of every page load.
     */
    private var pendingJavascript = ""
    /**
     * While this shared hold is active, onBackPressed returns at once.
     */
    private val backPressedHold = OnBackPressedHold.getInstance()
    /**
     * Gson with HTML escaping turned off, used here only to write request and response bodies to
     * actionLogger, so characters such as < and = appear in the log as they are.
     */
    private var gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /**
     * Callback from the web view file chooser. Request code 1 in onActivityResult answers it once
     * and then clears it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var webView: CustomWebView
    /**
     * Screen size kept for callers of the get and set pairs below; nothing in this class reads it.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Supplied by setAdsExitPopup. While it is null, both ad checks in onBackPressed are false and
     * the final showPopup call is skipped by the safe call.
     */
    private var adsExitPopup: ObleRiaExitPopup? = null

    /**
     * The social login module must exist before any web view callback reaches snsModule. Back
     * presses are held for the first 5000 ms, so a press during startup is ignored.
     */
    init {
        initSnsModule()
        backPressedHold.holdFor(5000L)
    }

    /**
     * Does nothing until both gates are set, so it can be called from the auto-login result and
     * from onWebViewFirstReady in either order; the second call loads. After loading it marks the
     * app initialised and then runs any AfterColdStartIntent that the check steps queued.
     */
    fun firstWebLoad() {
        DevLog.v("MainPresenter firstWebLoad()")

        if (isIntroDataSuccess && isWebViewFragmentReady) {
            view.firstWebLoad(targetUrl)

            isFirstLoaded = true
            App.isInitializing = false
            App.hasInitialized = true
            // Later loads, such as postPushButtonProcess, start from the main address unless a new
            // intent sets another one.
            targetUrl = constant.URL_MOBILE_MAIN

            view.executeAfterColdStartIntent()
        }
    }

    /**
     * Logs where the launch came from, then builds targetUrl from extras and data in a fixed order
     * where later steps win. The order is push buttons, push extras, widget actions, the data uri,
     * then the login, mentoring, app-link and empty checks. Finally it skips loading when the page
     * is already shown, restarts init when this activity is the task root, or asks the view to
     * restart the activity with the same intent.
     */
    internal fun handleIntent(intent: Intent) {
        DevLog.i("MainPresenter handleIntent()")

        val intentExtras: Bundle? = intent.extras
        // Every flag falls back to false when extras are absent. openFromPushPopup is a y or n
        // string compared without case, while the other flags are booleans.
        val openFromPush: Boolean = intentExtras?.getBoolean("openFromPush", false) ?: false
        val openFromWidget: Boolean = intentExtras?.getBoolean("openFromWidget", false) ?: false
        val openFromPushPopup: Boolean = (intentExtras?.getString("openFromPushPopup", "n") ?: "n").equals("y", ignoreCase = true)
        val openFromPushButton: Boolean = intentExtras?.getBoolean("openFromPushButton", false) ?: false
        val fromAppboy: Boolean = (intentExtras?.getString("source", "") ?: "") == "Appboy"
        // Intent.categories is null for intents without categories, so this defaults to false.
        val launchedFromLauncher: Boolean = intent.categories?.contains(Intent.CATEGORY_LAUNCHER) ?: false

        // Only the first matching source is logged, in this priority: push popup, push, widget, a
        // source extra equal to the checked name, custom scheme, web link, the checked link host,
        // launcher, and anything else. A push that also carries a web data uri is therefore logged
        // only as a push.
        if (openFromPushPopup) {
            actionLogger.add("open_from_push_popup")
            gaFabricAnalytics.sendEvent("launch", "from", "push")
        } else if (openFromPush) {
            actionLogger.add("open_from_push")
            gaFabricAnalytics.sendEvent("launch", "from", "push")
        } else if (openFromWidget) {
            actionLogger.add("open_from_widget")

            // A widget type outside the three listed, including a missing one, is logged as the
            // daily widget.
            val widgetType: String? = intentExtras?.getString("type", "")
            when (widgetType) {
                "widgetM" -> gaFabricAnalytics.sendEvent("launch", "from", "widgetM")
                "widgetQ" -> gaFabricAnalytics.sendEvent("launch", "from", "widgetQ")
                "widgetR" -> gaFabricAnalytics.sendEvent("launch", "from", "widgetR")
                else -> gaFabricAnalytics.sendEvent("launch", "from", "dailywidget")
            }

            // Action strings not listed here send no widget event. The first argument is the event
            // name that is sent, and it can differ from the action string.
            when (intentExtras?.getString("action", "")) {
                "widgetM_open" -> gaFabricAnalytics.sendWidgetEvent("widgetM_open", "update", "AOS")
                "widgetM_chat" -> gaFabricAnalytics.sendWidgetEvent("widgetM_chat", "chat", "AOS")
                "widgetM_more" -> gaFabricAnalytics.sendWidgetEvent("widgetM_more", "more", "AOS")
                "widgetM_update" -> gaFabricAnalytics.sendWidgetEvent("widgetM_update", "update", "AOS")
                "widgetM_login" -> gaFabricAnalytics.sendWidgetEvent("widgetM_login", "login", "AOS")
                "recommend_noti" -> gaFabricAnalytics.sendWidgetEvent("widgetR_noti", "noti", "AOS")
                "footer" -> gaFabricAnalytics.sendWidgetEvent("widget_more_list", "more_list", "")
                "recommend_more" -> gaFabricAnalytics.sendWidgetEvent("widgetR_avatar_more", "avatar_more", "AOS")
                "recommend_story" -> gaFabricAnalytics.sendWidgetEvent("widgetR_q&a", "q&a", "AOS")
                "recommend_recruit" -> gaFabricAnalytics.sendWidgetEvent("widgetR_avatar", "avatar", "AOS")
                "quick_scrap" -> gaFabricAnalytics.sendWidgetEvent("widgetQ_scrap", "scrap", "AOS")
                "quick_appy" -> gaFabricAnalytics.sendWidgetEvent("widgetQ_apply", "apply", "AOS")
                "quick_recommend" -> gaFabricAnalytics.sendWidgetEvent("widgetQ_avatar", "avatar", "AOS")
                "quick_story" -> gaFabricAnalytics.sendWidgetEvent("widgetQ_q&a", "q&a", "AOS")
                "search" -> gaFabricAnalytics.sendWidgetEvent("widgetQ_search", "search", "AOS")
                "recruit" -> gaFabricAnalytics.sendWidgetEvent("widget_post", "post", "")
            }
        } else if (fromAppboy) {
            actionLogger.add("open_from_appboy_push")
            DevLog.v("MainPresenter onNewIntent() >> launch from appboy push")
        } else if (isTalreraSchemeIntent(intent)) {
            actionLogger.add("open_from_scheme")
            gaFabricAnalytics.sendEvent("launch", "from", "scheme")
        } else if (isWebLinkIntent(intent)) {
            actionLogger.add("open_from_weblink")
            // The weblink event carries the full data uri as its url parameter, or an empty string
            // when there is none.
            gaFabricAnalytics.sendEvent("launch", "from", "jobportal_web", Pair("url", intent.data?.toString() ?: ""))
        } else if (isKakaoLinkIntent(intent)) {
            actionLogger.add("open_from_kakaolink")
            gaFabricAnalytics.sendEvent("launch", "from", "kakaolink")
        } else if (launchedFromLauncher) {
            actionLogger.add("open_from_launcher")
            gaFabricAnalytics.sendEvent("launch", "from", "app_icon")
        } else {
            actionLogger.add("open_from_others")
            gaFabricAnalytics.sendEvent("launch", "from", "etc")
        }
        // Sends a badge count of 0 on every intent, whatever its source.
        showBadge()

        DevLog.d("MainPresenter onNewIntent() action ${intent.action}")
        DevLog.d("MainPresenter onNewIntent() categories ${intent.categories}")

        // The extras steps run before the data uri step, so when both yield an address, the one
        // from the data uri wins.
        if (intentExtras != null) {
            for (key: String in intentExtras.keySet()) {
                DevLog.d("MainPresenter onNewIntent() extras $key = ${intentExtras.get(key)}")
            }

            // Push button actions run only when the button flag is set. checkPushUrl runs whenever
            // extras exist, and widget actions run only for widget launches.
            if (openFromPushButton) checkPushButtonField(intentExtras)
            checkPushUrl(intentExtras)
            if (openFromWidget) handleWidgetAction(intentExtras)
        }

        val requestUri: Uri? = intent.data
        if (requestUri != null) {
            DevLog.d("MainPresenter onNewIntent() data = $requestUri")
            checkUrlFromData(requestUri)
            DevLog.i("intentUrl after checkUrlFromData() : $targetUrl")
        }

        // These steps run on the combined targetUrl in this order. A step that matches either
        // opens login or queues a screen, and then resets targetUrl to the main address, so later
        // steps see only that. checkNullUrl has to stay last because it fills an empty address and
        // swaps the app host for constant.WEB_HOME.
        checkLoginUrl()
        checkMentoringUrl()
        checkFostinyUrl()
        checkAppLinkUrl()
        checkNullUrl()
        DevLog.i("intent_url = $targetUrl")

        // 위젯으로 진입한 경우 특정기능은 개인회원만 사용가능
        fun checkNeedLoginAtConditionForWidget(): Boolean {
            if (openFromWidget) {
                return when (intentExtras?.getString("action", "")) {
                    "quick_recommend", "quick_scrap", "quick_appy" -> {
                        if (prefDefault.userType == "c") {
                            targetUrl = constant.URL_MOBILE_MAIN
                            Alert.showAlert(context, "잡포털", "개인회원으로 로그인 해주세요.")
                            return true
                        }
                        false
                    }
                    else -> false
                }
            }
            return false
        }

        // When the derived address is already on screen, nothing is reloaded; only the widget gate
        // and the queued screens run.
        if (isLoadUnnecessary(targetUrl, isFirstLoaded)) {
            DevLog.d("MainPresenter isLoadUnnecessary() true : $targetUrl")
            checkNeedLoginAtConditionForWidget()

            // Queued screens still open here, so a push that only queues a messenger screen shows
            // it over the current page.
            appStatusLogger.setStatus("onLoadFinish isLoadUnnecessary")
            view.executeAfterColdStartIntent()
            return
        }

        // As task root, the presenter restarts its own init flow. Otherwise the intent is handed
        // to the view so it can restart the activity.
        if (view.checkTaskRoot()) {
            DevLog.d("MainPresenter onNewIntent() checkTaskRoot true")
            // Clearing the flag makes the next load act like a cold start, so the main address is
            // no longer treated as already shown.
            isFirstLoaded = false

            // While an init is already running, no new init starts and no push inflow is sent.
            // When permissionCheckView is false, the permission guide dialog is shown before init
            // starts.
            if (!App.isInitializing) {
                if (prefDefault.permissionCheckView) {
                    view.startInit()
                } else {
                    view.showPermissionGuideDialogAndStartInit()
                }

                // Inflow statistics are posted only for push or push popup launches that begin a
                // new init.
                if (openFromPush || openFromPushPopup) requestTpasInflow(intent)
            }

            // 위젯으로 진입한 경우 특정기능은 개인회원만 사용가능
            checkNeedLoginAtConditionForWidget()

            return
        }

        DevLog.d("MainPresenter onNewIntent() checkTaskRoot false")
        // The view receives the same intent, with its data and extras unchanged.
        view.restartActivity(intent)
    }

    /**
     * The listener's callbacks drive the wait indicator and App.isLoginProcessing. Each end of a
     * login attempt (not agreed, failed, succeeded) clears the flag and removes the wait.
     */
    private fun initSnsModule() {
        snsModule = SnsModule(context, "", object : SnsModule.OnSnsLoginListener {
            override fun onRequestAuth(authType: String, cookie: String, isWebCookie: Boolean) {
                // Auth is requested only while the main or tutorial screen is in front. A callback
                // that arrives for a background screen starts nothing and leaves the wait
                // indicator off.
                if (ActivityManagement.isForegroundActivity("MainActivity")
                    || ActivityManagement.isForegroundActivity("TutorialActivity")
                ) {
                    App.isLoginProcessing = true
                    snsModule.requestAuthOrLink(authType, cookie, isWebCookie)
                    view.showWait()
                }
            }

            override fun onNotAgreedUserInfo(msg: String, type: String?, memberType: String) {
                // An empty message skips the dialog. Otherwise the dialog cannot be cancelled, and
                // OK retries login with the type plus .com as the auth type. The flag and the wait
                // are cleared at once, before the user answers.
                if (msg.isNotEmpty()) {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle(R.string.title_notice)
                    builder.setMessage(msg)
                    builder.setPositiveButton(R.string.btn_ok) { dialog, _ ->
                        dialog.dismiss()
                        snsModule.onLogin("$type.com", "", false, memberType)
                    }
                    builder.setCancelable(false)
                    builder.show()
                }

                App.isLoginProcessing = false
                view.removeWait()
            }

            override fun onSocialLoginFail(msg: String) {
                // Blank messages are not shown, but sentryLog gets a capture for every failure.
                if (msg.trim().isNotEmpty()) {
                    App.toast(msg)
                }

                App.isLoginProcessing = false
                view.removeWait()
                sentryLog.captureMessage(context, "login", "socailLogin")
            }

            override fun onSocialLoginSuccess(url: String, jsFunction: String, referrer: String?) {
                DevLog.d("MainPresenter onSocialLoginSuccess() >> $jsFunction")

                // Priority is url, then jsFunction, then referrer, then a plain reload. The url
                // and script loads are posted to the web view's message queue, so they run after
                // the work already queued there.
                if (url.trim().isNotEmpty()) {
                    webView.post(Runnable {
                        DevLog.d("MainPresenter url:$url")
                        view.loadUrl(url)
                    })
                } else if (jsFunction.trim().isNotEmpty()) {
                    webView.post(Runnable {
                        DevLog.d("MainPresenter javascript:$jsFunction")
                        view.loadUrl("javascript:$jsFunction")
                    })
                } else if (referrer != null && referrer.isNotEmpty()) {
                    // Adds the referrer to the current page address with & when the address
                    // already has a query and with ? otherwise. For example, /list?a=1 with
                    // referrer r becomes /list?a=1&referer=r.
                    var nowURL = webView.url
                    try {
                        nowURL = if (nowURL != null && nowURL.contains("?")) {
                            "$nowURL&referer=$referrer"
                        } else {
                            "$nowURL?referer=$referrer"
                        }
                    } catch (e: Exception) {
                        DevLog.d("MainPresenter onSocialLoginSuccess refererrUrl $e")
                    }

                    nowURL?.let {
                        view.loadUrl(it)
                        // The referrer is cleared after use so that a later success does not add
                        // it again.
                        snsModule.setReferrer("")
                    }
                } else {
                    view.reloadUrl()
                }

                App.isLoginProcessing = false
                view.removeWait()
            }
        })
    }

    // 카카오톡 딥링크 메세지의 버튼을 클릭해서 실행된 경우 사용
    private fun isKakaoLinkIntent(intent: Intent): Boolean {
        return intent.data?.host == "kakaolink"
    }

    /**
     * Matches either of the two custom schemes. An intent without data returns false, because null
     * is not in the array.
     */
    private fun isTalreraSchemeIntent(intent: Intent): Boolean {
        return intent.data?.scheme in arrayOf("talrera", "saraminlink")
    }

    /**
     * Only http and https data uris count as web links; intents without data return false.
     */
    private fun isWebLinkIntent(intent: Intent): Boolean {
        return intent.data?.scheme in arrayOf("http", "https")
    }

    /**
     * java.net.URL throws for text without a known protocol. A relative path like /notice
     * therefore returns false, and toAbsoluteUrl puts the web base in front of it.
     */
    private fun hasUrlProtocol(urlString: String): Boolean {
        return try {
            val protocol = URL(urlString).protocol
            protocol != null && protocol.trim().isNotEmpty()
        } catch (e: MalformedURLException) {
            false
        }
    }

    /**
     * Accepts only http or https addresses whose host ends with the service domain suffix,
     * compared without case, and rejects any text that contains a backslash. A missing host
     * returns false. A host equal to the bare domain also fails, because the suffix starts with a
     * dot.
     */
    private fun isServiceUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        return (uri.scheme == "https" || uri.scheme == "http") &&
            !url.contains('\\') &&
            host.endsWith(".jobportal.example", ignoreCase = true)
    }

    // 위젯(PrefDefault.URL_MOBILE_MAIN)과 웹 앱(AppConfig.webBaseUrl())이 넘기는 서버 주소도 받는다
    private fun isAppUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        return isServiceUrl(url) || (uri.scheme == "https" || uri.scheme == "http") &&
            (host.endsWith(".company.example", ignoreCase = true) || host.endsWith(".jobboard.example", ignoreCase = true))
    }

    /**
     * Percent-decodes the whole data uri once, then applies the first matching rule: host web, the
     * custom link scheme, a shareUrl query, plain http or https on known hosts, or the link marker
     * text. A rule that finds no accepted address leaves targetUrl as it was. Any exception, such
     * as bad percent encoding rejected by URLDecoder, is caught and stops the rules.
     */
    private fun checkUrlFromData(requestUri: Uri) {
        try {
            val introUrl: String = URLDecoder.decode(requestUri.toString(), "UTF-8")
            val uri = Uri.parse(introUrl)
            // Only scheme, host and path go to analytics, so query values are not sent.
            val beforeUrl: String = uri.scheme + "://" + uri.host + uri.path
            DevLog.i("introUrl before checkUrlFromData() : $beforeUrl")
            gaFabricAnalytics.flurryLogEvent("android_intro_url", Pair("url", beforeUrl))

            when {
                uri.host == "web" -> {
                    // Takes everything after the first url= in the decoded text, including any
                    // later query parameters. Without url=, the main address is used. Because
                    // decoding happens first, an encoded nested address can be read here.
                    var webUrlFromApplink: String = if (introUrl!!.contains("url=")) {
                            val webLinkIndex = introUrl!!.indexOf("url=")
                            introUrl!!.substring(webLinkIndex + "url=".length)
                    } else {
                        constant.URL_MOBILE_MAIN
                    }

                    val urlScheme: Uri = Uri.parse(webUrlFromApplink)
                    when {
                        // A nested address whose host starts with m. on the service domain has its
                        // first m. replaced, becoming the brandapp-m. host on the same domain.
                        // Hosts that already start with brandapp-m. or fostiny pass through
                        // unchanged. Any other host leaves targetUrl as it was.
                        urlScheme.host?.startsWith("m.") == true && urlScheme.host?.endsWith(".jobportal.example") == true -> {
                            webUrlFromApplink = webUrlFromApplink.replaceFirst("m.", "brandapp-m.")
                            targetUrl = webUrlFromApplink
                        }
                        urlScheme.host?.startsWith("brandapp-m.") == true && urlScheme.host?.endsWith(".jobportal.example") == true -> {
                            targetUrl = webUrlFromApplink
                        }
                        urlScheme.host?.startsWith("fostiny") == true && urlScheme.host?.endsWith(".jobportal.example") == true -> {
                            targetUrl = webUrlFromApplink
                        }
                    }
                    if (urlScheme.scheme == "http") {
                        targetUrl = targetUrl.replaceFirst("http://", "https://")
                    }
                }
                uri.scheme == "saraminlink" -> {
                    // 스킴 뒤의 https 콜론이 빠진 경우도 보정
                    var talreraLinkUrl = introUrl!!.removePrefix("saraminlink://")
                    if (talreraLinkUrl!!.startsWith("https//")) {
                        talreraLinkUrl = talreraLinkUrl!!.replaceFirst("https//", "https://")
                    }

                    // An absolute https address is used only when isServiceUrl accepts it. Any
                    // other text is treated as a path under the main address, with a slash added
                    // when it is missing, so jobs/1 becomes the main address plus /jobs/1.
                    if (talreraLinkUrl!!.startsWith("https://")) {
                        if (isServiceUrl(talreraLinkUrl)) {
                            targetUrl = talreraLinkUrl
                        }
                    } else {
                        targetUrl = constant.URL_MOBILE_MAIN + if (talreraLinkUrl!!.startsWith("/")) talreraLinkUrl else "/" + talreraLinkUrl
                    }
                }
                // shareUrl is read from the decoded uri and used only when isServiceUrl accepts
                // it; otherwise targetUrl stays as it was.
                uri.getQueryParameter("shareUrl")?.isNotBlank() == true -> {
                    val shareUrl: String = uri.getQueryParameter("shareUrl")!!
                    if (isServiceUrl(shareUrl)) {
                        targetUrl = shareUrl
                    }
                }
                // Only the exact hosts listed, or the one exact address, are accepted. For the m.
                // host, replace rewrites every occurrence of that host text to the brandapp-m.
                // host. Other web links do not change targetUrl in this block.
                uri.scheme == "http" || uri.scheme == "https" -> {
                    when {
                        uri.host == "m.jobportal.example" -> targetUrl = introUrl.replace("m.jobportal.example", "brandapp-m.jobportal.example")
                        uri.host == "brandapp-m.jobportal.example" -> targetUrl = introUrl
                        uri.host == "mentor-match.jobportal.example" -> targetUrl = introUrl
                        uri.host == "billing.jobportal.example" -> targetUrl = introUrl
                        uri.host == "career.jobportal.example" -> targetUrl = introUrl
                        uri.host == "fostiny.jobportal.example" -> targetUrl = introUrl
                        uri.toString() == "https://www.jobportal.example/zf_user/siat" -> targetUrl = introUrl
                    }

                    if (uri.scheme == "http") {
                        targetUrl = targetUrl.replaceFirst("http://", "https://")
                    }
                }
                // Takes the text after the first link marker and its question mark. If that text
                // contains http, it must pass isServiceUrl or targetUrl is kept. Otherwise it
                // becomes a path on the brandapp-m. host, with a leading slash added when missing.
                introUrl!!.contains("kakaolink?") -> {
                    val url = introUrl!!.substring(introUrl!!.indexOf("kakaolink?") + "kakaolink?".length)
                    targetUrl = when {
                        url.contains("http") || url.contains("https") -> if (isServiceUrl(url)) url else targetUrl
                        else -> "https://brandapp-m.jobportal.example" + if (url.startsWith("/")) url else "/$url"
                    }
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Parses targetUrl with java.net.URL. If parsing fails, path and query stay empty and no rule
     * below matches. Rules are tried in order: person-only markers, company-only markers, then a
     * login path or need_login mode. A rule that opens login passes the original address to the
     * login screen and resets targetUrl to the main address.
     */
    private fun checkLoginUrl() {
        var pathFromIntent = ""
        var paramFromIntent = ""
        try {
            val urlFromIntent = URL(targetUrl)
            val hostFromIntent: String = urlFromIntent.host ?: ""
            pathFromIntent = urlFromIntent.path ?: ""
            paramFromIntent = urlFromIntent.query ?: ""
            val refFromIntent: String = urlFromIntent.ref ?: ""
            DevLog.d("MainPresenter checkLoginUrl host=$hostFromIntent path=$pathFromIntent param=$paramFromIntent ref=$refFromIntent")
        } catch (e: MalformedURLException) {
            DevLog.d("checkLoginUrl not login url")
        }

        when {
            // With auto login on, login opens only when the stored userType is c. With auto login
            // off, it always opens. This rule is checked first, so a query that holds both p and c
            // markers follows it.
            paramFromIntent.contains("need_login_p") || paramFromIntent.contains("app_mtype=p") -> {
                if (prefDefault.autoLogin) {
                    if (prefDefault.userType == "c") {
                        DevLog.d("MainPresenter checkLoginUrl need_login_p")
                        view.openLoginActivityForInit(targetUrl, "p", true, "개인회원 로그인만 가능합니다.")
                        targetUrl = constant.URL_MOBILE_MAIN
                    }
                } else {
                    view.openLoginActivityForInit(targetUrl, "p", true, "개인회원 로그인만 가능합니다.")
                    targetUrl = constant.URL_MOBILE_MAIN
                }
            }
            // Mirrors the rule above for company-only addresses: with auto login on, a stored
            // userType of p is sent to login.
            paramFromIntent.contains("need_login_c") || paramFromIntent.contains("app_mtype=c") -> {
                if (prefDefault.autoLogin) {
                    if (prefDefault.userType == "p") {
                        DevLog.d("MainPresenter checkLoginUrl need_login_c")
                        view.openLoginActivityForInit(targetUrl, "c", true, "기업회원 로그인만 가능합니다.")
                        targetUrl = constant.URL_MOBILE_MAIN
                    }
                } else {
                    view.openLoginActivityForInit(targetUrl, "c", true, "기업회원 로그인만 가능합니다.")
                    targetUrl = constant.URL_MOBILE_MAIN
                }
            }
            (pathFromIntent.startsWith("/login") || paramFromIntent.contains("appmode=need_login")) && prefDefault.autoLogin.not() -> {
                // Opens login without a member type, and only while auto login is off. With auto
                // login on, the address is kept and loaded as it is.
                view.openLoginActivityForInit(targetUrl, "", true, null)
                targetUrl = constant.URL_MOBILE_MAIN
            }
        }
    }

    /**
     * When the path starts with the mentoring preview prefix, the audio preview screen is queued
     * with the MENTORING login need and targetUrl goes back to the main address. chatIdx is added
     * only when it parses as a Long.
     */
    private fun checkMentoringUrl() {
        val requestUri: Uri? = try {
            Uri.parse(targetUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }

        DevLog.i("checkMentoringUrl entered")

        if (requestUri?.path?.startsWith(FrameworkConst.URL_MENTORING_PREVIEW) == true) {
            val intent = Intent(context, AudioPreviewActivity::class.java)
            requestUri.getQueryParameter("chatIdx")?.toLongOrNull()?.let {
                intent.putExtra("chatIdx", it)
            }
            view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.MENTORING))
            targetUrl = constant.URL_MOBILE_MAIN
        }
    }

    /**
     * Needs both the go-fostiny path prefix and a numeric room_no. Without a parsable room_no,
     * nothing is queued and targetUrl is kept. A type of client picks the audio preview screen;
     * any other or missing type picks the counsellor receive-call screen.
     */
    private fun checkFostinyUrl() {
        val requestUri: Uri? = try {
            Uri.parse(targetUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
        DevLog.i("checkFostinyUrl entered")

        if (requestUri?.path?.startsWith(FrameworkConst.URL_APP_LINK_GO_POSTINY) == true) {
            DevLog.d("URLAnalyzer path /app-link/go-fostiny")
            val conversationRoomNo = requestUri.getQueryParameter("room_no")?.toLongOrNull()
            val type = requestUri.getQueryParameter("type") ?: ""
            conversationRoomNo?.let {
                val intent = if (type == "client") {
                    // intent 생성
                    Intent(context, FostinyAudioPreviewActivity::class.java).apply {
                        putExtra("conversationRoomNo", conversationRoomNo.toLong())
                    }
                } else {
                    // intent 생성
                    Intent(context, FostinyCounsellerReceiveCallActivity::class.java).apply {
                        putExtra("conversationRoomNo", conversationRoomNo.toLong())
                    }
                }
                view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.FOSTINY))
                targetUrl = constant.URL_MOBILE_MAIN
            }
        }
    }

    //app-link/go-noti-center -> 알림센터
    //app-link/go-messenger -> 채용챗
    //app-link/go-cafe-home
    //app-link/go-cafe-qr-reader
    private fun checkAppLinkUrl() {
        // The first matching path prefix wins. Messenger and notification-center links queue their
        // screens with the P login need. The two cafe links only reset targetUrl, so they open the
        // main page. Messenger query values are passed as strings, and only when present.
        val requestUri: Uri? = try {
            Uri.parse(targetUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }

        when{
            requestUri?.path?.startsWith("/app-link/go-messenger") == true -> {
                val intent = Intent(context, MessengerActivity::class.java)

                val hiringSpecSeq = requestUri.getQueryParameter("hiring_spec_seq")
                hiringSpecSeq?.let { intent.putExtra("hiring_spec_seq", it) }

                val roomNo = requestUri.getQueryParameter("room_no")
                roomNo?.let { intent.putExtra("room_no", it) }

                view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.P))
                targetUrl = constant.URL_MOBILE_MAIN
            }
            requestUri?.path?.startsWith("/app-link/go-cafe-home") == true -> {
                targetUrl = constant.URL_MOBILE_MAIN
            }
            requestUri?.path?.startsWith("/app-link/go-cafe-qr-reader") == true -> {
                targetUrl = constant.URL_MOBILE_MAIN
            }
            requestUri?.path?.startsWith("/app-link/go-noti-center") == true -> {
                val intent = Intent(context, NotiCenterActivity::class.java)
                view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.P))
                targetUrl = constant.URL_MOBILE_MAIN
            }
        }

    }

    /**
     * A blank address becomes the main address. Then replace swaps every occurrence of the fixed
     * brandapp-m. https origin for constant.WEB_HOME, so addresses built by the earlier steps load
     * on the configured web home.
     */
    private fun checkNullUrl() {
        targetUrl = if (targetUrl.trim().isEmpty()) constant.URL_MOBILE_MAIN else targetUrl
        DevLog.d("MainPresenter checkNullUrl intentUrl = $targetUrl")

        if (targetUrl.contains("https://brandapp-m.jobportal.example")) {
            targetUrl = targetUrl.replace("https://brandapp-m.jobportal.example", constant.WEB_HOME)
        }
        DevLog.d("MainPresenter checkNullUrl intentUrl = $targetUrl")
        DevLog.d("MainPresenter checkNullUrl Const.WEB_HOME = ${constant.WEB_HOME}")
    }

    /**
     * Cancels the notification with the id extra, which Bundle.getInt reads as 0 when it is
     * missing. Then only the first action whose field is present runs: favourite company by csn,
     * scrap by recIdx, messenger by button type, or the push receive setting.
     */
    private fun checkPushButtonField(intentExtras: Bundle) {
        // 푸시 버튼을 클릭했을때만 동작하는 코드

        /*************************
         * 관심기업 등록
         *********************************/
        context.cancelNotification(intentExtras.getInt("id"))

        if (intentExtras.getString("csn") != null) {
            DevLog.d("MainPresenter checkPushButtonField() >> csn is not null")

            val myFavorCompanyRequestModel = MyFavorCompanyRequestModel(
                    prefDefault.deviceToken,
                    "brand",
                    prefDefault.accessToken,
                    intentExtras.getString("csn")
            )
            viewModel.myFavorCompanyResponse(myFavorCompanyRequestModel)

            // 앱 스크랩하기
        } else if (intentExtras.getString("recIdx") != null) {
            DevLog.d("MainPresenter checkPushButtonField() >> recIdx is not null")

            val myScrapRequestModel = MyScrapRequestModel(
                    prefDefault.deviceToken,
                    "brand",
                    prefDefault.accessToken,
                    intentExtras.getString("recIdx")
            )
            viewModel.myScrapResponse(myScrapRequestModel)

            // 채용챗 호출
        } else if (intentExtras.getString("push_button_type") == "go_messenger") {
            DevLog.d("MainPresenter checkPushButtonField() >> push_button_type is go_messenger")

            // Without hiring_spec_seq the method returns and nothing is queued.
            val hiringSpecSeq: String = intentExtras.getString("hiring_spec_seq") ?: return

            val intent = Intent(context, MessengerActivity::class.java)
            intent.putExtra("hiring_spec_seq", hiringSpecSeq)

            view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.P))

        } else if (intentExtras.getString("push_set_val") != null) {
            DevLog.d("MainPresenter checkPushButtonField() >> recIdx is not null")

            // Both values are needed. If either is missing, the method returns without posting.
            val pushVal: String = intentExtras.getString("push_set_val") ?: return
            val pushType: String = intentExtras.getString("push_type") ?: return

            viewModel.postPushReceiveStatus(pushType, pushVal)
        }
    }

    /**
     * Two nt values route straight to the messenger and return before any address is read.
     * Otherwise url and then open_url may set targetUrl when isAppUrl accepts them, so open_url
     * wins when both are valid. After that, the login extra, fUrl or pUrl can override, in that
     * order.
     */
    private fun checkPushUrl(intentExtras: Bundle) {
        val notificationType: String? = intentExtras.getString("nt")

        when (notificationType) {
            "msg_talentpool_unread" -> {
                // 안읽은 채용챗 목록으로 이동
                DevLog.d("MainPresenter checkPushButtonField() >> push_button_type is go_messenger")
                val intent = Intent(context, MessengerActivity::class.java)
                intent.putExtra("filter", MessengerFilter.UnRead)
                view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.P))
                return
            }
            "msg_talentpool_rt" -> {
                // 푸시에 담긴 채용챗방으로 이동
                DevLog.d("MainPresenter checkPushButtonField() >> push_button_type is go_messenger")
                val dataParam = intentExtras.getString("dataParam")
                var chatRoomNo: Long? = null
                try {
                    // A missing or malformed dataParam leaves chatRoomNo null, and the messenger
                    // screen is still queued.
                    val modelFromJson: FCMDataParamModel? = Gson().fromJson(dataParam, FCMDataParamModel::class.java)
                    chatRoomNo = modelFromJson?.data?.chatRoomNo
                } catch (e: Exception) { }
                val intent = Intent(context, MessengerActivity::class.java)
                intent.putExtra("room_no", chatRoomNo)
                view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.P))
                return
            }
        }

        val intentUrl = intentExtras.getString("url")
        if (intentUrl != null && isAppUrl(intentUrl)) {
            targetUrl = intentUrl
        }

        val iosUrl = intentExtras.getString("open_url")
        if (iosUrl != null && iosUrl.isNotEmpty() && isAppUrl(iosUrl)) {
            targetUrl = iosUrl
        }

        val fUrl = intentExtras.getString("fUrl")
        val pUrl = intentExtras.getString("pUrl")

        // A login extra with any value, while the user is not logged in, resets the address and
        // opens login. fUrl may be relative and is made absolute. pUrl is added to the push bridge
        // address exactly as given, with no separator. When none of these applies, the method
        // returns before logging.
        if (intentExtras.get("login") != null && !prefDefault.login) {
            targetUrl = constant.URL_MOBILE_MAIN
            view.openLoginActivity(targetUrl, "", true)
        } else if (fUrl != null && fUrl.isNotEmpty()) {
            targetUrl = toAbsoluteUrl(fUrl)
        } else if (pUrl != null && pUrl.isNotEmpty()) {
            targetUrl = constant.URL_PUSH_BRIDGE + pUrl
        } else {
            return
        }
        DevLog.d("checkPushUrl() intentUrl >>> $targetUrl")
    }

    /**
     * For example, /recruit/view has no protocol, so it becomes constant.WEB_BASE_URL followed by
     * /recruit/view. A full https address is returned unchanged.
     */
    private fun toAbsoluteUrl(fUrl: String): String {
        return if (!hasUrlProtocol(fUrl)) {
            //부분 URL 처리
            constant.WEB_BASE_URL + fUrl
        } else {
            fUrl
        }
    }

    /**
     * A missing nt or batchid is sent as an empty string.
     */
    private fun requestTpasInflow(intent: Intent) {
        val nt: String = intent.getStringExtra("nt") ?: ""
        val batchid: String = intent.getStringExtra("batchid") ?: ""

        val json = buildTpasRequestJson(nt, batchid)
        viewModel.tpasInflowResponse(json)
    }

    private fun isLoadUnnecessary(url: String, isFirstLoaded: Boolean): Boolean {
        fun normalizeUrl(url: String): String {
            var normalizedUrl = url

            if (normalizedUrl.startsWith("http://")) {
                normalizedUrl = normalizedUrl.removePrefix("http://")
            } else if (normalizedUrl.startsWith("https://")) {
                normalizedUrl = normalizedUrl.removePrefix("https://")
            }

            if (normalizedUrl.endsWith("/")) {
                normalizedUrl = normalizedUrl.removeSuffix("/")
            }

            return normalizedUrl
        }

        // view.currentUrl() is the address the web view is showing now.
        val normalizedCurrentUrl = normalizeUrl(view.currentUrl())
        val normalizedIntentUrl = normalizeUrl(url)

        DevLog.d("isLoadUnnecessary() $normalizedCurrentUrl, $normalizedIntentUrl")

        if (normalizedCurrentUrl == normalizedIntentUrl) {
            DevLog.d("MainPresenter onNewIntent() >> intentUrl == view.currentUrl() : $url")
            return true
        }

        if (isFirstLoaded) {
            if (normalizedIntentUrl == normalizeUrl(constant.URL_MOBILE_MAIN)) {
                DevLog.d("MainPresenter onNewIntent() intentUrl.equals(Const.URL_MOBILE_MAIN) && isFirstLoaded")
                return true
            }
            if (normalizedIntentUrl == normalizeUrl(constant.URL_MOBILE_MAIN_COMPANY)) {
                DevLog.d("MainPresenter onNewIntent() intentUrl.equals(Const.URL_MOBILE_MAIN_COMPANY) && isFirstLoaded")
                return true
            }
        }
        return false
    }

    /**
     * Login opens the login screen for the current targetUrl and then resets it. Chat and more
     * both queue the messenger with the P login need. A chtt_room_no of -1, which is also the
     * value when the extra is absent, opens the messenger without a room.
     */
    private fun handleWidgetAction(extras: Bundle) {
        when (extras.getString("action", "")) {
            "widgetM_login" -> { // 로그인 클릭
                view.openLoginActivityForInit(targetUrl, "", true, null)
                targetUrl = constant.URL_MOBILE_MAIN
            }
            "widgetM_chat" -> { // 채팅클릭
                val roomNo: Long = extras.getLong("chtt_room_no", -1)
                val intent = Intent(context, MessengerActivity::class.java)
                if (roomNo != -1L) {
                    intent.putExtra("room_no", roomNo)
                }
                view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.P))
            }
            "widgetM_more" -> { // 더보기클릭 -> 리스트
                val intent = Intent(context, MessengerActivity::class.java)
                view.setAfterColdStartIntent(AfterColdStartIntent(intent, AfterColdStartIntent.NeedLogin.P))
            }
        }
    }

    /**
     * Broadcasts a badge update intent with count 0. Its class name is built as the app package
     * followed by .ui.main.MainActivity.
     */
    private fun showBadge() {
        DevLog.d("FCMMessagingService showBadge()")

        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        val packageName: String = OsUtil.getPackageName(App.instance)

        intent.putExtra("badge_count", 0)
        intent.putExtra("badge_count_package_name", packageName)
        intent.putExtra("badge_count_class_name", "$packageName.ui.main.MainActivity")
        App.instance.sendBroadcast(intent)
    }

    /**
     * Logs scv_main with no parameters. onLoadStart calls it each time a home address starts
     * loading.
     */
    private fun logFirebaseMainEvent() {
        val parms = Bundle()
        val eventName = "scv_main"

        FirebaseAnalytics.getInstance(context).logEvent(eventName, parms)

        DevLog.d("MainPresenter firebaseLogEvent() eventName >> $eventName")
    }

    /**
     * Fills the inflow request from device and preference values and serialises it with a new
     * default Gson, which escapes HTML characters, unlike the gson field. The request is written
     * to actionLogger before it is returned.
     */
    private fun buildTpasRequestJson(nt: String, batchid: String): String {
        val requestModel = TpasRequestModel().apply {
            app_version = OsUtil.getVersionNoDot(context).toString()
            consumer_kind = "brand"
            device_id = Device.getHashId(context, prefDefault)
            device_model = OsUtil.getDeviceModelName()
            device_token = prefDefault.deviceToken
            device_version = OsUtil.getAndroidVersion().toString()
            os_type = "Android"
            this.nt = nt
            this.batchid = batchid
        }

        actionLogger.add("api_request_param = ${TpasRequestModel::class.java.name} $requestModel")
        actionLogger.add("api = http://stats-api.jobportal.example/statistics/push/inflow")

        return Gson().toJson(requestModel)
    }

    /**
     * Device info body sent at init; feature_notification is set to 1 on every request built here.
     */
    private fun createSetDeviceInfoRequest(): SetDeviceInfoRequestModel {
        return SetDeviceInfoRequestModel().apply {
            consumer_kind = "brand"
            device_token = prefDefault.deviceToken
            device_version = OsUtil.getAndroidVersion().toString()
            osType = "Android"
            app_version = OsUtil.getVersionNoDot(context).toString()
            device_model = OsUtil.getDeviceModelName()
            device_id = Device.getHashId(context, prefDefault)
            feature_notification = "1"
        }
    }

    /**
     * The update check body carries only the app version without dots, the consumer kind and the
     * OS type.
     */
    private fun createUpdateRequest(): UpdateRequestModel {
        return UpdateRequestModel().apply {
            appVersion = OsUtil.getVersionNoDot(context).toString()
            consumerKind = "brand"
            osType = "Android"
        }
    }

    /**
     * Shared by the cold, warm and foreground auto-login requests. It reads the stored device
     * token and access token at the moment it is built.
     */
    private fun createAutoLoginRequest(): AutoLoginRequestModel {
        return AutoLoginRequestModel().apply {
            consumer_kind = "brand"
            device_token = prefDefault.deviceToken
            device_id = Device.getHashId(context, prefDefault)
            access_token = prefDefault.accessToken
            app_version = OsUtil.getVersionNoDot(context).toString()
        }
    }

    /**
     * While the hold is set, onBackPressed ignores every press.
     */
    fun setBackPressedHold(isHold: Boolean) {
        backPressedHold.setHold(isHold)
    }

    /**
     * Called by both the update result and the FCM wait, in either order. Only the call that finds
     * both flags set stores keyFirstRequestedFcmId and enqueues the device info and intro event.
     * If either half never completes, init stops here.
     */
    fun checkFCMAndUpdateSuccess() {
        DevLog.i("MainPresenter checkFCMAndUpdateSuccess() << isWaitFCMIDFinished : $isWaitFCMIDFinished, isUpdateSuccess : $isUpdateSuccess")

        if (isWaitFCMIDFinished && isUpdateSuccess) {
            prefDefault.keyFirstRequestedFcmId = true
            RxEventBus.enqueueEvent("requestSetDeviceInfoAndIntroData")
        }
    }

    /**
     * Matches by data host only, so an intent without data never matches.
     */
    private fun isAirbridgeDeeplink(intent: Intent): Boolean {
        return intent.data?.host in arrayOf("jobportal.airbridge.example", "jobportal.deeplink.example", "mkt.jobportal.example")
    }

    /**
     * Because the FCM token services share the composite, their subscriptions end here as well.
     * RxJava disposes anything added to a composite after it is disposed.
     */
    fun onDestroy() {
        snsModule.onDestroy()
        disposables.dispose()
    }

    /**
     * The Google API client connection follows the host's onStart and onStop.
     */
    fun onStart() {
        snsModule.connectGoogleApiClient()
    }

    fun onStop() {
        snsModule.disconnectGoogleApiClient()
    }

    /**
     * Asks Airbridge for the resolved deeplink of the intent. On success, and only when the
     * original data host is one of the listed hosts, it replaces the intent data with the result
     * and runs handleIntent again. The host check is taken before the async call, so replacing the
     * data does not change it.
     */
    private fun getRealAirbridgeDeeplink(intent: Intent) {
        DevLog.i("MainPresenter sendAirbridgeDeepLinkLog()")
        val isAirbridgeDeeplinkUri = isAirbridgeDeeplink(intent)
        Airbridge.getDeeplink(intent, object : AirbridgeCallback.SimpleCallback<Uri>() {
            override fun onSuccess(result: Uri) {
                // 에어브릿지 딥링크는 실제 딥링크로 바꿔서 처리
                if (isAirbridgeDeeplinkUri) {
                    intent.data = result
                    handleIntent(intent)
                }
            }
        })
    }

    /**
     * Intents for the listed hosts are handled only through the async callback, so they skip the
     * direct call. If that callback never succeeds, such an intent is not handled. Other intents
     * are handled at once.
     */
    fun onNewIntent(intent: Intent) {
        DevLog.i("MainPresenter onNewIntent()")
        getRealAirbridgeDeeplink(intent)
        if (isAirbridgeDeeplink(intent)) return

        handleIntent(intent)
    }

    /**
     * snsModule sees every result first, whatever the request code. After that, at most one branch
     * below runs, chosen by request code and, for most branches, RESULT_OK.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        snsModule.onActivityResult(requestCode, resultCode, data)

        // A returned referer is given to snsModule for the next social login success. Then the
        // returned url is loaded, or the page reloads when no url came back.
        if (requestCode == RequestCode.REQUEST_LOGIN_ACTIVITY && resultCode == Activity.RESULT_OK) {
            val locationUrl = data?.extras?.getString("url")
            val referer = data?.extras?.getString("referer")
            if (referer != null && referer.isNotEmpty()) {
                snsModule.setReferrer(referer)
            }

            if (locationUrl != null && locationUrl.isNotEmpty()) {
                view.loadUrl(locationUrl)
            } else {
                view.reloadUrl()
            }
        } else if (requestCode == RequestCode.REQUEST_LOGIN_ACTIVITY_NOTICENTER && resultCode == Activity.RESULT_OK) {
            val intent = Intent(context, NotiCenterActivity::class.java)
            context.startActivity(intent)
        } else if (requestCode == RequestCode.REQUEST_WEBVIEW_ACTIVITY && resultCode == Activity.RESULT_OK) {
            // A returned script and a returned url can both run: the script is injected first,
            // then the url is loaded whenever it is not null.
            val intentData = data
            if (intentData != null) {
                val extras = intentData.extras
                if (extras != null) {
                    val script = extras.getString("script")
                    if (script != null && script.isNotEmpty()) {
                        view.loadUrl("javascript:$script")
                    }

                    val locationUrl = extras.getString("url")
                    if (locationUrl != null) {
                        view.loadUrl(locationUrl)
                    }
                }
            }
        } else if (requestCode == RequestCode.REQUEST_TUTORIAL_ACTIVITY && resultCode == Activity.RESULT_OK) {
            val intentData = data
            if (intentData != null) {
                val extras = intentData.extras
                if (extras != null) {
                    // landing is read as a serializable enum. A missing or other value skips the
                    // branch, and landings other than Login and Register do nothing.
                    val landing = extras.getSerializable("landing") as? TutorialActivity.TutorialLanding
                    if (landing != null) {
                        when (landing) {
                            TutorialActivity.TutorialLanding.Login -> {
                                view.openLoginActivity("", "p", true)
                            }
                            TutorialActivity.TutorialLanding.Register -> {
                                val locationUrl: String
                                // tutorialPage counts from zero, so page 2 tags the signup link
                                // with join_3. A missing page, read as -1, opens the plain signup
                                // address.
                                val tutorialPage = extras.getInt("tutorialPage", -1)
                                locationUrl = if (tutorialPage > -1) {
                                    constant.URL_MOBILE_REGIST_PERSON + "?" + "inner_source=jobportal&inner_medium=onboarding&inner_campaign=join_" + (tutorialPage + 1) + "&inner_term=m"
                                } else {
                                    constant.URL_MOBILE_REGIST_PERSON
                                }
                                view.loadUrl(locationUrl)
                            }
                            else -> {}
                        }
                    }
                }
            }
        } else if (requestCode == 1) {
            DevLog.d("MainPresenter onActivityResult CustomWebView.REQUEST_FILECHOOSER")
            // For a cancelled or empty pick, result!! throws inside the try. results then stays
            // null, and the callback receives null.
            val result: Uri? = if (resultCode == Activity.RESULT_OK && data != null) data.data else null

            if (filePathCallback != null) {
                var results: Array<Uri>? = null
                try {
                    results = arrayOf(result!!)
                } catch (ignore: Exception) {
                }
                filePathCallback!!.onReceiveValue(results)
                // Clearing it makes sure each chooser callback is answered only once.
                filePathCallback = null
            }
        } else if (requestCode == RequestCode.REQUEST_ATTACH_FILECHOOSER) {
            // The attachment is forwarded only when a uri came back with RESULT_OK; a cancel sends
            // nothing.
            val result: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            if (result != null) {
                DevLog.d("FILECHOOSER result $result")
                view.uploadAttachFile(result)
            }
        } else if (requestCode == RequestCode.REQUEST_RESUME_PHOTO_FILECHOOSER) {
            // A picked resume photo goes to the editor first, and the edited image returns under
            // REQUEST_RESUME_PHOTO_EDIT below.
            val result: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            if (result != null) {
                DevLog.d("FILECHOOSER result $result")
                view.requestPhotoEdit(result, RequestCode.REQUEST_RESUME_PHOTO_EDIT)
            }
        } else if (requestCode == RequestCode.REQUEST_RESUME_PHOTO_EDIT) {
            val result: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            if (result != null) {
                DevLog.d("PHOTOEDIT result $result")
                // Read and write grants on the edited image are revoked before the uri is given to
                // the resume upload path.
                context.revokeUriPermission(result, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                view.uploadPhoto(result, WebViewFragment.PhotoUploadPath.Resume)
            }

        } else if (requestCode == RequestCode.REQUEST_PROFILE_PHOTO_FILECHOOSER) {
            // Uses the same two steps as the resume photo, ending on the community profile upload
            // path.
            val result: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            if (result != null) {
                DevLog.d("FILECHOOSER result $result")
                view.requestPhotoEdit(result, RequestCode.REQUEST_PROFILE_PHOTO_EDIT)
            }
        } else if (requestCode == RequestCode.REQUEST_PROFILE_PHOTO_EDIT) {
            val result: Uri? = if (data != null && resultCode == Activity.RESULT_OK) data.data else null
            if (result != null) {
                DevLog.d("PHOTOEDIT result $result")
                context.revokeUriPermission(result, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                view.uploadPhoto(result, WebViewFragment.PhotoUploadPath.CommunityProfile)
            }

        } else if (requestCode == RequestCode.REQUEST_SETTING_ACTIVITY && resultCode == Activity.RESULT_OK) {
            // Only the testpage action loads the test page; any other action does nothing.
            val type = data?.extras?.getString("action", "")
            if (type == "testpage") {
                view.loadUrl("https://webapptest.example")
            }
        } else if (requestCode == RequestCode.REQUEST_MENTORING_SERVICE_ACTIVITY && resultCode == Activity.RESULT_OK) {
            DevLog.i("RequestCode.REQUEST_MENTORING_SERVICE_ACTIVITY + Activity.RESULT_OK")
            // The current page reloads first, then a returned url, when present, is loaded over
            // it.
            view.reloadUrl()
            val locationUrl = data?.extras?.getString("url")
            if (locationUrl != null && locationUrl.isNotEmpty()) {
                view.loadUrl(locationUrl)
            }
        } else if (requestCode == RequestCode.REQUEST_FOSTINY_SERVICE_ACTIVITY && resultCode == Activity.RESULT_OK) {
            DevLog.i("RequestCode.REQUEST_FOSTINY_SERVICE_ACTIVITY + Activity.RESULT_OK")
            // Handled the same way as the mentoring service result.
            view.reloadUrl()
            val locationUrl = data?.extras?.getString("url")
            if (locationUrl != null && locationUrl.isNotEmpty()) {
                view.loadUrl(locationUrl)
            }
        }
    }

    /**
     * Steps run in order, and the first that applies ends the press: the startup hold, a pending
     * page script, a quick second press when the exit popup has no ads or failed, web history
     * back, a jump home, the exit toast, and finally the exit popup. For example, with no ads on
     * the home page, a toast at 10000 ms records the time. A press at 11500 ms then finishes,
     * since 12000 is later, but a press at 12500 ms shows the toast again.
     */
    fun onBackPressed() {
        if (backPressedHold.isHolding()) {
            return
        }

        // A script registered by the page runs once in place of navigation.
        if (pendingJavascript.isNotEmpty()) {
            view.loadUrl("javascript:$pendingJavascript")
            pendingJavascript = ""
            return
        }

        if(adsExitPopup?.isNoAds() == true || adsExitPopup?.isError() == true) {
            if (lastBackPressTime + TimeUnit.SECONDS.toMillis(2) > System.currentTimeMillis()) {
                view.activityFinish()
                return
            }
        }

        // Goes back only when off the home page. On the home page the history is ignored and the
        // press moves on to exit handling. Both web steps are skipped until setWebView has been
        // called.
        if (this::webView.isInitialized && webView.canGoBack() && webView.isHomeUrl.not()) {
            webView.goBack()
            return
        }

        if (this::webView.isInitialized && webView.canGoBack().not() && webView.isHomeUrl.not()) {
            // Users with isUseIA set and a userType of c go to the company home; everyone else
            // goes to the main home.
            if (prefDefault.isUseIA && prefDefault.userType == "c") {
                webView.loadUrl(constant.URL_MOBILE_MAIN_COMPANY)
            } else {
                webView.loadUrl(constant.URL_MOBILE_MAIN)
            }
            return
        }

        // With no ads or an ad error, the toast is shown and the time is recorded, so the next
        // press within two seconds exits at the earlier step.
        if( adsExitPopup?.isNoAds() == true || adsExitPopup?.isError() == true) {
            App.toast(R.string.exit_app)
            lastBackPressTime = System.currentTimeMillis()
            return
        }
        // 앱종료 확인 팝업
        adsExitPopup?.showPopup()

    }

    /**
     * Each call returns a new listener that forwards web fragment events to the view, to snsModule
     * and to the presenter's own state. Several events only log or do nothing.
     */
    fun webViewFragmentListener(): WebViewFragment.WebViewFragmentListener {

        return object : WebViewFragment.WebViewFragmentListener {
            override fun readyToSearch() {
                view.readyToSearch()
            }

            override fun showWait() {
                view.showWait()
            }

            /**
             * Web-started social login and account linking differ only in the link flag passed to
             * snsModule.
             */
            override fun onSocialLogin(authType: String, cookie: String, memberType: String) {
                snsModule.onLogin(authType, cookie, false, memberType)
            }

            override fun onLinkAccount(authType: String, cookie: String, memberType: String) {
                snsModule.onLogin(authType, cookie, true, memberType)
            }

            override fun onLogin(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String) {
                view.openLoginActivity(url, loginType, checkAutoLogin, referrer)
            }

            override fun onLoadChange(newProgress: Int) {
                // The loading layout is dismissed once progress reaches 50, before the page
                // finishes.
                if (newProgress >= 50) view.dismissLoadingLayout()
            }

            override fun onBack() {
                onBackPressed()
            }

            override fun onHome() {
                DevLog.v("MainPresenter getWebViewFragmentListener() onHome()")
            }

            override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>) {
                // The callback is kept until onActivityResult answers it under request code 1.
                this@MainPresenter.filePathCallback = filePathCallback
            }

            override fun onMainLoadUrl(locationUrl: String) {
                view.loadUrl(locationUrl)
            }

            override fun onNewWindow(locationUrl: String, loginType: String) {
                view.openWebViewActivity(locationUrl, loginType)
            }

            override fun removeWait() {
                view.removeWait()
            }

            override fun setJavascriptOnBackPressed(javascript: String) {
                pendingJavascript = javascript
            }

            /**
             * Only the path of the loaded address goes to appStatusLogger; host and query are left
             * out.
             */
            override fun onLoadFinish(url: String) {
                DevLog.v("MainPresenter getWebViewFragmentListener() onLoadFinish()")
                val path = Uri.parse(url).path
                appStatusLogger.setStatus("onLoadFinish >> path : $path")
                view.onLoadFinish()
            }

            override fun onChangeTitle(titleResId: Int) {
            }

            override fun onLoadStart(url: String) {
                // A new page drops any script set for the back button, so a script from the
                // previous page never runs. isHomeUrl needs webView to have been set.
                pendingJavascript = ""

                if (webView.isHomeUrl(url)) {
                    logFirebaseMainEvent()
                }
            }

            /**
             * Marks the fragment ready and loads the first page if nothing has loaded yet. When
             * auto login has already set isIntroDataSuccess, this call triggers the load.
             */
            override fun onWebViewFirstReady() {
                DevLog.v("MainPresenter getWebViewFragmentListener() onWebViewFirstReady()")
                actionLogger.add("webview_ready")
                view.setWebView()
                isWebViewFragmentReady = true

                if (isFirstLoaded.not()) firstWebLoad()
            }

            override fun onUploadStart() {
                view.setIsUploading(true)
            }

            override fun onUploadFinish() {
                view.setIsUploading(false)
            }

            /**
             * Only asks the view to bind again; the web view passed in is not stored here.
             */
            override fun onWebViewRecreated(webView: CustomWebView) {
                view.setWebView()
            }

            override fun onRenderProcessGone(view: CustomWebView, detail: RenderProcessGoneDetail?) {
                // The parameter named view hides the presenter's MainView, so that one is reached
                // through this@MainPresenter.
                this@MainPresenter.view.onRenderProcessGone(view, detail)
            }

            override fun onClose(url: String) {
            }

            override fun onShouldOverrideUrlLoading(url: String) {
            }
            
            override fun locationJobSearch(jsCall: String) {
                view.locationJobSearch(jsCall)
            }

        }
    }

    /**
     * Does nothing before the first load, which leaves targetUrl for firstWebLoad. After it, true
     * loads targetUrl and false reloads the current page.
     */
    fun postPushButtonProcess(goMainUrlYn: Boolean) {
        if (isFirstLoaded) {
            DevLog.d("dev test intentUrl = $targetUrl")
            if (goMainUrlYn) {
                DevLog.d("dev test goMainURL")
                view.loadUrl(targetUrl)
            } else {
                view.reloadUrl()
            }
        }
    }

    /**
     * Creates a token service that shares this presenter's disposables and waits for the FCM
     * instance id. On completion it marks the FCM half of the gate and checks whether the update
     * half has finished too.
     */
    fun requestFCMInstanceIDForIntroFlow() {
        DevLog.i("MainPresenter requestFCMInstanceIDForIntroFlow()")

        val fcmTokenRequestService = FCMTokenRequestService(
                context,
                viewModel.appDataTransferUseCase,
                prefDefault,
                sentryLog,
                appStatusLogger,
                gaFabricAnalytics,
                actionLogger,
                disposables
        )

        fcmTokenRequestService.waitFCMInstanceID {
            // 인트로 플로우 요청
            isWaitFCMIDFinished = true
            checkFCMAndUpdateSuccess()
        }
    }

    /**
     * Clears both gate flags, so another update and FCM pair must complete before the next event,
     * then hands the device info request to the view model.
     */
    fun requestSetDeviceInfoAndIntroData() {
        isWaitFCMIDFinished = false
        isUpdateSuccess = false
        sentryLog.setBreadCrumbScene("init")

        val setDeviceInfoRequestModel = createSetDeviceInfoRequest()
        actionLogger.add("api_request_param = ${setDeviceInfoRequestModel::class.java.name} ${gson.toJson(setDeviceInfoRequestModel)}")

        viewModel.setAppInitObservable(setDeviceInfoRequestModel)
    }

    /**
     * Cold-start auto login. A response without cd triggers the network error exit dialog. With cd
     * 99 the session is stored and, for userType c, the plain main address switches to the company
     * home. Any other cd shows a session-expired toast and removes user data. Both coded outcomes
     * set isIntroDataSuccess and call firstWebLoad, so the page loads logged in or out.
     */
    fun requestAutoLogin() {
        App.isLoginProcessing = true
        DevLog.v("MainPresenter requestAutoLogin()")
        sentryLog.setBreadCrumbScene("auto-login")

        val autoLoginRequestModel = createAutoLoginRequest()
        actionLogger.add("api_request_param = ${autoLoginRequestModel::class.java.name}")

        disposables += autoLoginUseCase(autoLoginRequestModel)
                .subscribe(
                        { autoLoginResponseModel ->
                            gaFabricAnalytics.sendEvent("dev_api", "auto_login", "success_cd_${autoLoginResponseModel.cd}")
                            if (autoLoginResponseModel.cd == null) {
                                // A missing cd is handled like a network failure: the cause is
                                // cached on App under the auto-login label and the exit dialog is
                                // enqueued.
                                App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("auto-login", RuntimeException("requestAutoLogin cd : null"))
                                RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                            } else {
                                actionLogger.add("api_response_cd = ${autoLoginResponseModel.cd} ${AutoLoginResponseModel::class.java.name} ${gson.toJson(autoLoginResponseModel)}")
                                App.instance.refreshAmplitudeClientUserId()
                                // When data.gb is p, App fetches the push agree response before
                                // its init; any other value, including null data, calls initBraze
                                // directly.
                                if (autoLoginResponseModel.data?.gb == "p"){
                                    App.instance.getPushAgreeResponseAndInitBraze()
                                } else {
                                    App.instance.initBraze()
                                }
                                App.instance.refreshAirbridgeUserId()
                                // The login event is sent only when lastLoginDt is present.
                                autoLoginResponseModel.data?.lastLoginDt?.let { App.instance.sendAirbridgeLoginEvent(it, autoLoginResponseModel.data?.gb, autoLoginResponseModel.data?.memSt, autoLoginResponseModel.data?.realNameVerified, autoLoginResponseModel.data?.membercompanyConfirmResult, prefDefault.loginProvider) }
                                when (autoLoginResponseModel.cd) {
                                    "99" -> {
                                        DevLog.i("auto login success")
                                        loginSessionController.autoLoginProcess(autoLoginResponseModel)
                                        // Only the plain main address is swapped, so a deep-linked
                                        // targetUrl is kept for userType c.
                                        if (targetUrl == constant.URL_MOBILE_MAIN && prefDefault.userType.equals("c", ignoreCase = true)) {
                                            targetUrl = constant.URL_MOBILE_MAIN_COMPANY
                                        }
                                        isIntroDataSuccess = true
                                        App.isLoginProcessing = false
                                        firstWebLoad()
                                    }
                                    else -> {
                                        App.toast("세션이 만료되었습니다. 다시 로그인 해 주세요.")
                                        isIntroDataSuccess = true
                                        App.isLoginProcessing = false
                                        App.instance.sendLog("autoLoginError", "/app/auto-login")
                                        loginSessionController.removeUserData()
                                        firstWebLoad()
                                    }
                                }
                            }
                            // eventFinished for requestAutoLogin is sent after both the null-cd
                            // and the coded branches, and the error handler sends it too.
                            RxEventBus.eventFinished("requestAutoLogin")
                        },
                        { error ->
                            gaFabricAnalytics.sendAPIErrorEvent("auto_login")
                            App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("auto-login", error)
                            RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                            RxEventBus.eventFinished("requestAutoLogin")
                        }
                )
    }

    /**
     * Foreground re-check with the wait shown. Unlike the cold start, it does not touch targetUrl,
     * isIntroDataSuccess or the page, and it skips the gb-based init step. On a network error it
     * only removes the wait and clears the login flag; it shows no exit dialog.
     */
    fun requestAutoLoginOnForeground() {
        view.showWait()
        App.isLoginProcessing = true
        DevLog.v("MainPresenter requestAutoLoginOnForeground()")
        sentryLog.setBreadCrumbScene("auto-login OnForeground")

        val autoLoginRequestModel = createAutoLoginRequest()
        actionLogger.add("api_request_param = ${autoLoginRequestModel::class.java.name}")

        disposables += autoLoginUseCase(autoLoginRequestModel, true)
                .subscribe(
                        { autoLoginResponseModel ->
                            gaFabricAnalytics.sendEvent("dev_api", "auto_login", "success_cd_${autoLoginResponseModel.cd}")
                            if (autoLoginResponseModel.cd == null) {
                                view.removeWait()
                                App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("auto-login", RuntimeException("requestAutoLoginOnForeground cd : null"))
                                RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                            } else {
                                actionLogger.add("api_response_cd = ${autoLoginResponseModel.cd} ${AutoLoginResponseModel::class.java.name} ${gson.toJson(autoLoginResponseModel)}")
                                App.instance.refreshAmplitudeClientUserId()
                                App.instance.refreshAirbridgeUserId()
                                autoLoginResponseModel.data?.lastLoginDt?.let { App.instance.sendAirbridgeLoginEvent(it, autoLoginResponseModel.data?.gb, autoLoginResponseModel.data?.memSt, autoLoginResponseModel.data?.realNameVerified, autoLoginResponseModel.data?.membercompanyConfirmResult, prefDefault.loginProvider) }
                                when (autoLoginResponseModel.cd) {
                                    "99" -> {
                                        DevLog.i("auto login success")
                                        loginSessionController.autoLoginProcess(autoLoginResponseModel)
                                        App.isLoginProcessing = false
                                    }
                                    else -> {
                                        App.toast("세션이 만료되었습니다. 다시 로그인 해 주세요.")
                                        App.isLoginProcessing = false
                                        App.instance.sendLog("autoLoginError", "/app/auto-login")
                                        loginSessionController.removeUserData()
                                    }
                                }
                                view.removeWait()
                            }
                            RxEventBus.eventFinished("requestAutoLoginOnForeground")
                        },
                        { error ->
                            gaFabricAnalytics.sendAPIErrorEvent("auto_login")
                            App.isLoginProcessing = false
                            view.removeWait()
                            RxEventBus.eventFinished("requestAutoLoginOnForeground")
                        }
                )
    }

    /**
     * Clears stored user data unless auto login is on with a non-blank access token. It then
     * resets the token and login cookies and requests the update check. With cd 99, no update type
     * proceeds straight to checkFCMAndUpdateSuccess, and every other type goes through the update
     * dialog or the skipped-version check. A null cd does nothing, and any other cd shows the
     * network error exit dialog.
     */
    fun requestUpdateForStartApp() {
        DevLog.v("MainPresenter requestUpdateForStartApp()")

        if (prefDefault.autoLogin.not() || prefDefault.accessToken.trim().isEmpty()) loginSessionController.removeUserData()
        cookieController.apply {
            // The warm start path repeats these cookie steps, except the utmParams reset.
            setWebCookieNoHttpOnlyOptions("utmParams", "")
            removeAPICookieValue("deviceToken")
            setWEBCookieValue("deviceToken", "")
            removeAPICookieValue("accessToken")
            removeAPICookieValue("loginResponse")
            flush()
        }
        sentryLog.setBreadCrumbScene("update")

        val updateRequestModel = createUpdateRequest()
        actionLogger.add("api_request_param = ${updateRequestModel::class.java.name} ${gson.toJson(updateRequestModel)}")

        disposables += updateUseCase(updateRequestModel)
                .subscribe(
                        { updateResponseModel ->
                            actionLogger.add("api_response_cd = ${updateResponseModel.cd} ${UpdateResponseModel::class.java.name} ${gson.toJson(updateResponseModel)}")
                            // A null cd neither advances the gate nor shows a dialog, but
                            // eventFinished still follows.
                            when (updateResponseModel.cd) {
                                null -> {}
                                "99" -> {
                                    isUpdateSuccess = true
                                    val updateType = updateResponseModel.data.updateType
                                    if (updateType == null || updateType.isEmpty()) {
                                        checkFCMAndUpdateSuccess()
                                    } else {
                                        when (updateType) {
                                            "basic" -> {
                                                try {
                                                    val donAskVersion = prefDefault.doNotShowVersion
                                                    val latestVersion = updateResponseModel.data.latestVersion
                                                    // A blank doNotShowVersion throws into the catch,
                                                    // which shows the dialog, and so does a null
                                                    // latestVersion through !!. When isNewerVersion
                                                    // reports the latest as not newer than the skipped
                                                    // version, no dialog appears and init continues.
                                                    donAskVersion.let { if (it.trim().isNotEmpty()) {} else { throw Exception() } }

                                                    if (!OsUtil.isNewerVersion(latestVersion!!, donAskVersion)) {
                                                        checkFCMAndUpdateSuccess()
                                                    } else {
                                                        view.showUpdateDialog(updateResponseModel, UpdateStartAppDialogListener(this))
                                                    }
                                                } catch (e: Exception) {
                                                    view.showUpdateDialog(updateResponseModel, UpdateStartAppDialogListener(this))
                                                }
                                            }
                                            else -> {
                                                view.showUpdateDialog(updateResponseModel, UpdateStartAppDialogListener(this))
                                            }
                                        }
                                    }
                                }
                                else -> {
                                    App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("update", RuntimeException("requestUpdateForStartApp cd : ${updateResponseModel.cd}"))
                                    RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                                }
                            }
                            RxEventBus.eventFinished("requestUpdateForStartApp")
                        },
                        UpdateErrorReporter
                )
    }

    /**
     * Requests a foreground auto login only when no login is already running, the lock screen is
     * not shown, and auto login is on. The request goes through RxEventBus rather than a direct
     * call.
     */
    fun hotStartProcess() {
        if (App.isLoginProcessing.not() && App.mLockScreenShowed.not() && prefDefault.autoLogin) RxEventBus.enqueueEvent("requestAutoLoginOnForeground")
    }

    /**
     * Warm-start auto login. Both coded outcomes mark the app initialised and tell App the warm
     * start finished, without loading a page, and a session-expired code also removes user data.
     * No eventFinished is sent on this path.
     */
    fun requestAutoLoginForWarmStart() {
        DevLog.i("MainPresenter requestAutoLoginForWarmStart()")
        App.isLoginProcessing = true
        sentryLog.setBreadCrumbScene("auto-login WarmStart")

        val autoLoginRequestModel = createAutoLoginRequest()
        actionLogger.add("api_request_param = ${autoLoginRequestModel::class.java.name}")

        disposables += autoLoginUseCase(autoLoginRequestModel)
                .subscribe(
                        { autoLoginResponseModel ->
                            gaFabricAnalytics.sendEvent("dev_api", "auto_login", "success_cd_${autoLoginResponseModel.cd}")
                            if (autoLoginResponseModel.cd == null) {
                                App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("auto-login", RuntimeException("requestAutoLogin cd : null"))
                                RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                            } else {
                                actionLogger.add("api_response_cd = ${autoLoginResponseModel.cd} ${AutoLoginResponseModel::class.java.name} ${gson.toJson(autoLoginResponseModel)}")
                                App.instance.refreshAmplitudeClientUserId()
                                if (autoLoginResponseModel.data?.gb == "p"){
                                    App.instance.getPushAgreeResponseAndInitBraze()
                                } else {
                                    App.instance.initBraze()
                                }
                                App.instance.refreshAirbridgeUserId()
                                autoLoginResponseModel.data?.lastLoginDt?.let { App.instance.sendAirbridgeLoginEvent(it, autoLoginResponseModel.data?.gb, autoLoginResponseModel.data?.memSt, autoLoginResponseModel.data?.realNameVerified, autoLoginResponseModel.data?.membercompanyConfirmResult, prefDefault.loginProvider) }
                                when (autoLoginResponseModel.cd) {
                                    "99" -> {
                                        loginSessionController.autoLoginProcess(autoLoginResponseModel)
                                        App.isLoginProcessing = false
                                        isFirstLoaded = true
                                        App.isInitializing = false
                                        App.hasInitialized = true
                                        App.instance.notifyWarmStartFinished()
                                    }
                                    else -> {
                                        App.toast("세션이 만료되었습니다. 다시 로그인 해 주세요.")
                                        App.instance.sendLog("autoLoginError", "/app/auto-login")
                                        App.isLoginProcessing = false
                                        loginSessionController.removeUserData()
                                        isFirstLoaded = true
                                        App.isInitializing = false
                                        App.hasInitialized = true
                                        App.instance.notifyWarmStartFinished()
                                    }
                                }
                            }
                        },
                        { error ->
                            gaFabricAnalytics.sendAPIErrorEvent("auto_login")
                            App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("auto-login", error)
                            RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                        }
                )
    }

    /**
     * Device info for a warm start, sent with the view model's second argument set to true. It is
     * reached only through checkFCMAndUpdateSuccessForWarmStart.
     */
    private fun requestSetDeviceInfoForWarmStart() {
        DevLog.i("MainPresenter requestSetDeviceInfoAndIntroDataForWarmStart()")
        sentryLog.setBreadCrumbScene("init WarmStart")

        val setDeviceInfoRequestModel = createSetDeviceInfoRequest()
        actionLogger.add("api_request_param = ${setDeviceInfoRequestModel::class.java.name} ${gson.toJson(setDeviceInfoRequestModel)}")

        viewModel.setAppInitObservable(setDeviceInfoRequestModel, true)
    }

    /**
     * Starts the update check and the FCM wait together, with two local flags held in
     * Ref.BooleanRef. This lets the update callback, the FCM callback and the dialog listener all
     * write the same booleans, and whichever finishes second passes both as true. Because the
     * flags are local, each warm start begins from false and the cold-start gate fields are left
     * alone.
     */
    private fun requestUpdateAndFCMTokenForWarmStart() {
        DevLog.i("MainPresenter requestUpdateAndFCMTokenForWarmStart()")
        val isUpdateSuccessForWarmStart = Ref.BooleanRef()
        val isWaitFCMIDFinishedForWarmStart = Ref.BooleanRef()

        if (prefDefault.autoLogin.not() || prefDefault.accessToken.trim().isEmpty()) loginSessionController.removeUserData()
        cookieController.apply {
            removeAPICookieValue("deviceToken")
            setWEBCookieValue("deviceToken", "")
            removeAPICookieValue("accessToken")
            removeAPICookieValue("loginResponse")
            flush()
        }
        sentryLog.setBreadCrumbScene("auto-login UpdateAndFCMTokenForWarmStart")

        val updateRequestModel = createUpdateRequest()
        actionLogger.add("api_request_param = ${updateRequestModel::class.java.name} ${gson.toJson(updateRequestModel)}")

        disposables += updateUseCase(updateRequestModel)
                .subscribe(
                        { updateResponseModel ->
                            actionLogger.add("api_response_cd = ${updateResponseModel.cd} ${UpdateResponseModel::class.java.name} ${gson.toJson(updateResponseModel)}")
                            when (updateResponseModel.cd) {
                                null -> {}
                                "99" -> {
                                    isUpdateSuccessForWarmStart.element = true
                                    val updateType: String? = updateResponseModel.data.updateType

                                    // isNullOrEmpty covers both null and empty. After that the
                                    // decision follows the cold-start flow, but hands the dialog
                                    // the warm start listener and the shared flags.
                                    if (updateType.isNullOrEmpty()) {
                                        checkFCMAndUpdateSuccessForWarmStart(isUpdateSuccessForWarmStart.element, isWaitFCMIDFinishedForWarmStart.element)
                                    }
                                    else if (updateType == "basic") {
                                        try {
                                            val donAskVersion = prefDefault.doNotShowVersion
                                            val latestVersion = updateResponseModel.data.latestVersion
                                            donAskVersion.let { if (it.trim().isNotEmpty()) {} else { throw Exception() } }

                                            if (!OsUtil.isNewerVersion(latestVersion!!, donAskVersion)) {
                                                checkFCMAndUpdateSuccessForWarmStart(isUpdateSuccessForWarmStart.element, isWaitFCMIDFinishedForWarmStart.element)
                                            }
                                            else {
                                                view.showUpdateDialog(updateResponseModel, WarmStartUpdateDialogListener(this, isUpdateSuccessForWarmStart, isWaitFCMIDFinishedForWarmStart))
                                            }
                                        }
                                        catch (e: Exception) {
                                            view.showUpdateDialog(updateResponseModel, WarmStartUpdateDialogListener(this, isUpdateSuccessForWarmStart, isWaitFCMIDFinishedForWarmStart))
                                        }
                                    }
                                    else {
                                        view.showUpdateDialog(updateResponseModel, WarmStartUpdateDialogListener(this, isUpdateSuccessForWarmStart, isWaitFCMIDFinishedForWarmStart))
                                    }
                                }
                                else -> {
                                    App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("update", RuntimeException("requestUpdateForStartApp cd : ${updateResponseModel.cd}"))
                                    RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                                }
                            }
                        },
                        { error ->
                            App.instance.sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper("update", error)
                            RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                        }
                )

        val fcmTokenRequestService = FCMTokenRequestService(
                context,
                viewModel.appDataTransferUseCase,
                prefDefault,
                sentryLog,
                appStatusLogger,
                gaFabricAnalytics,
                actionLogger,
                disposables
        )
        // The FCM wait finishes independently of the update callback; the one that sets the last
        // flag triggers device info.
        fcmTokenRequestService.waitFCMInstanceID {
            isWaitFCMIDFinishedForWarmStart.element = true
            checkFCMAndUpdateSuccessForWarmStart(isUpdateSuccessForWarmStart.element, isWaitFCMIDFinishedForWarmStart.element)
        }
    }

    /**
     * Takes the flag values at the moment of the call, and sends device info only when both are
     * true.
     */
    fun checkFCMAndUpdateSuccessForWarmStart(isUpdateSuccessForWarmStart: Boolean, isWaitFCMIDFinishedForWarmStart: Boolean) {
        if (isUpdateSuccessForWarmStart && isWaitFCMIDFinishedForWarmStart) {
            prefDefault.keyFirstRequestedFcmId = true
            requestSetDeviceInfoForWarmStart()
        }
    }

    /**
     * Starts only the update and FCM half of a warm start; device info follows once both have
     * finished.
     */
    fun warmStartProcess() {
        DevLog.i("MainPresenter warmStartProcess()")
        requestUpdateAndFCMTokenForWarmStart()
    }

    fun setAdsExitPopup(exitPopup: ObleRiaExitPopup) {
        adsExitPopup = exitPopup
    }

    /**
     * Changes how isLoadUnnecessary treats the main addresses and whether onWebViewFirstReady
     * calls firstWebLoad.
     */
    fun setIsFirstLoaded(isFirstLoaded: Boolean) {
        this.isFirstLoaded = isFirstLoaded
    }

    /**
     * Setting this true and then calling firstWebLoad loads the page without an auto-login result,
     * as long as the web view is ready.
     */
    fun setIsIntroDataSuccess(isIntroDataSuccess: Boolean) {
        this.isIntroDataSuccess = isIntroDataSuccess
    }

    /**
     * onBackPressed checks this field with isInitialized and skips its web steps until it is set.
     */
    fun setWebView(webView: CustomWebView) {
        this.webView = webView
    }

    fun getMScreenWidth(): Int {
        return screenWidth
    }

    fun setMScreenWidth(screenWidth: Int) {
        this.screenWidth = screenWidth
    }

    fun getMScreenHeight(): Int {
        return screenHeight
    }

    fun setMScreenHeight(screenHeight: Int) {
        this.screenHeight = screenHeight
    }

    /**
     * Shows a toast for the listed codes and returns true only for 17, which also resets targetUrl
     * to the main address. Any other code, including success, shows nothing and returns false.
     */
    fun handleMyScrapResponse(response: BaseResponseModel) : Boolean {
        when (response.cd) {
            "1" -> Toast.makeText(context, "스크랩에 실패하였습니다.", Toast.LENGTH_LONG).show()
            "11" -> Toast.makeText(context, "개인회원 ID로 로그인 해 주세요.", Toast.LENGTH_LONG).show()
            "17" -> {
                Toast.makeText(context, "개인회원 ID로 로그인 해 주세요.", Toast.LENGTH_LONG).show()
                targetUrl = constant.URL_MOBILE_MAIN
                return true
            }
            "31" -> Toast.makeText(context, "이미 스크랩한 공고입니다.", Toast.LENGTH_LONG).show()
            "32" -> Toast.makeText(context, "스크랩에 실패하였습니다.", Toast.LENGTH_LONG).show()
        }
        return false
    }

    /**
     * Same pattern as the scrap handler. Only code 17 resets targetUrl and returns true, and
     * unlisted codes show nothing.
     */
    fun handleMyFavorCompanyResponse(response: BaseResponseModel) : Boolean {
        when (response.cd) {
            "1" -> Toast.makeText(context, "관심기업 등록에 실패하였습니다.", Toast.LENGTH_LONG).show()
            "11" -> Toast.makeText(context, "개인회원 ID로 로그인 해 주세요.", Toast.LENGTH_LONG).show()
            "17" -> {
                Toast.makeText(context, "개인회원 ID로 로그인 해 주세요.", Toast.LENGTH_LONG).show()
                targetUrl = constant.URL_MOBILE_MAIN
                return true
            }
            "39" -> Toast.makeText(context, "이미 등록된 관심기업입니다.", Toast.LENGTH_LONG).show()
        }
        return false
    }

}
