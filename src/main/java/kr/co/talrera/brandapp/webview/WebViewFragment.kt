/*
 * Hosts one CustomWebView in the fragment's container and relays its page events and
 * JavaScript-bridge calls to a host-supplied WebViewFragmentListener, while tracing page loads and
 * driving a progress bar. The WebView is torn down and rebuilt after a warm start, a renderer
 * recovery, or a resume that finds none alive. The URL to reopen travels through savedStateUrl:
 * onSaveInstanceState writes it, onViewCreated reads it back and raises isWarmStarting, and
 * recreateWebView loads it and then clears it. Auto login, persist registration and file or photo
 * uploads run through injected use cases on RxJava, with most subscriptions pooled in
 * compositeDisposable, and upload results are returned to the page by loading javascript: URLs.
 */
package kr.co.talrera.brandapp.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.OpenableColumns
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import co.ab180.airbridge.Airbridge
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gun0912.tedpermission.rx3.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.BuildConfig
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.calendar.SaveCalendarEvent
import kr.co.talrera.brandapp.common.calendar.CalendarPermissionLauncher
import kr.co.talrera.brandapp.common.calendar.CalendarPermissionResult
import kr.co.talrera.brandapp.common.calendar.CalendarProvider
import kr.co.talrera.brandapp.common.calendar.PermissionChecker
import kr.co.talrera.brandapp.common.calendar.toast
import kr.co.talrera.brandapp.common.extension.alertCalendarPermission
import kr.co.talrera.brandapp.common.extension.alertGoogleCalendarNotInstalled
import kr.co.talrera.brandapp.common.extension.alertNotFoundMyCalendar
import kr.co.talrera.brandapp.common.extension.isGoogleCalendarInstalled
import kr.co.talrera.brandapp.common.extension.visibleToggle
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.FragmentWebviewBinding
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase
import kr.co.talrera.brandapp.domain.usecase.service.updownload.AttachFileUploadUseCase
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ProfilePhotoUploadUseCase
import kr.co.talrera.brandapp.domain.usecase.service.updownload.ResumePhotoUploadUseCase
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.libraries.framework.util.getScreenViewNameFromUrlPath
import kr.co.talrera.brandapp.models.remote.request.AttachFileUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.PersistRequestModel
import kr.co.talrera.brandapp.models.remote.request.ProfilePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.ResumePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.PersistResponseModel
import kr.co.talrera.brandapp.network.LoginSessionController
import kr.co.talrera.brandapp.reactivex.RxEventBus
import kr.co.talrera.brandapp.remote.CookieController
import kr.co.talrera.brandapp.ui.devset.DevActivity
import kr.co.talrera.brandapp.util.Device
import kr.co.talrera.brandapp.util.SentryLog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    @Inject
    lateinit var preferences: PrefDefault
    @Inject
    lateinit var actionLog: ActionLogger
    @Inject
    lateinit var appConst: Const
    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var cookieController: CookieController

    @Inject
    lateinit var autoLoginUseCase: AutoLoginUseCase

    @Inject
    lateinit var attachFileUploadUseCase: AttachFileUploadUseCase

    @Inject
    lateinit var profilePhotoUploadUseCase: ProfilePhotoUploadUseCase

    @Inject
    lateinit var resumePhotoUploadUseCase: ResumePhotoUploadUseCase

    @Inject
    lateinit var notiCenterRepository: NotiCenterRepository

    @Inject
    lateinit var persistUseCase: PersistUseCase

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    @Inject
    lateinit var loginSessionController: LoginSessionController

    @Inject
    lateinit var sentryLog: SentryLog

    /**
     * Replaced every time makeNewWebView runs, so it always belongs to the most recently built
     * WebView.
     */
    private lateinit var mWebViewInterface: WebViewInterface

    /**
     * Holds the login and upload subscriptions; clear() in onDestroyView disposes them but leaves
     * the container reusable, so later calls can keep adding to it.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * With HTML escaping disabled, characters such as <, > and = appear literally in the
     * action-log lines; the upload callbacks build their own default Gson instead of using this
     * one.
     */
    private val gson : Gson = GsonBuilder().disableHtmlEscaping().create()

    private lateinit var binding: FragmentWebviewBinding

    /**
     * Null from onDestroyView or killCurrentWebView until a caller assigns the result of
     * makeNewWebView; onResume treats null as the signal to rebuild.
     */
    internal var currentWebView: CustomWebView? = null

    /**
     * Implemented by the host. Most methods mirror CustomWebView or bridge callbacks one to one.
     * locationJobSearch has an empty default body, so implementers may skip it, and onLogin's
     * referrer defaults to an empty string.
     */
    interface WebViewFragmentListener {
        fun onBack()
        fun onHome()
        fun onClose(url: String)
        fun onNewWindow(url: String, type: String)
        fun onMainLoadUrl(url: String)
        fun onLoadStart(url: String)
        fun onLoadChange(progress: Int)
        fun onLoadFinish(url: String)
        fun onChangeTitle(resId: Int)
        fun onLogin(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String = "")
        fun onSocialLogin(provider: String, script: String, memberType: String)
        fun onLinkAccount(provider: String, script: String, memberType: String)
        fun onUploadStart()
        fun onUploadFinish()
        fun setJavascriptOnBackPressed(jsCall: String)
        fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>)
        fun readyToSearch()
        fun locationJobSearch(json: String) {}
        fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?)
        fun onWebViewRecreated(webView: CustomWebView)
        fun onWebViewFirstReady()
        fun showWait()
        fun removeWait()
        fun onShouldOverrideUrlLoading(url: String)
    }

    /**
     * Every call goes through ?., so with no listener set the events are dropped, while the
     * fragment's own progress bar and trace handling still run.
     */
    var listener: WebViewFragmentListener? = null

    override fun onAttach(context: Context) {
        DevLog.v("WebViewFragment onAttach()")
        super.onAttach(context)
        // The cast throws unless the fragment is attached to an Activity. The stored activity is
        // later used for dialogs, the download service, the JS bridge and the file copies.
        activity = context as Activity
    }

    /**
     * Set by onLoadStart and stopped and cleared by onLoadFinish, so only one trace is held at a
     * time.
     */
    private var pageLoadTrace: Trace? = null

    /**
     * Builds a WebView, wires both listener bridges, registers the JS interfaces and adds the view
     * to binding.container, so it needs the binding from onCreateView. It does not assign
     * currentWebView; each caller does that with the returned view.
     */
    private fun makeNewWebView(): CustomWebView {
        val newWebView = CustomWebView(requireActivity())
        newWebView.setCustomWebViewListener(activity, object : CustomWebView.CustomWebViewListener {
            override fun onBack() {
                listener?.onBack()
            }

            override fun onHome() {
                listener?.onHome()
            }

            override fun onClose(url: String) {
                listener?.onClose(url)
            }

            override fun onNewWindow(url: String, type: String) {
                listener?.onNewWindow(url, type)
            }

            override fun onMainLoadUrl(url: String) {
                listener?.onMainLoadUrl(url)
            }

            override fun onLoadStart(url: String) {
                // The trace is created before the host is notified. The progress bar becomes
                // visible and the debug URL field shows the page being loaded.
                pageLoadTrace = startPageLoadTrace(url)
                listener?.onLoadStart(url)

                with (binding) {
                    loadingProgress.visibility = View.VISIBLE
                    urlEditText.setText(url)
                }
            }

            override fun onLoadChange(progress: Int) {
                binding.loadingProgress.progress = progress
                listener?.onLoadChange(progress)
            }

            override fun onLoadFinish(url: String) {
                // Clearing the field after stop keeps a second finish callback from stopping the
                // same trace again.
                pageLoadTrace?.stop()
                pageLoadTrace = null
                // Warm-start tracing is only ended when the fragment is resumed, so a page that
                // finishes loading in the background does not end it.
                if (isResumed) {
                    if (App.instance.isWarmStartTracing()) {
                        App.instance.stopWarmStartTracing()
                    }
                }

                // A finished load resets App.sessionReconnectCount to 0.
                App.sessionReconnectCount = 0
                // Progress is forced to 100 before the fade-out animation hides the bar.
                binding.loadingProgress.progress = 100
                dismissProgressBar()
                listener?.onLoadFinish(url)
            }

            override fun onChangeTitle(resId: Int) {
                listener?.onChangeTitle(resId)
            }

            override fun onLogin(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String) {
                listener?.onLogin(url, loginType, checkAutoLogin, referrer)
            }

            override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>) {
                listener?.onShowFileChooser(filePathCallback)
            }

            override fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?) {
                listener?.onRenderProcessGone(broken, detail)
            }

            override fun onShouldOverrideUrlLoading(url: String) {
                listener?.onShouldOverrideUrlLoading(url)
            }
        })

        mWebViewInterface = WebViewInterface(
            activity, newWebView, object : WebViewInterface.JSInterfaceListener {
                override fun setJavascriptOnBackPressed(jsCall: String) {
                    listener?.setJavascriptOnBackPressed(jsCall)
                }

                override fun onWebLogin(authKey: String, memIdx: String, ssid: String, gb: String) {
                    // Only memIdx and gb are printed; authKey and ssid are masked with ***.
                    DevLog.v("WebViewFragment onWebLogin() >> *** >> $memIdx >> *** >> $gb")
                    // Stores the session cookie and registers persistent login with the server.
                    requestPersist(authKey, memIdx, ssid, gb)
                }

                override fun onLinkAccount(provider: String, script: String, memberType: String) {
                    listener?.onLinkAccount(provider, script, memberType)
                }

                override fun onSocialLogin(provider: String, script: String, memberType: String) {
                    listener?.onSocialLogin(provider, script, memberType)
                }

                override fun getUnreadAlarmCount(jsCall: String) {
                    // The unread count is queried on the io scheduler and delivered on the main
                    // thread, where ScriptRunConsumer receives it together with jsCall and this
                    // fragment.
                    notiCenterRepository.queryUnreadCountSingle()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())              // 화면에 쏴주는 부분은 UI 메인 스레드에서 처리해야함
                        .doOnSuccess(ScriptRunConsumer(jsCall, this@WebViewFragment))
                        .subscribe()
                }

                override fun performBackPress() {
                    listener?.onBack()
                }

                override fun readyToSearch() {
                    listener?.readyToSearch()
                }

                override fun locationJobSearch(json: String) {
                    listener?.locationJobSearch(json)
                }

                override fun requestCalendarPermission(jsonData: String?) {
                    // The JSON string may be null. It is only parsed in saveCalendarEvents, after
                    // every calendar permission has been granted.
                    requestCalendarPermissions(jsonData)
                }
            }
        )
        // Page scripts reach the bridge under the name "sriapp".
        newWebView.addJavascriptInterface(mWebViewInterface, "sriapp")

        // thirdparty web interface 설정
        val token = getString(R.string.airbridge_web_token)
        // Registers Airbridge's web bridge on the same WebView, using the token from resources.
        Airbridge.setJavascriptInterface(newWebView, token)

        newWebView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        // The view fills the container. killCurrentWebView removes the old view first, so only the
        // current WebView stays in the container.
        binding.container.addView(newWebView)
        return newWebView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DevLog.v("WebViewFragment onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        DevLog.d("WebViewFragment onCreateContextMenu()")
        // The menu item is added only when the long-pressed element is an image or an image inside
        // a link.
        currentWebView?.let { currentWebView ->
            val result = currentWebView.hitTestResult
            if (result.type == WebView.HitTestResult.IMAGE_TYPE || result.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                menu.setHeaderTitle("예시잡")
                menu
                    .add(0, 1, 0, "이미지 저장하기")
                    .setOnMenuItemClickListener { item ->
                        val url = result.extra
                        // URLUtil.isValidUrl returns false for null, so the !! below is only
                        // reached with a non-null URL. The toast appears right away, before
                        // permission is settled or the download is queued.
                        if (URLUtil.isValidUrl(url)) {
                            requestFilePermission(url!!)
                            App.toastLong("이미지를 다운로드 합니다")
                        } else {
                            App.toastLong("다운로드 할 수 없는 이미지 입니다")
                        }
                        // Returning false leaves the click unconsumed, so normal menu handling
                        // continues.
                        false
                    }
            }
        }
    }

    /**
     * On Android Q (API 29) and above the image is downloaded with no runtime prompt. Below that,
     * WRITE_EXTERNAL_STORAGE is requested first, a denial only shows a developer toast, and errors
     * from the request are ignored by the empty lambda.
     */
    private fun requestFilePermission(path : String){
        DevLog.d("WebViewFragment requestFilePermission >> $path")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadImageFile(path)
        } else {
            TedPermission.create()
                .setDeniedMessage("권한 비허용시 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 예시잡 앱을 찾아 권한을 허용해 주세요")
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .request()
                .subscribe({ tedPermissionResult ->
                        if (tedPermissionResult.isGranted) {
                            DevLog.d("CustomWebView onDownloadStart() permission allowed")
                            downloadImageFile(path)
                        } else {
                            App.devtoast("저장소 권한 비허용")
                            DevLog.d("CustomWebView onDownloadStart() permission denied")
                        }
                    }) { throwable -> }
        }
    }

    private fun downloadImageFile(path : String){
        DevLog.d("WebViewFragment downloadImageFile >> $path")
        val url =
            path
        // DownloadManager saves the image into the public Downloads directory as download.jpeg.
        // Media scanning is allowed, and a notification is shown during the download and after it
        // completes.
        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
        request.allowScanningByMediaScanner()
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            "download.jpeg"
        )
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val dm =
            activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm?.enqueue(request)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DevLog.v("WebViewFragment onCreateView()")

        binding = FragmentWebviewBinding.inflate(inflater, container, false).apply {
        }

        // This is a process-wide static switch, so it applies to every WebView in the app, and it
        // is only on in debug builds.
        WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DevLog.v("WebViewFragment onViewCreated()")

        // On restore no WebView is built here. isWarmStarting makes onResume skip its rebuild
        // until the host calls onWarmStartFinished, which then loads the saved URL.
        if (savedInstanceState != null) {
            // If the fragment is being restored from a previous state, restore the url field for rendering on recreate
            savedStateUrl = savedInstanceState.getString("savedStateUrl")
            savedInstanceState.remove("savedStateUrl")
            isWarmStarting = true
        } else {
            // On a fresh start the WebView is built right away, and the host is told it can start
            // using it.
            if (currentWebView == null) {
                currentWebView = makeNewWebView()
            }
            listener?.onWebViewFirstReady()
        }

        // The debug panel text is rebuilt on every tap so it shows the current server and
        // notification settings. Tapping the text hides the panel.
        if (BuildConfig.DEBUG) {
            binding.btnDebugInfo.setOnClickListener {
                binding.tvDebugInfo.text =
                    """
                        debugMode : ${if (appConfig.prefDebugMode()) "true" else "false"}
                        
                        1. API : 
                            ${preferences.currentApiServer}
                        
                        2. WEB : 
                            ${preferences.currentWebServer}
                            
                        3. Notification Mode : 
                            ${preferences.currentNotificationMode}
                    """.trimIndent()

                binding.frameDebugInfoView.visibleToggle()
            }
            binding.tvDebugInfo.setOnClickListener {
                binding.frameDebugInfoView.visibility = View.GONE
            }
            binding.btnInfo.setOnClickListener {
                startActivity(Intent(context, DevActivity::class.java))
            }
        }

        // The URL bar is only shown when the showUrl preference is set. The go button's listener
        // is attached either way and loads whatever text was typed.
        if (preferences.showUrl) {
            binding.urlLayout.visibility = View.VISIBLE
        }
        binding.urlGoBtn.setOnClickListener {
            loadUrl(binding.urlEditText.text.toString())
        }
    }

    /**
     * Pending login and upload subscriptions are disposed before the WebView is destroyed. Nulling
     * the field lets onResume or onViewCreated build a fresh one for the next view.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        try {
            currentWebView?.removeAllViews()
            currentWebView?.destroy()
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }
        currentWebView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Example: a renderer recovery while paused leaves currentWebView null and savedStateUrl
        // set, so the next resume rebuilds and reloads that URL. During a warm start the rebuild
        // is left to onWarmStartFinished.
        if (currentWebView == null && !isWarmStarting) {
            recreateWebView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Save the current URL of the displayed WebView instance for serialization
        val lastUrl = currentWebView?.url ?: savedStateUrl
        outState.putString("savedStateUrl", lastUrl)
        super.onSaveInstanceState(outState)
    }

    /**
     * Called by the host once a warm start ends. It clears the flag and drops any existing
     * WebView. If the fragment is resumed, the WebView is rebuilt now with the restored URL;
     * otherwise the next onResume rebuilds it.
     */
    fun onWarmStartFinished() {
        isWarmStarting = false
        killWebViewAndRecreateIfResumed()
    }

    fun rendererRecoverProcess() {
        currentWebView?.let {
            val lastUrl = it.url
            savedStateUrl = if (lastUrl != null && lastUrl.startsWith("chrome://")) {
                appConst.WEB_BASE_URL
            } else {
                lastUrl
            }
            killWebViewAndRecreateIfResumed()
        }
    }

    /**
     * The view is detached from the container first, then its history and in-memory cache are
     * cleared (false keeps disk files), its children are removed, and it is destroyed.
     */
    private fun killCurrentWebView() {
        currentWebView?.let {
            binding.container.removeView(it)
            it.clearHistory()
            it.clearCache(false)
            it.removeAllViews()
            it.destroy()
        }
        currentWebView = null
    }

    private fun killWebViewAndRecreateIfResumed() {
        killCurrentWebView()
        if (isResumed) {
            recreateWebView()
        }
    }

    /**
     * The host is notified before the first load, so it can take the new view before load
     * callbacks arrive. savedStateUrl is then cleared, so any later rebuild opens URL_MOBILE_MAIN
     * unless a new URL is saved.
     */
    private fun recreateWebView() {
        DevLog.i("WebViewFragment recreateWebView()")
        val newWebView = makeNewWebView()
        currentWebView = newWebView
        listener?.onWebViewRecreated(newWebView)
        currentWebView!!.loadUrl(savedStateUrl ?: appConst.URL_MOBILE_MAIN)
        savedStateUrl = null
    }

    /**
     * A trace object is always returned, but it is only started and given a "page" attribute (the
     * screen name derived from the URL path) when the host matches the configured web server
     * subdomain. A malformed URL is logged, and the unstarted trace is returned.
     */
    private fun startPageLoadTrace(urlString: String): Trace {
        val trace = Firebase.performance.newTrace("page_load")
        try {
            val url = URL(urlString)
            if (url.host == "${appConst.WEB_SERVER_SUBDOMAIN}.jobportal.example") {
                val rawUrl = url.path ?: ""
                trace.putAttribute("page", rawUrl.getScreenViewNameFromUrlPath())
                trace.start()
            }

        } catch (e: MalformedURLException) {
            DevLog.printStackTrace(e)
        }
        return trace
    }

    /**
     * Assigned in onAttach from the attaching context.
     */
    private lateinit var activity: Activity
    /**
     * URL to reopen on the next rebuild. It is written by restore, save and renderer recovery, and
     * consumed by recreateWebView.
     */
    private var savedStateUrl: String? = null
    /**
     * True from a restored onViewCreated until onWarmStartFinished; while true, onResume does not
     * rebuild the WebView.
     */
    private var isWarmStarting = false

    fun getWebView(): CustomWebView? {
        return currentWebView
    }

    /**
     * Does nothing when no WebView exists. The upload callbacks also use it to run javascript:
     * URLs in the page.
     */
    fun loadUrl(url: String) {
        DevLog.v("WebViewFragment loadUrl() << $url")
        currentWebView?.loadUrl(url)
    }

    /**
     * AutoLogin 을 요청한다.
     * @param refresh WebView 를 새로고침 할 경우 true. false 면 기존 내역 유지.
     * @param showDialog 자동로그인 세션 다이얼로그를 표시. true 일 경우 표시한다.
     */
    fun requestAutoLogin(refresh: Boolean, showDialog: Boolean) {
        // The reconnect dialog closes itself after 2 seconds. App.isLoginProcessing is raised
        // before the request and lowered in the success, expired and error paths.
        if (showDialog) {
            showSessionReconnectDialog()
        }
        listener?.showWait()
        App.isLoginProcessing = true
        DevLog.v("WebViewFragment requestAutoLogin()")
        sentryLog.setBreadCrumbScene("auto-login")
        val model = getAutoLoginRequestModel()
        actionLog.log("api_request_param = ${model::class.java.name} ${gson.toJson(model)}")
        // The subscription is pooled, so onDestroyView disposes it if it is still pending.
        compositeDisposable +=
            autoLoginUseCase.invoke(model, true)
                .subscribe({ response ->
                    gaFabricAnalytics.sendEvent("dev_api", "auto_login", "success_cd_${response.cd}")
                    // Set to true only when cd is present and a listener is attached. Otherwise
                    // the block below hides the wait indicator, caches an auto-login error cause
                    // and posts "showNetworkErrorExitDialog" on RxEventBus.
                    var isRemoveWait = false

                    response.cd?.let {
                        actionLog.log("api_response_cd = ${response.cd} ${AutoLoginResponseModel::class.java.name} ${gson.toJson(response)}")

                        App.instance.refreshAmplitudeClientUserId()
                        App.instance.refreshAirbridgeUserId()
                        // The login event is only sent when the response carries lastLoginDt, and
                        // it includes the stored login provider.
                        response.data?.lastLoginDt?.let { lastLoginDt ->
                            App.instance.sendAirbridgeLoginEvent(lastLoginDt, response.data?.gb, response.data?.memSt, response.data?.realNameVerified, response.data?.membercompanyConfirmResult, preferences.loginProvider)
                        }

                        // On cd "99" the response is handed to loginSessionController, and the
                        // page is reloaded only when refresh is true. Any other non-null cd clears
                        // the user data and tells the user to log in again.
                        if (response.cd == "99") {
                            DevLog.i("auto login success")
                            loginSessionController.autoLoginProcess(response)
                            App.isLoginProcessing = false
                            if (refresh) {
                                currentWebView?.reload()
                            }
                        } else {
                            loginSessionController.removeUserData()
                            App.toast("세션이 만료되었습니다. 다시 로그인 해 주세요.")
                            App.isLoginProcessing = false
                            App.instance.sendLog("autoLoginError", "/app/auto-login")
                        }

                        listener?.let {
                            isRemoveWait = true
                            it.removeWait()
                        }
                    }

                    if (isRemoveWait.not()) {
                        listener?.removeWait()

                        App.instance.sriNetworkExceptionCauseCache = (
                            SriNetworkExceptionCauseWrapper(
                                "auto-login",
                                RuntimeException("requestAutoLogin cd : null")
                            )
                        )
                        RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                    }
                }, { throwable ->
                    gaFabricAnalytics.sendAPIErrorEvent("auto_login")
                    App.isLoginProcessing = false
                    listener?.removeWait()
                })
    }

    private fun showSessionReconnectDialog() {
        // The dialog cannot be cancelled by the user. The Handler is bound to the calling thread's
        // looper, and after 2000 ms it dismisses the dialog if it is still showing.
        val dialog: AlertDialog = AlertDialog.Builder(activity)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle("예시잡")
            .setMessage(R.string.session_reconnect)
            .setCancelable(false)
            .create()

        dialog.show()
        DevLog.v("showSessionReconnectDialog() show")
        val handler = Handler()
        handler.postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
                DevLog.v("showSessionReconnectDialog() dismiss")
            }
        }, 2000)
    }

    private fun getAutoLoginRequestModel(): AutoLoginRequestModel {
        val autoLogin = AutoLoginRequestModel()
        autoLogin.consumer_kind = "brand"
        autoLogin.device_token = preferences.deviceToken
        // The device id is derived by Device.getHashId from the activity and preferences, and the
        // app version is OsUtil.getVersionNoDot converted to text.
        autoLogin.device_id = Device.getHashId(activity, preferences)
        autoLogin.access_token = preferences.accessToken
        autoLogin.app_version = OsUtil.getVersionNoDot(activity).toString()
        return autoLogin
    }

    private fun requestPersist(authKey: String, memIdx: String, sId: String, gb: String) {
        DevLog.v("WebViewFragment requestPersist() >> *** >> $memIdx >> *** >> $gb")
        // The web session id is written as the PHPSESSID cookie for both the API and web cookie
        // stores, and flushed before the persist request is built.
        cookieController.setAPICookieValue("PHPSESSID", sId)
        cookieController.setWEBCookieValue("PHPSESSID", sId)
        cookieController.flush()

        val model = getPersistRequestModel(authKey, memIdx, gb)
        actionLog.log("api_request_param = ${model::class.java.name} ${gson.toJson(model)}")
        compositeDisposable += persistUseCase.invoke(model)
            .subscribe({ response ->
                gaFabricAnalytics.sendEvent("dev_api", "persist", "success_cd_${response.cd}")
                actionLog.log("api_response_cd = ${response.cd} ${PersistResponseModel::class.java.name} ${gson.toJson(response)}")

                // On cd "99" the login state is written to preferences before any follow-up calls.
                // The access token is only stored when the response also has a name, because it is
                // nested inside that check.
                if (response.cd == "99") {// Login Success
                    val persistId = response.data?.id ?: ""
                    preferences.apply {
                        this.memIdx = memIdx
                        autoLogin = true
                        login = true
                        loginAccount = persistId
                        loginProvider = "talrera"
                        lastLoginProvider = ""
                        response.data?.name?.let { userName ->
                            this.userName = userName
                            response.data?.accessToken?.let { accessToken ->
                                this.accessToken = accessToken
                            }
                        }
                    }

                    FirebaseCrashlytics.getInstance().apply {
                        setCustomKey("provider", "talrera")
                        setCustomKey("loginAccount", persistId)
                    }

                    App.instance.refreshAmplitudeClientUserId()
                    // The gb value of the sent model picks the follow-up path: "p" goes through
                    // getPushAgreeResponseAndInitBraze, anything else through initBraze.
                    if (model.gb == "p") {
                        App.instance.getPushAgreeResponseAndInitBraze()
                    } else {
                        App.instance.initBraze()
                    }
                    App.instance.refreshAirbridgeUserId()
                    response.data?.lastLoginDt?.let { lastLoginDt ->
                        App.instance.sendAirbridgeLoginEvent(lastLoginDt, model.gb, response.data?.memSt, response.data?.realNameVerified, response.data?.membercompanyConfirmResult)
                    }
                    // Runs after memIdx has been updated in preferences.
                    App.instance.deleteAllDBIfLoginUserChanged()
                } else {
                    // A non-"99" code and a network error show the same failure toast; preferences
                    // are not touched in either case.
                    App.toast("앱 자동로그인 유지 등록에 실패하였습니다")
                }
            }, { throwable ->
                gaFabricAnalytics.sendAPIErrorEvent("persist")
                App.toast("앱 자동로그인 유지 등록에 실패하였습니다")
            })
    }

    private fun getPersistRequestModel(authKey: String, memIdx: String, gb: String): PersistRequestModel {
        val persistRequestModel = PersistRequestModel()
        persistRequestModel.run {
            device_token = preferences.deviceToken
            consumer_kind = "brand"
            // authKey goes into field a and memIdx into field m.
            a = authKey
            m = memIdx
            this.gb = gb
        }
        return persistRequestModel
    }

    fun getAttachFileFromUri(uri: Uri) {
        DevLog.v("getAttachFileFromUri() uri >> $uri")
        listener?.onUploadStart()
        listener?.showWait()
        val format = "multipart/form-data"
        // Example: a total size of 2048 is sent as "2048", while a negative value such as -1 is
        // sent as an empty string.
        val totalSize = App.instance.attachTotalSize
        val attachFileUpload = AttachFileUploadRequestModel().apply {
            returnType = RequestBody.create(format.toMediaTypeOrNull(), "json")
            attachTotalSize = RequestBody.create(format.toMediaTypeOrNull(), if (totalSize >= 0) "$totalSize" else "")
        }
        // Copying the file and uploading happen asynchronously; this method returns straight away
        // with the wait indicator showing.
        getAttachFileUploadRequestModel(attachFileUpload, uri)
    }

    @SuppressLint("CheckResult")
    private fun getAttachFileUploadRequestModel(attachFileUploadRequestModel: AttachFileUploadRequestModel, localFileUri: Uri) {
        // A Single cannot emit null, so the possibly null File is wrapped in a one-element array.
        // The copy runs on the io scheduler, and the array reaches AttachUploadConsumer on the
        // main thread along with the model and this fragment.
        Single.fromCallable { arrayOf(getFile(activity, localFileUri)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AttachUploadConsumer(attachFileUploadRequestModel, this))
    }

    internal fun uploadAttach(requestModel: AttachFileUploadRequestModel) {
        // On success the upload state ends and the response, serialised to JSON, is passed as a
        // quoted string to the page's selectAttachCallback. On failure the state also ends and a
        // toast is shown.
        compositeDisposable += attachFileUploadUseCase.invoke(appConfig.webBaseUrl(), requestModel)
            .subscribe({ response ->
                gaFabricAnalytics.sendEvent("dev_api", "upload_attach_file", "success")
                DevLog.v("MainPresenter getAttachFileFromUri() >> $response")
                listener?.onUploadFinish()
                listener?.removeWait()
                loadUrl("javascript:selectAttachCallback('${Gson().toJson(response)} ')")
            }, { throwable ->
                gaFabricAnalytics.sendAPIErrorEvent("upload_attach_file")
                listener?.onUploadFinish()
                listener?.removeWait()
                App.toast("파일 업로드에 실패하였습니다")
                DevLog.printStackTrace(throwable)
            })
    }

    /**
     * Copies the content behind a Uri into cacheDir and returns the copy. Returns null when no
     * stream opens, when no usable name is found, or when an IOException is thrown before a name
     * is chosen.
     */
    private fun getFile(context: Context, uri: Uri): File? {
        var file: File? = null
        try {
            val inputStream =
                context.contentResolver.openInputStream(uri) ?: return null

            // File(it).name keeps only the last path segment, and the check below rejects empty
            // names, "." and "..", so the copy lands directly in cacheDir. Example:
            // "a/b/photo.png" becomes "photo.png".
            val fileName = getFileName(context, uri)?.let { File(it).name }
            if (fileName != null && fileName.isNotEmpty() && fileName != "." && fileName != "..") {
                file = File(context.cacheDir, fileName)
            }
            if (file != null) {
                val outputStream = FileOutputStream(file)
                val buffer = ByteArray(1024)
                var read = 0
                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.close()
            }
            inputStream.close()
        } catch (e: IOException) {
            DevLog.e("FileStreamsTest: ${e.message}")
            DevLog.printStackTrace(e)
        }
        return file
    }

    @SuppressLint("Range")
    private fun getFileName(context: Context, uri: Uri): String? {
        var result: String? = null
        val scheme = uri.scheme
        if (scheme != null && uri.scheme == "content") {
            context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                result = if (cursor != null && cursor.moveToFirst()) {
                    cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        }
        if (result == null) {
            val path = uri.path
            if (path != null) {
                val cut = path.lastIndexOf('/')
                if (cut != -1) {
                    result = path.substring(cut + 1)
                }
            }
        }
        return result
    }

    private fun getPathFromUrl(url: String): String {
        return try {
            URL(url).path ?: "/"
        } catch (e: Exception) {
            url
        }
    }

    fun getPhotoFileFromUri(uri: Uri, uploadPath: PhotoUploadPath) {
        DevLog.v("getPhotoFileFromUri() uri >> $uri, uploadPath : $uploadPath")
        listener?.onUploadStart()
        listener?.showWait()
        // Nothing is uploaded without App.instance.orgFilePath; in that case the upload state ends
        // at once.
        App.instance.orgFilePath?.also {
            getPhotoUploadRequestModel(it, uri, uploadPath)
        } ?: run {
            listener?.onUploadFinish()
            listener?.removeWait()
        }
    }

    /**
     * Chooses the photo upload route; it is passed on to PhotoUploadRequestConsumer.
     */
    enum class PhotoUploadPath {
        Resume,
        CommunityProfile,
    }

    @SuppressLint("CheckResult")
    private fun getPhotoUploadRequestModel(
        orgFilePath: String,
        localFileUri: Uri,
        uploadPath: PhotoUploadPath,
    ) {
        // Same null-tolerant array wrapping and thread hop as the attachment copy, with the result
        // going to PhotoUploadRequestConsumer.
        Single.fromCallable { arrayOf(getFile(activity, localFileUri)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PhotoUploadRequestConsumer(uploadPath, orgFilePath, this))
    }

    internal fun uploadProfilePhoto(requestModel: ProfilePhotoUploadRequestModel) {
        // On success the response JSON is passed to the page's selectPhotoCallback. This method
        // and uploadResumePhoto differ only in the use case and the analytics event names.
        compositeDisposable += profilePhotoUploadUseCase.invoke(appConfig.webBaseUrl(), requestModel)
            .subscribe({ response ->
                gaFabricAnalytics.sendEvent("dev_api", "profile_photo_upload", "success")
                DevLog.v("WebViewFragment uploadProfilePhoto() >> $response")
                listener?.onUploadFinish()
                listener?.removeWait()
                loadUrl("javascript:selectPhotoCallback('${Gson().toJson(response)}')")
            }, { throwable ->
                gaFabricAnalytics.sendAPIErrorEvent("profile_photo_upload")
                listener?.onUploadFinish()
                listener?.removeWait()
                App.toast("파일 업로드에 실패하였습니다")
                DevLog.printStackTrace(throwable)
            })
    }

    internal fun uploadResumePhoto(requestModel: ResumePhotoUploadRequestModel) {
        // Same flow as uploadProfilePhoto, but it posts through the resume photo use case and
        // reports under "photo_upload".
        compositeDisposable += resumePhotoUploadUseCase.invoke(appConfig.webBaseUrl(), requestModel)
            .subscribe({ response ->
                gaFabricAnalytics.sendEvent("dev_api", "photo_upload", "success")
                DevLog.v("WebViewFragment uploadResumePhoto() >> $response")
                listener?.onUploadFinish()
                listener?.removeWait()
                loadUrl("javascript:selectPhotoCallback('${Gson().toJson(response)}')")
            }, { throwable ->
                gaFabricAnalytics.sendAPIErrorEvent("photo_upload")
                listener?.onUploadFinish()
                listener?.removeWait()
                App.toast("파일 업로드에 실패하였습니다")
                DevLog.printStackTrace(throwable)
            })
    }

    /**
     * Built while the fragment is being constructed. Its result and checker are replaced on every
     * request, so a grant saves the JSON from the latest request.
     */
    var permissionLauncher = CalendarPermissionLauncher(this)

    @SuppressLint("CheckResult")
    private fun requestCalendarPermissions(json: String?) {
        try {
            // After every permission is granted the events are saved. After an explanation an
            // alert is shown. After a denial the launcher is started again.
            permissionLauncher.result = object : CalendarPermissionResult {
                override fun onPermittedAll() {
                    saveCalendarEvents(json)
                }

                override fun onExplained() {
                    requireContext().alertCalendarPermission()
                }

                override fun onDenied() {
                    permissionLauncher.safeLaunch()
                }
            }

            permissionLauncher.checker = object : PermissionChecker {
                override fun showPermissionRationale(permission: String): Boolean? {
                    // runCatching turns any exception from the rationale check into null instead
                    // of letting it escape.
                    return runCatching {
                        shouldShowRequestPermissionRationale(permission)
                    }.getOrNull()
                }
            }

            permissionLauncher.safeLaunch()
        } catch (e: Exception) {
            DevLog.i("requestCalendarPermissions : ${e.message}")
        }
    }

    private fun saveCalendarEvents(json: String?) {
        try {
            // The JSON is parsed into a list through SaveCalendarEventsTypeToken. Google Calendar
            // must be installed and a default calendar must be found before anything is written;
            // otherwise the matching alert is shown.
            val eventList: List<SaveCalendarEvent> = Gson().fromJson(json, SaveCalendarEventsTypeToken().type)
            val isGoogleInstalled = requireContext().isGoogleCalendarInstalled()
            val myCalendar = CalendarProvider.findDefaultCalendar(requireContext())

            when {
                isGoogleInstalled.not() -> getContext()?.alertGoogleCalendarNotInstalled()
                myCalendar == null -> getContext()?.alertNotFoundMyCalendar()
                else -> {
                    // deleteIfExists runs before setCalendarEvents, and the result of
                    // setCalendarEvents is reported with the toast extension. Any exception in
                    // this method is only logged.
                    CalendarProvider.deleteIfExists(requireContext(), myCalendar, eventList)
                    CalendarProvider.setCalendarEvents(requireContext(), eventList, myCalendar)
                        .toast()
                }
            }
        } catch (e: Exception) {
            DevLog.i("CalendarProvider.setCalendarEvents : ${e.message}")
        }
    }

    /**
     * The bar fades out and is set to INVISIBLE when the animation ends, so it keeps its layout
     * space until the next onLoadStart makes it visible again.
     */
    private fun dismissProgressBar() {
        val outAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
        outAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.loadingProgress.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.loadingProgress.startAnimation(outAnimation)
    }
}
