/*
 * Runs the app's main screen: one web view fragment wrapped in native startup, ad, login and error
 * handling. onCreate stops unless a usable system WebView is present. Otherwise it builds the
 * presenter, subscribes to MainViewModel streams, RxEventBus string events and silent pushes, and
 * starts the Play Store update check. Startup proper begins in startInit, which sends daily
 * settings analytics, starts the intro event chain and stacks the splash and splash-ad layers on
 * the window's decor view. The view model's InitialState emissions then choose the tutorial, intro
 * image download, event page or first web load. Most public overrides are MainView callbacks that
 * MainPresenter calls to show dialogs, open activities or drive the web view.
 */
package kr.co.talrera.brandapp.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.ContextMenu
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.webkit.WebViewCompat

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.FirebaseUserActions
import com.google.firebase.appindexing.Indexable
import com.google.firebase.appindexing.builders.Actions
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.gun0912.tedpermission.rx3.TedPermission
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.ads.ObleRiaAdListener
import com.obleria.sdk.ads.ObleRiaAdRequest
import com.obleria.sdk.ads.ObleRiaAdSize
import com.obleria.sdk.model.error.ObleRiaAdError

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign

import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.common.network.NetworkUtils
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.storage.PrefVersion
import kr.co.talrera.brandapp.common.updater.GooglePlayStoreUpdater
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.constants.RequestCode
import kr.co.talrera.brandapp.databinding.ActivityMainBinding
import kr.co.talrera.brandapp.databinding.ViewAdsSplashBinding
import kr.co.talrera.brandapp.databinding.ViewSplashBinding
import kr.co.talrera.brandapp.libraries.components.dialog.PermissionCheckDialog
import kr.co.talrera.brandapp.libraries.framework.ads.ObleRiaExitPopup
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.libraries.framework.error.SriRenderProcessGoneException
import kr.co.talrera.brandapp.libraries.framework.extensions.getScreenWidthDp
import kr.co.talrera.brandapp.libraries.framework.extensions.showToastCenter
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.GoogleSearchAction
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.FCMPushModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.network.LoginSessionController
import kr.co.talrera.brandapp.network.NetworkCheckerNotInitialized
import kr.co.talrera.brandapp.network.NetworkStateChecker
import kr.co.talrera.brandapp.network.SriNetworkDisconnectedException
import kr.co.talrera.brandapp.network.SriNetworkException
import kr.co.talrera.brandapp.reactivex.RxEventBus
import kr.co.talrera.brandapp.reactivex.RxEventBusSilentPush
import kr.co.talrera.brandapp.ui.dialog.NetworkErrorDialog
import kr.co.talrera.brandapp.ui.dialog.PushAgreeGuideDialogActivity
import kr.co.talrera.brandapp.ui.dialog.TwoButtonDialog
import kr.co.talrera.brandapp.ui.dialog.UpdateDialog
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.tutorial.TutorialActivity
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.util.AppStatusLogger
import kr.co.talrera.brandapp.util.SentryLog
import kr.co.talrera.brandapp.webview.CustomWebView
import kr.co.talrera.brandapp.webview.WebViewActivity
import kr.co.talrera.brandapp.webview.WebViewFragment

import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainView {
    @Inject lateinit var actionLog: ActionLogger

    @Inject lateinit var appConst: Const

    @Inject lateinit var appStatusLogger: AppStatusLogger

    @Inject lateinit var exitAdsPopup: ObleRiaExitPopup

    @Inject lateinit var gaFabricAnalytics: GAFabricAnalytics

    private lateinit var binding: ActivityMainBinding

    private lateinit var mPresenter: MainPresenter

    @Inject lateinit var loginSessionController: LoginSessionController

    /**
     * Subscription to RxEventBus string events, kept outside compositeDisposable.
     * subscribeEventBus treats null as "not yet subscribed", and onDestroy disposes it explicitly.
     */
    private var eventReceiver: Disposable? = null

    /**
     * Assigned only by initViews. When onCreate stops at the WebView checks it stays
     * uninitialized, which is why currentUrl tests isInitialized before touching it.
     */
    private lateinit var webViewFragment: WebViewFragment

    @Inject lateinit var networkStateChecker: NetworkStateChecker

    /**
     * Javascript Interface 에서 호출하는 함수들에서 웹뷰 주입되기 때문에 사용됨
     */
    var webView: CustomWebView? = null
        private set

    /**
     * Set by the presenter through setIsUploading. While true, removeWait leaves the dim layer up,
     * so touches stay blocked during an upload.
     */
    private var isUploading = false

    @Inject lateinit var prefVersion: PrefVersion

    @Inject lateinit var preferences: PrefDefault

    /**
     * Null until startInit adds the splash view. dismissLoadingLayout does nothing before then.
     */
    private var splashLayout: ViewSplashBinding? = null

    /**
     * Built by initAdsSplash. addAdsSplashView dereferences it with !!, so initAdsSplash must run
     * first; removeAdsSplashView takes its root off the decor view.
     */
    private var adsSplashLayout: ViewAdsSplashBinding? = null

    /**
     * Performance trace for the first page load. It is created and started at most once, in
     * startInit, and stopped in onLoadFinish.
     */
    private var firstLoadTrace: Trace? = null

    @Inject lateinit var sentryLog: SentryLog

    /**
     * Lets onLoadFinish stop firstLoadTrace only on the first finished load; later page loads
     * leave the trace alone.
     */
    private var loadFinished: Boolean = false
    /**
     * Pending intent stored by setAfterColdStartIntent. executeAfterColdStartIntent either starts
     * it or rejects it, and clears it in every case.
     */
    private var afterColdStartIntent: AfterColdStartIntent? = null

    /**
     * Last network error dialog shown. It is kept so the postSlackMessageSuccess handler can
     * dismiss it before finishing all activities.
     */
    private var mNetworkErrorDialog: NetworkErrorDialog? = null

    companion object {
        const val HANDLER_MESSAGE_NOT_AVAILABLE_NETWORK_STATE = 10011
        /**
         * Event names carried on RxEventBus; subscribeEventBus maps each one to a presenter
         * request. startFcmIntroFlow enqueues the update request, and the FirstWebLoad state
         * finishes the device-info request.
         */
        const val REQUEST_AUTO_LOGIN = "requestAutoLogin"
        const val REQUEST_SET_DEVICE_INFO_AND_INTRO_DATA = "requestSetDeviceInfoAndIntroData"
        const val REQUEST_UPDATE_FOR_START_APP = "requestUpdateForStartApp"
        /**
         * Height-to-width ratio of the splash ad. A 400dp-wide screen gives 400 × 0.7111111 =
         * 284.44, truncated by toInt to a height of 284.
         */
        const val adsViewRatio = 0.7111111f
    }

    /**
     * The presenter and the exit ad popup are set up before the WebView checks. So onDestroy,
     * which calls mPresenter unconditionally, still finds it after an early return. The view model
     * subscriptions, fragment, event bus and update flow are only set up once a usable WebView is
     * confirmed.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.setWindowAnimations(0)

        DevLog.i("MainActivity onCreate() savedInstanceState : $savedInstanceState")
        DevLog.v("MainActivity onCreate() isInitializing=${App.isInitializing}")
        DevLog.v("MainActivity onCreate() hasInitialized=${App.hasInitialized}")
        DevLog.v("MainActivity onCreate() isLoginProcessing=${App.isLoginProcessing}")

        appStatusLogger.setStatus("MainActivity onCreate")

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen size in pixels comes from the application's display metrics and is handed to
        // the presenter before any page loads.
        mPresenter = MainPresenter(this, this@MainActivity, mainViewModel)
        applicationContext.resources.displayMetrics.apply {
            mPresenter.setMScreenWidth(widthPixels)
            mPresenter.setMScreenHeight(heightPixels)
        }

        // The exit popup ad is prepared here, passed to the presenter for its back handling, and
        // released in onDestroy.
        exitAdsPopup.initializePopupAd()

        mPresenter.setAdsExitPopup(exitAdsPopup)
        // WebView 없거나 너무 낮은버전은 오류팝업 띄운다
        val currentWebViewPackage = WebViewCompat.getCurrentWebViewPackage(this)
        // On either early return, webViewFragment, the subscriptions and the update flow stay
        // unset; only the blocking dialog remains, and its buttons finish every activity.
        if (!OsUtil.isWebviewInstalled(currentWebViewPackage)) {
            showWebViewUninstalledDialog(this)
            return
        }
        // The !! assumes a package object was returned whenever the installed check passed.
        if (!OsUtil.isWebviewVersionAvailable(currentWebViewPackage!!)) {
            showWebViewVersionTooLowDialog(this, currentWebViewPackage.packageName)
            return
        }

        mainViewModel.getConstValue()
        mainViewModel.getAdsShownTime()

        // subscribeEventBus ignores repeated calls. subscribeViewModel and subscribeSilentPush,
        // however, add a new subscription each time they run.
        subscribeViewModel()
        initViews(false)
        subscribeEventBus()
        subscribeSilentPush()
        startUpdate()

        // The cached intro image is shown only on a fresh start, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            setIntroImage()
        }
    }

    /**
     * The viewModels() delegate resolves on first access, which happens after super.onCreate, when
     * onCreate builds the presenter.
     */
    private val mainViewModelLazy : MainViewModel by viewModels()
    val mainViewModel: MainViewModel
        get() = mainViewModelLazy

    /**
     * True only when this activity is the root of its task and is not embedded as a child
     * activity.
     */
    override fun checkTaskRoot() : Boolean {
        return isTaskRoot && !this.isChild
    }

    //<editor-fold desc="AppUpdate Logic">
    private var updateSnackbar: Snackbar? = null
    /**
     * Created during construction, with this activity as its host, before onCreate runs.
     */
    private val playStoreUpdater = GooglePlayStoreUpdater(this)

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * the Activity Result API requires; startUpdate passes it to the updater.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> ignoreStartIntentResult(result) }

    /**
     * The update flow's activity result is read and dropped. Completion is handled instead through
     * the CompleteListener set in startUpdate.
     */
    private fun ignoreStartIntentResult(result: ActivityResult) {
        result.resultCode
    }

    private fun startUpdate() {
        // The listener is attached before startUpdateFlow, so a completion already has a receiver.
        // Posting to the root view puts the snackbar on the UI thread, whatever thread reports
        // completion.
        playStoreUpdater.setCompleteListener(object : GooglePlayStoreUpdater.CompleteListener {
            override fun updateComplete() {
                // 다운로드가 완료되면 재시작 안내 스낵바를 띄운다
                binding.root.post { showUpdateSnackbar() }
            }
        })
        playStoreUpdater.startUpdateFlow(updateLauncher)
    }

    /**
     * Builds one indefinite snackbar on the first completion and reuses it afterwards. Its restart
     * action asks the updater to complete the update, and any exception while showing it is only
     * printed.
     */
    private fun showUpdateSnackbar() {
        try {
            val text = getText(R.string.app_update_snackbar_message)
            if (updateSnackbar == null) {
                updateSnackbar = Snackbar.make(binding.root, text, Snackbar.LENGTH_INDEFINITE).apply {
                    setActionTextColor(getColor(R.color.audioBoxEnableColor))
                    setAction("재시작") {
                        playStoreUpdater.completeUpdate()
                    }
                }
            }
            updateSnackbar?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //</editor-fold>

    override fun startInit() {
        // Marks the app as initializing until the NotifyWarmStartFinished state or onDestroy
        // clears the flag. While it is set, a failure in showUpdateDialog is treated as a network
        // error.
        App.isInitializing = true

        val preferences = preferences
        // The trace is created only once per activity, even if startInit runs again.
        if (firstLoadTrace == null) {
            firstLoadTrace = Firebase.performance.newTrace("first_load")
            firstLoadTrace?.start()
        }
        DevLog.v("MainActivity startInit()")
        appStatusLogger.setStatus("MainActivity startInit")
        //분석 > 설정 > 사용자 설정에 대한 로깅을 1일에 1번만 날린다.
        gaFabricAnalytics.sendScreen("intro")
        // Daily gate on the stored date string. When it is empty or differs from today, it is
        // overwritten first and then the lock, system notification, auto login and widget setting
        // events are sent, so a second startInit on the same day sends none of them.
        val sendDT = preferences.analyticsSendDt
        if (sendDT.isEmpty() || sendDT != App.getInstance().getToday()) {
            preferences.analyticsSendDt = App.getInstance().getToday()
            // 화면 잠금
            if (preferences.lockSetting) gaFabricAnalytics.sendEvent(
                "saved_settings",
                "lock",
                "on"
            ) else gaFabricAnalytics.sendEvent("saved_settings", "lock", "off")
            // 시스템 알림 설정
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                gaFabricAnalytics.sendEvent("saved_settings", "system_noti", "on")
            } else {
                gaFabricAnalytics.sendEvent("saved_settings", "system_noti", "off")
            }
            // 자동로그인 설정
            if (preferences.autoLogin) gaFabricAnalytics.sendEvent(
                "saved_settings",
                "autologin",
                "on"
            ) else gaFabricAnalytics.sendEvent(
                "saved_settings",
                "autologin",
                "off"
            )
            // The widget counts as on only when its own analytics date equals today.
            if (preferences.widgetAnalyticsSendDt == App.getInstance()
                    .getToday()
            ) gaFabricAnalytics.sendEvent(
                "saved_settings",
                "widget",
                "on"
            ) else gaFabricAnalytics.sendEvent("saved_settings", "widget", "off")
        }

        // Logs the version saved by the previous run before it is overwritten with the current
        // one.
        actionLog.log("before_open_version = ${preferences.appVersionNoDot}")

        //App 버전 설정
        preferences.appVersionNoDot = OsUtil.getVersionNoDot(this)
        preferences.keyCookieStore = ""

        // Order: the intro event chain starts first, then the ad is configured and starts loading,
        // then the plain splash is added. The ad layer is added last, so it sits above the splash
        // in the decor view.
        startFcmIntroFlow()

        initAdsSplash()
        loadAdsSplashAd()
        showSplashView()
        addAdsSplashView()
    }

    /**
     * Replaces whatever fragment occupies the web view container. The presenter's listener is
     * attached before the commit, so the fragment has it from the start. The flag goes straight to
     * makeWebViewFragment; onWarmStart passes true when a new intent arrives.
     */
    private fun initViews(forceMakeNewFragmentInstance: Boolean) {
        DevLog.v("MainActivity initViews()")

        // 프로그레스 다이얼로그 색상 회색으로 변경
        binding.mProgressCircle.indeterminateDrawable.setColorFilter(-0x99999a, PorterDuff.Mode.MULTIPLY)

        // webview Fragment
        makeWebViewFragment(forceMakeNewFragmentInstance).also {
            it.listener = mPresenter.webViewFragmentListener()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.webviewLayout, it)
                .commit()
            webViewFragment = it
        }
    }

    /**
     * Configures the splash ad view: the placement code comes from resources, and the display
     * duration is prefVersion.adsShownSeconds in milliseconds (3 seconds becomes 3000). The size
     * is derived from the screen width. Both closing the ad and a load failure remove the ad layer
     * through removeAdsSplashView.
     */
    private fun initAdsSplash() {
        // ObleRia is initialized on every startInit before the ad view is configured.
        ObleRia.initialize(this.application)

        adsSplashLayout = ViewAdsSplashBinding.inflate(layoutInflater)

        val placementCode = getString(R.string.obleria_placement_code)

        // The width is the screen width in dp; the height scales it by adsViewRatio and is
        // truncated by toInt.
        val screenWidthDp = getScreenWidthDp().toFloat()
        val width = screenWidthDp.toInt()
        val height = (screenWidthDp * adsViewRatio).toInt()
        val obleRiaAdSize = ObleRiaAdSize(width, height)

        adsSplashLayout?.let(fun (binding: ViewAdsSplashBinding) {
            binding.obleriaSplashAd.placementCode = placementCode
            binding.obleriaSplashAd.duration = prefVersion.adsShownSeconds * 1000L
            binding.obleriaSplashAd.setAdSize(obleRiaAdSize)
            binding.obleriaSplashAd.adListener = object : ObleRiaAdListener() {

                override fun onAdClosed() {
                    removeAdsSplashView()
                }

                override fun onAdFailedToLoad(error: ObleRiaAdError) {
                    DevLog.i("kestrel onAdFailedToLoad : $error")
                    removeAdsSplashView()
                    super.onAdFailedToLoad(error)
                }

            }
        })
    }

    /**
     * The ad starts loading before its layer is attached to the window; the listener set in
     * initAdsSplash handles the outcome.
     */
    private fun loadAdsSplashAd() {
        adsSplashLayout?.obleriaSplashAd?.loadAd(ObleRiaAdRequest.Builder().build())
    }

    /**
     * Adds the ad layer as the last child of the decor view, above the splash added just before
     * it. It throws if initAdsSplash has not run.
     */
    private fun addAdsSplashView() {
        val decorView = window.decorView as FrameLayout
        decorView.addView(adsSplashLayout!!.root)
    }

    /**
     * The back-press release and the white status bar apply even when no ad layer exists; only the
     * view removal and the orientation reset are skipped then. Resetting to unspecified lets the
     * system choose the orientation again.
     */
    private fun removeAdsSplashView() {
        DevLog.d("kestrel removeAdsSplashView()")
        mPresenter.setBackPressedHold(false)
        App.getInstance().setStatusBarColor(this, Color.WHITE)
        val adsSplash = adsSplashLayout ?: return
        val decorView = window.decorView as FrameLayout
        decorView.removeView(adsSplash.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Inflates the splash and adds it over the content through the decor view. The fade-in runs
     * only on API level S and above.
     */
    private fun showSplashView() {
        val splash = ViewSplashBinding.inflate(layoutInflater)
        splashLayout = splash
        val decorView = window.decorView as FrameLayout
        decorView.addView(splash.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
            splash.root.startAnimation(fadeInAnimation)
        }
    }

    /**
     * Shows the cached image only when an intro URL is stored and cacheDir/intro_image.jpg exists;
     * otherwise nothing changes. A scheduled fade-out on the main thread hides it again. A load
     * exception is logged and leaves the view as it was.
     */
    private fun setIntroImage() {
        DevLog.v("setIntroImage()")
        if (preferences.introImageUrl.isNotEmpty()) {
            val fileFullPath = App.getInstance().cacheDir.absolutePath + "/intro_image.jpg"
            DevLog.v("setIntroImage() fileFullPath : $fileFullPath")
            val file = File(fileFullPath)
            if (file.exists()) {
                DevLog.v("$fileFullPath exists")
                try {
                    Glide.with(this).load(file).into(binding.mIntroImageView)
                    binding.mIntroImageView.visibility = View.VISIBLE
                    // 2초간 노출 후 페이드아웃
                    Completable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { fadeOutIntroImage() }
                } catch (e: Exception) {
                    DevLog.printStackTrace(e)
                }
            } else {
                DevLog.v("$fileFullPath not exists")
            }
        }
    }

    /**
     * ViewModel 설정
     */
    private fun subscribeViewModel() {
        // Each stream is added to compositeDisposable. The presenter turns the scrap and
        // favorite-company responses into a push flag, which then continues the push button
        // process.
        compositeDisposable += mainViewModel.errorState
            .subscribe { handleErrorState(it) }

        compositeDisposable += mainViewModel.myScrapResponse
            .subscribe {
                DevLog.d("MainPresenter checkPushButtonField() >> myScrapResponse onSuccess() >> $it")
                val push = mPresenter.handleMyScrapResponse(it)
                mPresenter.postPushButtonProcess(push)
            }

        compositeDisposable += mainViewModel.myFavorCompanyResponse
            .subscribe {
                DevLog.d("MainPresenter checkPushButtonField() >> myFavorCompanyResponse onSuccess() >> $it")
                val push = mPresenter.handleMyFavorCompanyResponse(it)
                mPresenter.postPushButtonProcess(push)
            }

        // A successful push receive status shows the server message and continues the push process
        // with true. The failure path in handleErrorState does the same.
        compositeDisposable += mainViewModel.postPushReceiveStatus
            .subscribe {
                Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                mPresenter.postPushButtonProcess(true)
            }

        // Shows the result toast, closes the stored network error dialog and finishes every
        // activity, whether sending succeeded or not.
        compositeDisposable += mainViewModel.postSlackMessageSuccess
            .subscribe {
                if (it) {
                    Toast.makeText(this, "전송에 성공했습니다.", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, "전송에 실패했습니다.", Toast.LENGTH_SHORT).show()
                }
                mNetworkErrorDialog?.dismiss()
                ActivityManagement.finishAllActivity()
            }

        // Each emission is a pair of an InitialState and optional intro data; the state picks the
        // step and the data supplies its URLs and day count.
        compositeDisposable += mainViewModel.appInitializeInfoResponseModel
            .subscribe {
                when (it.first) {

                    // The tutorial and the push consent screen are started back to back, both as
                    // new activities over this one.
                    MainViewModel.InitialState.Tutorial -> {
                        showTutorialActivity()
                        showPushAgreeDialog()
                    }

                    MainViewModel.InitialState.ImageDownload -> {
                        // Without a download URL the emission is skipped.
                        val downloadUrl = it.second?.downloadUrl ?: return@subscribe
                        introImageDownload(downloadUrl)
                    }

                    MainViewModel.InitialState.ShowEventWebview -> {
                        // Missing event data falls back to an empty URL and 0 block days.
                        val eventUrl = it.second?.eventUrl.orEmpty()
                        val eventBlockDays = it.second?.eventBlockDays ?: 0
                        showEventWebView(eventUrl, eventBlockDays)
                    }

                    MainViewModel.InitialState.FirstWebLoad -> {
                        // Marks intro data as loaded, which onHotStart requires. It then finishes
                        // the device-info event on the bus and loads the first page.
                        mPresenter.setIsIntroDataSuccess(true)
                        RxEventBus.eventFinished(REQUEST_SET_DEVICE_INFO_AND_INTRO_DATA)

                        // First web load
                        mPresenter.firstWebLoad()
                    }

                    MainViewModel.InitialState.PushAgree -> {
                        showPushAgreeDialog()
                    }

                    MainViewModel.InitialState.RequestAutoLoginWarmStart -> {
                        mPresenter.requestAutoLoginForWarmStart()
                    }

                    MainViewModel.InitialState.NotifyWarmStartFinished -> {
                        // Ends initialization: the presenter's first-load flag is set, the App
                        // flags switch from initializing to initialized, and the app is told the
                        // warm start finished.
                        mPresenter.setIsFirstLoaded(true)
                        App.isInitializing = false
                        App.hasInitialized = true
                        App.getInstance().notifyWarmStartFinished()
                    }

                    else -> {
                    }
                }
            }
    }

    /**
     * The view model receives the cache directory path as the download destination, together with
     * the image URL.
     */
    private fun introImageDownload(url: String) {
        DevLog.v("introImageDownload() url $url")
        mainViewModel.introImageDownload(cacheDir.absolutePath, url)
    }

    /**
     * Both state callbacks only add an analytics event tagged low_memory around the default save
     * and restore.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        DevLog.v("MainActivity onRestoreInstanceState() : $savedInstanceState")
        super.onRestoreInstanceState(savedInstanceState)
        gaFabricAnalytics.sendEvent("dev", "low_memory", "on_restore_state")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        gaFabricAnalytics.sendEvent("dev", "low_memory", "on_save_state")
        super.onSaveInstanceState(outState)
    }

    /**
     * The default menu is built first and then the fragment adds its items. The web view is
     * registered for context menus in setWebView.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        webViewFragment.onCreateContextMenu(menu, v, menuInfo)
    }

    /**
     * Clears the initializing flag and the first-load state, then tears down the presenter, the
     * event bus subscription and the exit ad popup before super.onDestroy.
     */
    override fun onDestroy() {
        DevLog.d("MainActivity onDestroy")
        App.isInitializing = false
        mPresenter.setIsFirstLoaded(false)
        mPresenter.onDestroy()
        eventReceiver?.dispose()

        exitAdsPopup.cleanup()

        super.onDestroy()
    }

    /**
     * With an intent, the fragment is rebuilt as a forced new instance and the intent is routed to
     * the presenter. Without one, warm start tracing begins and the presenter runs its warm start
     * process.
     */
    override fun onWarmStart(newIntent: Intent?) {
        DevLog.i("onWarmStart() : $newIntent")
        if (null != newIntent) {
            initViews(true)
            mPresenter.onNewIntent(newIntent)
        } else {
            App.getInstance().startWarmStartTraceing()
            mPresenter.warmStartProcess()
        }
    }

    /**
     * The hot start process runs only after initialization completed and intro data loaded; a new
     * intent is routed to the presenter either way.
     */
    override fun onHotStart(newIntent: Intent?) {
        DevLog.i("onHotStart() : $newIntent")

        if (App.hasInitialized) {
            if(mPresenter.isIntroDataSuccess){
                mPresenter.hotStartProcess()
            }
        }
        if (null != newIntent) {
            mPresenter.onNewIntent(newIntent)
        }
    }

    override fun onWarmStartFinished() {
        webViewFragment.onWarmStartFinished()
    }

    /**
     * Returns an empty string when the fragment was never created, or when it has no web view or
     * no URL.
     */
    override fun currentUrl(): String {
        if (!::webViewFragment.isInitialized) {
            return ""
        }
        return webViewFragment.getWebView()?.url ?: ""
    }

    /**
     * Sets the status bar to the splash background color before the first page starts loading.
     */
    override fun firstWebLoad(url: String) {
        DevLog.i("first_web_load = $url")
        appStatusLogger.setStatus("firstWebLoad $url")

        val statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.splash_background_color)
        App.getInstance().setStatusBarColor(this, statusBarColor)
        loadUrl(url)
    }

    override fun loadUrl(url: String) {
        DevLog.v("MainActivity loadUrl()")
        webViewFragment.loadUrl(url)
    }

    override fun setIsUploading(isUploading: Boolean) {
        this.isUploading = isUploading
    }

    /**
     * Asks a system crop activity to crop the picked image at a 100:140 aspect into a new file
     * under externalCacheDir. The file is named "<current millis>_profile", plus the source
     * extension when one is found, for example "<millis>_profile.jpg". The output URI comes from
     * the app's FileProvider, and every package that can handle the crop intent is granted read
     * and write access to it.
     */
    override fun requestPhotoEdit(uri: Uri, requestCode: Int) {
        DevLog.d("MainActivity requestPhotoEdit >> $uri")

        val fileName = System.currentTimeMillis().toString() + "_profile"
        val extension = App.getInstance().getFileExtensionFromContentUri(uri)
        val finalFileName = if (extension.isNotEmpty()) "$fileName.$extension" else fileName
        val croppedImageFile = File(externalCacheDir, finalFileName)
        val outputFileUri = FileProvider.getUriForFile(
            this,
            "$packageName.fileprovider",
            croppedImageFile
        )
        DevLog.d("MainActivity requestPhotoEdit >> outputFileUri : $outputFileUri")

        val intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(uri, "image/*")
            putExtra("aspectX", 100)
            putExtra("aspectY", 140)
            putExtra("crop", true)
            putExtra("output", outputFileUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        }

        // queryIntentActivities both decides whether any crop app exists and lists the packages
        // that receive the URI permission.
        val canHandleCropActivity = packageManager.queryIntentActivities(intent, 0).also {
            DevLog.d("MainActivity requestPhotoEdit >> list.count() : ${it.count()}")
            it.forEach { res ->
                res?.activityInfo?.packageName?.let { packageName ->
                    grantUriPermission(
                        packageName, outputFileUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                }
            }
        }.isNotEmpty()
        if (canHandleCropActivity) {
            startActivityForResult(intent, requestCode)
        } else {
            // 크롭 앱이 없으면 원본을 바로 업로드한다
            val p = when(requestCode) {
                // Only the resume and community profile request codes map to an upload path; with
                // no crop app, any other code leads to nothing.
                RequestCode.REQUEST_RESUME_PHOTO_EDIT -> WebViewFragment.PhotoUploadPath.Resume
                RequestCode.REQUEST_PROFILE_PHOTO_EDIT -> WebViewFragment.PhotoUploadPath.CommunityProfile
                else -> null
            }

            p?.let {
                uploadPhoto(uri, it)
            }
        }
    }

    /**
     * Publishes the fragment's web view on webView and hands it to the presenter. It also turns on
     * cookies, including third-party cookies, and registers the view for context menus. If the
     * fragment has no web view, webView becomes null and none of the setup runs.
     */
    override fun setWebView() {
        DevLog.v("MainActivity setWebView()")

        webView = webViewFragment.getWebView()?.apply {
            mPresenter.setWebView(this)
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            registerForContextMenu(this)
        }
    }

    /**
     * Results reach the presenter after the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back presses go entirely to the presenter; removeAdsSplashView releases its back-press hold.
     */
    override fun onBackPressed() {
        mPresenter.onBackPressed()
    }

    /**
     * Only the first finished load after startInit stops the trace. A finish that comes before the
     * trace exists is ignored and does not set loadFinished.
     */
    override fun onLoadFinish() {
        DevLog.i("MainActivity onLoadFinish")

        if (firstLoadTrace != null) {
            if (!loadFinished) {
                loadFinished = true
                firstLoadTrace?.stop()
            }
        }
    }

    /**
     * When the current page is under the exam apply preview path of the web base URL, the page's
     * resumeApp() script is called as the activity pauses.
     */
    override fun onPause() {
        super.onPause()
        webView?.let {
            if (null != it.url && it.url!!.contains("${appConst.WEB_BASE_URL}/preview/exam/apply")) {
                webView?.loadUrl("javascript:resumeApp()")
            }
        }
    }

    /**
     * Only the foreground MainActivity reports. The message records the URL and memory in
     * megabytes (bytes / 1024 / 1024, so 4294967296 bytes is 4096 MB). It also records the
     * available share as a percentage (1024 of 4096 MB gives 25.0) and the web view activity stack
     * size. didCrash and rendererPriorityAtExit exist only from API 26 and are null below it.
     * After logging, recovery is handed to App.
     */
    override fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?) {
        if (ActivityManagement.getForegroundActivity() != this) {
            return
        }
        val url = broken.url
        val (totalMem, availMem) = OsUtil.getAvailableMemory(this).run {
            totalMem / 1024 / 1024 to availMem / 1024 / 1024
        }
        val activityStackSize = ActivityManagement.getWebViewActivityStackSize()
        val didCrash: Boolean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) detail?.didCrash() else null
        val rendererPriorityAtExit: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) detail?.rendererPriorityAtExit() else null
        val msg = "웹뷰 렌더링 프로세스 중단 << url : $url, mem : $availMem/${totalMem}MB(${
            availMem / totalMem.toFloat() * 100
        }%), activityStackSize : $activityStackSize, didCrash : $didCrash, rendererPriorityAtExit : $rendererPriorityAtExit"
        DevLog.printStackTrace(SriRenderProcessGoneException(msg))
        DevLog.i("MainActivity onRenderProcessGone() $msg")

        App.getInstance().rendererRecoverProcess()
    }

    /**
     * The recovery itself is carried out by the fragment.
     */
    override fun rendererRecoverProcess() {
        webViewFragment.rendererRecoverProcess()
    }

    /**
     * Clearing this flag re-enables openLoginActivity and openLoginActivityForInit, which refuse
     * to start LoginActivity while it is set.
     */
    override fun onResume() {
        super.onResume()
        preferences.isLoginActivityCreated = false
    }

    /**
     * AppIndexing
     */
    override fun onStart() {
        super.onStart()

        DevLog.i("onStart()")
        mPresenter.onStart()
        // Starts App Indexing view actions for every mapped page; onStop ends them.
        updateAppIndexing(true)

    }

    override fun onStop() {
        DevLog.d("MainActivity onStop")
        mPresenter.onStop()
        updateAppIndexing(false)
        super.onStop()
    }

    /**
     * Focuses the web view, then clicks the page element with id q through the page's $ function.
     * Finally it asks the input method to show the soft keyboard for the web view.
     */
    private fun focusSearchInput(activity: MainActivity) {
        activity.webViewFragment.getWebView()?.requestFocus(View.FOCUS_DOWN)
        activity.webViewFragment.loadUrl("javascript:(function(){\$(\'#q\').click(); })();")
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.webViewFragment.getWebView(), InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Waits one second on the main looper before focusing the search input; any exception while
     * posting is swallowed.
     */
    override fun readyToSearch(){
        try{
            Handler(mainLooper).postDelayed({
                focusSearchInput(this@MainActivity)
            }, 1000)
        }catch (e:Exception){
        }
    }

    /**
     * Shows the dim layer once. The empty click listener makes it clickable, so taps are consumed
     * instead of reaching the web view below.
     */
    override fun showWait() {
        if (binding.mDimLayout.visibility != View.VISIBLE) {
            binding.apply {
                mDimLayout.visibility = View.VISIBLE
                mDimLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) { /* Nothing... */
                    }
                })
            }
        }
    }

    /**
     * Always starts the splash fade-out. The dim layer is hidden only when it is visible and no
     * upload is in progress, and its click listener is removed with it.
     */
    override fun removeWait() {
        dismissLoadingLayout()
        if (binding.mDimLayout.visibility == View.VISIBLE) {
            if (!isUploading) {
                binding.apply {
                    mDimLayout.visibility = View.GONE
                    mDimLayout.setOnClickListener(null)
                }
            }
        }
    }

    override fun activityFinish() {
        finish()
    }

    override fun reloadUrl() {
        DevLog.v("MainActivity reloadUrl()")
        webView?.reload()
    }

    override fun requestFocusLoadUrl(url: String) {
        DevLog.v("MainActivity requestFocusLoadUrl()")
        webViewFragment.getWebView()?.requestFocus(View.FOCUS_DOWN)
        webViewFragment.loadUrl(url)
    }

    /**
     * The clear-task and new-task flags start the given intent in a fresh task with the old stack
     * removed; this activity finishes before the start.
     */
    override fun restartActivity(intent:Intent){
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        finish()
        startActivity(intent)
    }

    /**
     * The dialog is attached to whichever activity is in the foreground, which may not be this
     * one; nothing is shown when there is none.
     */
    override fun showUpdateDialog(response: UpdateResponseModel, listener: UpdateDialog.OnDialogClickListener) {
        try {
            appStatusLogger.setStatus("dialog")
    
            ActivityManagement.getForegroundActivity()?.let {
                UpdateDialog(it, response, listener).show()
            }
        } catch (e: Exception) {
            // 시작화면 처리시점에 에러라면 네트워크 문제로 판단
            if (App.isInitializing) {
                showNetworkErrorExitDialog(SriNetworkExceptionCauseWrapper("", e))
            }
        }
    }

    /**
     * The event page opens in WebViewActivity with transition "event" and the block-day count; its
     * result returns under REQUEST_WEBVIEW_ACTIVITY.
     */
    override fun showEventWebView(eventUrl: String, eventBlockDays: Int) {
        val intent = Intent(this@MainActivity, WebViewActivity::class.java)
        intent.putExtra("transition", "event")
        intent.putExtra("url", eventUrl)
        intent.putExtra("eventBlockDay", eventBlockDays)
        startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
    }

    /**
     * Shows the permission guide. On confirmation it records that the guide was seen and requests
     * phone state and notification permissions. doOnEvent fires on both success and error, so
     * startInit runs once the request ends, whatever the user chose.
     */
    override fun showPermissionGuideDialogAndStartInit() {
        appStatusLogger.setStatus("showPermissionGuideDialog")
        appStatusLogger.setStatus("dialog")
        PermissionCheckDialog(this, object : PermissionCheckDialog.OnPermissionCheckDialogListener {
            override fun onPermissionOK(dialog: PermissionCheckDialog) {
                dialog.dismiss()

                preferences.permissionCheckView = true

                TedPermission.create()
                    .setDeniedMessage("권한 비허용시 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 잡링크 앱을 찾아 권한을 허용해 주세요")
                    .setPermissions(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.POST_NOTIFICATIONS)
                    .request()
                    .doOnEvent { _, _ -> startInit() }
                    .subscribe()
            }
        }).show()
    }

    /**
     * Blocking dialog for a missing system WebView. "종료" finishes every activity. "설정" opens the
     * WebView store listing and then also finishes every activity, so either choice ends the app.
     */
    private fun showWebViewUninstalledDialog(context: Context) {
        DevLog.i("MainActivity showWebViewUninstalledDialog()")
        val d = TwoButtonDialog(
            context,
            null,
            "시스템 웹뷰를 사용할 수 없습니다. 사용설정 후 다시 시도바랍니다.",
            "종료",
            fun (dialog: TwoButtonDialog) {
                dialog.dismiss()
                ActivityManagement.finishAllActivity()
            },
            "설정",
            fun (dialog: TwoButtonDialog) {
                dialog.dismiss() // call before startActivity

                Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("market://details?id=com.google.android.webview"))
                .also {
                    startActivity(it)
                }

                ActivityManagement.finishAllActivity()
            },
            false
        )
        d.create()
        d.show()
    }

    /**
     * Same shape as the uninstalled dialog, but the second button opens the store page of the
     * WebView package that is actually installed.
     */
    private fun showWebViewVersionTooLowDialog(context: Context, packageName: String) {
        DevLog.i("MainActivity showWebViewVersionTooLowDialog() << packageName : $packageName")
        val d = TwoButtonDialog(
            context,
            null,
            "시스템 웹뷰의 버전이 너무 낮습니다. 업데이트 후 다시 시도바랍니다.",
            "종료",
            fun (dialog: TwoButtonDialog) {
                dialog.dismiss()
                ActivityManagement.finishAllActivity()
            },
            "업데이트",
            fun (dialog: TwoButtonDialog) {
                dialog.dismiss()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                ActivityManagement.finishAllActivity()
            },
            false
        )
        d.create()
        d.show()
    }

    /**
     * Push consent is asked in a separate activity; appStatusLogger records that a dialog is up.
     */
    override fun showPushAgreeDialog() {
        appStatusLogger.setStatus("dialog")
        val intent = Intent(this, PushAgreeGuideDialogActivity::class.java)
        startActivity(intent)
    }

    override fun showTutorialActivity() {
        (Intent(this, TutorialActivity::class.java)).also {
            startActivityForResult(it, RequestCode.REQUEST_TUTORIAL_ACTIVITY)
        }
    }

    /**
     * With checkAutoLogin and auto login both on, the fragment retries login instead of opening a
     * screen, and each retry increments and reports the session reconnect count. Otherwise
     * LoginActivity opens at most once until onResume clears the created flag. It carries the
     * target URL, start type, auto-login flag and referrer, plus isMain when the current page is
     * the root path of the checked host.
     */
    override fun openLoginActivity(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String) {
        DevLog.d("MainActivity openLoginActivity()")
        // 자동로그인 요청
        if (checkAutoLogin && preferences.autoLogin) {
            webViewFragment.requestAutoLogin(true, true)
            App.sessionReconnectCount += 1
            gaFabricAnalytics.sendEvent("dev", "session_reconnect", App.sessionReconnectCount)
        } else {
            if (preferences.isLoginActivityCreated) {
                return
            }
            preferences.isLoginActivityCreated = true
            val intent = Intent(this, LoginActivity::class.java)

            // 현재 페이지가 메인이면 로그인 화면에 알린다
            try {
                // A URL that fails to parse is only printed; the login screen still opens, without
                // isMain.
                webView?.url?.let { URL(it) }?.let {
                    val domain = it.host
                    val urlPath = it.path
                    if (domain.contains(".jobportal.example")) {
                        if (urlPath.isEmpty() || urlPath == "/") {
                            intent.putExtra("isMain", true)
                        }
                    }
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }

            intent.putExtra("url", url)
            intent.putExtra("start", loginType)
            intent.putExtra("checkAutoLogin", checkAutoLogin)
            intent.putExtra("referrer", referrer)
            startActivityForResult(intent, RequestCode.REQUEST_LOGIN_ACTIVITY)
        }
    }

    /**
     * Same single-instance guard as openLoginActivity, but with no auto-login branch; the alert
     * text is passed only when present.
     */
    override fun openLoginActivityForInit(
        url: String,
        loginType: String,
        checkAutoLogin: Boolean,
        alertMsg: String?
    ) {
        DevLog.d("MainActivity openLoginActivityForInit()")
        if (preferences.isLoginActivityCreated) {
            return
        }
        preferences.isLoginActivityCreated = true

        val intent = Intent(this, LoginActivity::class.java)

        intent.putExtra("url", url)
        intent.putExtra("start", loginType)
        if (alertMsg != null) {
            intent.putExtra("alert", alertMsg)
        }
        intent.putExtra("checkAutoLogin", checkAutoLogin)

        startActivityForResult(intent, RequestCode.REQUEST_LOGIN_ACTIVITY)
    }

    /**
     * The result returns under REQUEST_WEBVIEW_ACTIVITY, the same code the event page uses.
     */
    override fun openWebViewActivity(url: String, type: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("transition", type)
        startActivityForResult(intent, RequestCode.REQUEST_WEBVIEW_ACTIVITY)
    }

    /**
     * Classifies the failure by the current network state. A null state gives
     * NetworkCheckerNotInitialized, None gives a disconnected exception, and any other state gives
     * a network exception carrying the cached cause. The exception is logged, and an analytics
     * event records the network state, SIM operator and failing API URL, each "unknown" when
     * absent.
     */
    override fun logNetworkError(exceptionCache: SriNetworkExceptionCauseWrapper?) {
        DevLog.d("MainActivity logNetworkError()")
        val currentNetworkState = networkStateChecker.getCurrentNetworkState()
        val e: RuntimeException = when(currentNetworkState) {
            null -> NetworkCheckerNotInitialized("NetworkStateCheker is null")
            NetworkStateChecker.NetworkState.None -> SriNetworkDisconnectedException("네트워크 연결 없음")
            else -> SriNetworkException("네트워크 연결되어 있으나 이슈 발생", exceptionCache?.cause)
        }
        DevLog.printStackTrace(e)

        val extr = exceptionCache?.let { it.url } ?: "unknown"
        val netStat = currentNetworkState?.name ?: "unknown"
        gaFabricAnalytics.flurryLogEvent(
            "android_sri_network_exception",
            Pair("network", netStat),
            Pair("simOperator", networkStateChecker.getSimOperatorName() ?: "unknown"),
            Pair("api", extr)
        )
    }

    /**
     * Logs exactly as logNetworkError does, and also tells the dialog whether a connection exists
     * (false for a null or None state). The dialog goes on the foreground activity and is stored
     * in mNetworkErrorDialog. The bus event for this dialog is finished even when there is no
     * foreground activity.
     */
    private fun showNetworkErrorExitDialog(
        exceptionCache: SriNetworkExceptionCauseWrapper?,
        justLog: Boolean = false,
    ) {
        DevLog.d("MainActivity showNetworkErrorExitDialog()")
        val currentNetworkState = networkStateChecker.getCurrentNetworkState()
        val isNetworkConnected: Boolean
        val e: RuntimeException = when (currentNetworkState) {
            null -> {
                isNetworkConnected = false
                NetworkCheckerNotInitialized("NetworkStateCheker is null")
            }

            NetworkStateChecker.NetworkState.None -> {
                isNetworkConnected = false
                SriNetworkDisconnectedException("네트워크 연결 없음")
            }

            else -> {
                isNetworkConnected = true
                SriNetworkException("네트워크 연결되어 있으나 이슈 발생", exceptionCache?.cause)
            }
        }
        DevLog.printStackTrace(e)

        val extr = exceptionCache?.let { it.url } ?: "unknown"
        val netStat = currentNetworkState?.name ?: "unknown"
        gaFabricAnalytics.flurryLogEvent(
            "android_sri_network_exception",
            Pair("network", netStat),
            Pair("simOperator", networkStateChecker.getSimOperatorName() ?: "unknown"),
            Pair("api", extr)
        )

        ActivityManagement.getForegroundActivity()?.let {
            val listener = DialogInterface.OnClickListener { dialog, which ->
                when(which) {
                    // The positive button closes the app by finishing every activity.
                    AlertDialog.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                        ActivityManagement.finishAllActivity()
                    }
                    // This branch finishes every activity only after the public IP lookup calls
                    // back.
                    1 -> {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = sdf.format(System.currentTimeMillis())
                        val scene = when {
                            exceptionCache?.scene == "default" -> "main"
                            exceptionCache != null -> exceptionCache.scene ?: ""
                            else -> ""
                        }
                        NetworkUtils.getPublicIpAddress {
                            dialog.dismiss()
                            ActivityManagement.finishAllActivity()
                        }
                    }
                }
            }

            // Overwrites any previously stored dialog reference.
            mNetworkErrorDialog = NetworkErrorDialog(it, isNetworkConnected, listener)
            mNetworkErrorDialog?.show()
        }

        RxEventBus.eventFinished("showNetworkErrorExitDialog")
    }

    /**
     * Applies the splash background color to the status bar, as firstWebLoad does.
     */
    override fun setStatusBarColor(url: String) {
        val statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.splash_background_color)
        App.getInstance().setStatusBarColor(this, statusBarColor)
    }

    /**
     * Both upload methods hand the content URI to the fragment, which reads the file from it.
     */
    override fun uploadAttachFile(uri: Uri) {
        webViewFragment.getAttachFileFromUri(uri)
    }

    override fun uploadPhoto(uri: Uri, uploadPath: WebViewFragment.PhotoUploadPath) {
        webViewFragment.getPhotoFileFromUri(uri, uploadPath)
    }

    /**
     * 핫스타트 등 특정 케이스의 실행을 위해 location과 같이 콜백과 함께 실행 되어야하는 동작을 별도 처리한다.
     * @param afterColdStartIntent
     */
    override fun setAfterColdStartIntent(afterColdStartIntent: AfterColdStartIntent) {
        this.afterColdStartIntent = afterColdStartIntent
    }

    /**
     * Every branch clears the pending intent, so it is started or rejected at most once. The
     * checks run in order. Intents needing no login start immediately. Otherwise a logged-out user
     * gets a toast. P and C then require userType "p" or "c". MENTORING and FOSTINY require "p"
     * and start for a result with their own request codes. Any other NeedLogin value is dropped.
     */
    override fun executeAfterColdStartIntent() {
        afterColdStartIntent?.let { afterIntent ->
            if (afterIntent.needLogin == AfterColdStartIntent.NeedLogin.None) {
                startActivity(afterIntent.intent)
                afterColdStartIntent = null
            } else if (!preferences.login) { // 로그인이 안되어 있으면 안됌
                showToastCenter("로그인이 필요한 서비스입니다.")
                afterColdStartIntent = null
            } else if (afterIntent.needLogin == AfterColdStartIntent.NeedLogin.P) { // 개인회원 로그인
                if (preferences.userType == "p") {
                    startActivity(afterIntent.intent)
                    afterColdStartIntent = null
                } else {
                    showToastCenter("개인회원 로그인이 필요한 서비스입니다.")
                    afterColdStartIntent = null
                }
            } else if (afterIntent.needLogin == AfterColdStartIntent.NeedLogin.C) { // 기업회원 로그인
                if (preferences.userType == "c") {
                    startActivity(afterIntent.intent)
                    afterColdStartIntent = null
                } else {
                    showToastCenter("기업회원 로그인이 필요한 서비스입니다.")
                    afterColdStartIntent = null
                }
            }
            else if (afterIntent.needLogin == AfterColdStartIntent.NeedLogin.MENTORING) { // 멘토링
                if (preferences.userType == "p") {
                    startActivityForResult(afterIntent.intent, RequestCode.REQUEST_MENTORING_SERVICE_ACTIVITY)
                    afterColdStartIntent = null
                } else {
                    showToastCenter("개인회원 로그인이 필요한 서비스입니다.")
                    afterColdStartIntent = null
                }
            }

            else {
                DevLog.d("executeAfterColdStartIntent")
                if (afterIntent.needLogin == AfterColdStartIntent.NeedLogin.FOSTINY) { // Fostiny
                    DevLog.d("executeAfterColdStartIntent fostiny")
                    if (preferences.userType == "p") {
                        DevLog.d("executeAfterColdStartIntent fostiny22")
                        startActivityForResult(afterIntent.intent, RequestCode.REQUEST_FOSTINY_SERVICE_ACTIVITY)
                        afterColdStartIntent = null
                    } else {
                        showToastCenter("개인회원 로그인이 필요한 서비스입니다.")
                        afterColdStartIntent = null
                    }
                } else {
                    afterColdStartIntent = null
                }
            }
        }
    }

    /**
     * Acts only while the splash is visible, so repeated calls from removeWait do not restart the
     * fade. The view is set to GONE as soon as the animation starts.
     */
    override fun dismissLoadingLayout() {
        splashLayout?.let { splashBinding ->
            if (splashBinding.root.visibility == View.VISIBLE) {
                val fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
                fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {
                        splashBinding.root.visibility = View.GONE
                    }

                    override fun onAnimationEnd(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                })
                splashBinding.root.startAnimation(fadeOutAnimation)
            }
        }
    }

    /**
     * Answers the page's location request; json must hold scriptSuccess and scriptFail. With a
     * provider enabled and fine or coarse permission, the network provider's last known location
     * is tried first, then GPS, and the success script runs with the coordinates. The fail script,
     * with "%@" replaced by 'failed location', runs when providers are off, permission is missing
     * or anything throws.
     */
    private fun callLocationJobSearch(json: String) {
        var failScript: String? = null
        try {
            val jsonObject = JSONObject(json)
            val scriptSuccess = jsonObject.getString("scriptSuccess")
            val scriptFail = jsonObject.getString("scriptFail").replace("%@", "'failed location'")
            failScript = scriptFail
            val scriptDenied = jsonObject.getString("scriptFail").replace("%@", "'denied'")
            val systemService: Any? = getSystemService(Context.LOCATION_SERVICE)
            var lastKnownLocation: Location?
            val locationManager = systemService as LocationManager
            val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (isGpsEnabled || isNetworkEnabled) {
                val fineLocationPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                val coarseLocationPermissionChceck = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                // Either fine or coarse permission must be granted; otherwise the fail script is
                // sent back to the page.
                if (fineLocationPermissionCheck == PackageManager.PERMISSION_GRANTED ||
                    coarseLocationPermissionChceck == PackageManager.PERMISSION_GRANTED
                ) {
                    // The listener ignores updates and is removed right after the last known
                    // locations are read. The update requests use a 60000 ms minimum interval and
                    // a 10 m minimum distance.
                    val locationListener = object : LocationListener {
                        override fun onLocationChanged(location: Location) {}
                    }
                    var location: Location? = null
                    if (isNetworkEnabled) {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 10f, locationListener)
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    }
                    if (location == null && isGpsEnabled) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000, 10f, locationListener)
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    }
                    lastKnownLocation = location
                    locationManager.removeUpdates(locationListener)
                    // Providers are checked again after the reads. With no location at all, the
                    // coordinates fall back to 0.0 and 0.0 and are still sent.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        val latitude = lastKnownLocation?.getLatitude() ?: 0.0
                        val longitude = lastKnownLocation?.getLongitude() ?: 0.0
                        DevLog.d("LocationUtil getLocation >> $latitude / $longitude")
                        var locationObject: JSONObject? = null
                        try {
                            val jsonLocationObject = JSONObject()
                            jsonLocationObject.put("latitude", latitude)
                            jsonLocationObject.put("longitude", longitude)
                            locationObject = jsonLocationObject
                        } catch (jsonException: JSONException) {
                            DevLog.printStackTrace(jsonException)
                            DevLog.v("JavascriptInterface currentLocation === $scriptFail")
                            webView?.post { runScriptFail(scriptFail) }
                        }
                        if (locationObject != null) {
                            val locationScript = locationObject
                            // The first "%@" becomes the latitude and every remaining one the
                            // longitude, so "f(%@,%@)" with 37.5 and 127.0 becomes
                            // "f(37.5,127.0)".
                            val callbackScript = scriptSuccess.replaceFirst("%@".toRegex(), "" + locationScript.getDouble("latitude")).replace("%@", "" + locationScript.getDouble("longitude"))
                            DevLog.d("JavascriptInterface currentLocation() callback script >> $callbackScript")
                            webView?.post { runScript(callbackScript) }
                        } else {
                            return
                        }
                    }
                } else {
                    webView?.post { runScriptFail(scriptFail) }
                }
            } else {
                webView?.post { runScriptFail(scriptFail) }
            }
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
            // failScript is set only after both script fields have parsed, so malformed json sends
            // nothing back to the page.
            failScript?.let { script -> webView?.post { runScriptFail(script) } }
        }
    }

    /**
     * Scripts run by loading a javascript: URL in the current web view; nothing happens while
     * webView is null.
     */
    private fun runScriptFail(scriptFail : String){
        webView?.loadUrl("javascript:" + scriptFail)
    }

    private fun runScript(callbackScript : String){
        webView?.loadUrl("javascript:" + callbackScript)
    }

    /**
     * The denied script is parsed first, so a json without scriptFail is only logged. Coarse and
     * fine location are then requested, and callLocationJobSearch runs when either is granted.
     * When both are denied, a settings dialog appears and the denied script is sent; the same
     * script is sent if the permission request itself errors.
     */
    @SuppressLint("CheckResult")
    override fun locationJobSearch(json: String) {
        try {
            val jsonObject = JSONObject(json)
            val scriptDenied = jsonObject.getString("scriptFail").replace("%@", "'denied'")

            TedPermission.create()
            .setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).request().subscribe({
                // 위치 권한이 허용되었다면
                if(it.isGranted){
                    App.devtoast("위치 권한 허용")
                    callLocationJobSearch(json)
                } else {
                    // Two permissions are requested, so fewer than two denied means at least one
                    // was granted.
                    if(it.deniedPermissions != null && it.deniedPermissions.size < 2){
                        // 거부된 권한이 하나뿐이면 허용으로 처리한다
                        if(it.deniedPermissions.size < 2){
                            App.devtoast("위치 권한 허용")
                            callLocationJobSearch(json)
                        }

                    } else { // 권한이 거절되었다면
                        val activity = this@MainActivity
                        val builder = AlertDialog.Builder(activity)

                        builder.setMessage("권한 비허용시 일부 기능 사용에 제약이 있습니다. 추후 사용을 원하시면 폰 애플리케이션 설정에서 잡링크 앱을 찾아 권한을 허용해 주세요")
                        builder.setNegativeButton("닫기") { dialogInterface, i -> dialogInterface.dismiss() }
                        builder.setPositiveButton("설정") { dialog, which ->
                            activity.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:kr.co.talrera.brandapp")
                                )
                            )
                            dialog.dismiss()
                        }
                        builder.setCancelable(false)
                        builder.show()
                        App.devtoast("위치 권한 비허용")
                        DevLog.v("JavascriptInterface currentLocation === $scriptDenied")
                        webView?.let {
                            it.post { webView?.loadUrl("javascript:" + scriptDenied) }
                        }
                    }
                }
            }, {
                webView?.let {
                    it.post { webView?.loadUrl("javascript:" + scriptDenied) }
                }
            })

        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }
    }

    /**
     * RxEventBus 설정
     */
    private fun subscribeEventBus() {
        // Dispatches string events to presenter requests; null and unknown names are ignored, and
        // stream errors are only printed. The network error event consumes App's cached cause and
        // then clears it, so the next error starts with no cause.
        DevLog.i("MainActivity setEventBus()")

        if (null != eventReceiver) {
            // 혹시나 중복으로 설정됨을 방지
            return
        }

        eventReceiver = RxEventBus.getEvents().subscribe({
            it ?: return@subscribe
            when (it) {
                "showNetworkErrorExitDialog" -> {
                    showNetworkErrorExitDialog(App.getInstance().sriNetworkExceptionCauseCache)
                    App.getInstance().sriNetworkExceptionCauseCache = null
                }
                REQUEST_SET_DEVICE_INFO_AND_INTRO_DATA -> {
                    mPresenter.requestSetDeviceInfoAndIntroData()
                }
                REQUEST_AUTO_LOGIN -> {
                    mPresenter.requestAutoLogin()
                }
                "requestAutoLoginOnForeground" -> {
                    mPresenter.requestAutoLoginOnForeground()
                }
                REQUEST_UPDATE_FOR_START_APP -> {
                    mPresenter.requestUpdateForStartApp()
                }
            }
        }, { it.printStackTrace() })
    }

    /**
     * Silent Push 수신
     */
    private fun subscribeSilentPush() {
        // Every model from the silent push subject goes to handlePushModel.
        compositeDisposable += RxEventBusSilentPush.getSubject()
            .subscribe {
                handlePushModel(it)
            }
    }

    /**
     * Only the remote logout type is acted on. Finishing the other activities is posted to the
     * main looper and given the mobile main URL. Any exception is swallowed.
     */
    private fun handlePushModel(pushModel: FCMPushModel) {
        DevLog.i("")
        try {
            // 원격 로그아웃 푸시면 로그아웃 후 메인만 남긴다
            if (pushModel.nt == "remote_logout") {
                App.getInstance().logout(this)
                Handler(mainLooper).post {
                    ActivityManagement.finishAllActivityWithoutMain(appConst.URL_MOBILE_MAIN)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The update check is enqueued on the event bus before the presenter requests the FCM instance
     * ID.
     */
    private fun startFcmIntroFlow(){
        RxEventBus.enqueueEvent(REQUEST_UPDATE_FOR_START_APP)
        mPresenter.requestFCMInstanceIDForIntroFlow()
    }

    /**
     * For each title and URL in ACTION_MAP, onStart updates the App Indexing entry and starts a
     * view action, and onStop ends that view action. The success and failure listeners are bound
     * to this activity and do nothing.
     */
    private fun updateAppIndexing(isStart: Boolean) {
        GoogleSearchAction.ACTION_MAP.forEach {
            val title = it.key
            val url = it.value
            if (isStart) {
                // The call to add(or update) a note to App Indexing
                FirebaseAppIndex.getInstance(applicationContext).update(
                    Indexable.Builder()
                        .setName(title)
                        .setUrl(url.toString())
                        .build()
                ).addOnSuccessListener(this) { }.addOnFailureListener(this) { }
                FirebaseUserActions.getInstance(applicationContext)
                    .start(Actions.newView(title, url.toString()))
                    .addOnSuccessListener(this) { }.addOnFailureListener(this) { }
            } else {
                FirebaseUserActions.getInstance(applicationContext)
                    .end(Actions.newView(title, url.toString()))
                    .addOnSuccessListener(this) { }.addOnFailureListener(this) { }
            }
        }
    }

    /**
     * Same fade pattern as dismissLoadingLayout: the intro image is set to GONE as the fade-out
     * starts.
     */
    private fun fadeOutIntroImage() {
        val fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.mIntroImageView.visibility = View.GONE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.mIntroImageView.startAnimation(fadeOutAnimation)
    }

    /**
     * Intro image and auto-login failures are ignored here. A push status failure still continues
     * the push process, as a success does. Scrap and favorite-company failures only show a long
     * toast.
     */
    private fun handleErrorState(errorState: MainViewModel.ErrorState) {
        DevLog.i(" >> ${errorState.javaClass.simpleName}")
        when (errorState) {
            is MainViewModel.ErrorState.IntroImageDownloadFailed -> {
            }
            is MainViewModel.ErrorState.AutoLoginFailed -> {
            }
            is MainViewModel.ErrorState.PostPushReceiveStatusFailed -> {
                Toast.makeText(this, errorState.message, Toast.LENGTH_SHORT).show()
                mPresenter.postPushButtonProcess(true)
            }
            is MainViewModel.ErrorState.MyFavorCompanyFailed -> {
                DevLog.d("MainPresenter checkPushButtonField() >> myFavorCompanyResponse onError() >> ${errorState.message}")
                Toast.makeText(this, "관심기업 등록에 실패하였습니다.", Toast.LENGTH_LONG).show()
            }
            is MainViewModel.ErrorState.MyScrapFailed -> {
                DevLog.d("MainPresenter checkPushButtonField() >> myScrapResponse onError() >> ${errorState.message}")
                Toast.makeText(this, "스크랩에 실패하였습니다.", Toast.LENGTH_LONG).show()
            }
            else -> {
            }
        }
    }
}
