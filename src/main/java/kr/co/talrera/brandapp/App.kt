/*
 * Acts as the process-wide Application object. On creation it runs the injected initializer,
 * writes startup facts to the action log and Crashlytics, initializes the Kakao SDK, registers
 * activity lifecycle callbacks and schedules a notification-center config worker. The companion
 * holds the singleton assigned in init, plus shared flags such as isInitializing, and offers toast
 * helpers that all go through that instance's application context. Instance methods wrap the
 * logout, service-check and log-upload use cases, whose Rx subscriptions collect in one
 * CompositeDisposable, and forward analytics calls to injected wrappers. requestServiceCheck
 * either raises a network-error event or builds a server-check dialog that is shown shortly
 * afterward on the foreground activity.
 */
package kr.co.talrera.brandapp

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.multidex.MultiDex
import androidx.webkit.WebViewCompat

import com.amplitude.api.Identify
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.kakao.sdk.common.KakaoSdk
import com.obleria.sdk.ads.ObleRia

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.crypto.Cipher
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import kr.co.talrera.brandapp.common.extension.notificationManager
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.common.work.WorkManager
import kr.co.talrera.brandapp.domain.repository.messenger.MessageLocalRepository
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase
import kr.co.talrera.brandapp.domain.usecase.service.sendlog.SendLogUseCase
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase
import kr.co.talrera.brandapp.libraries.framework.airbridge.AirbridgeWrapper
import kr.co.talrera.brandapp.libraries.framework.amplitude.AmplitudeWrapper
import kr.co.talrera.brandapp.libraries.framework.base.app.AppConfig
import kr.co.talrera.brandapp.libraries.framework.base.app.AppInitializer
import kr.co.talrera.brandapp.libraries.framework.braze.BrazeWrapper
import kr.co.talrera.brandapp.libraries.framework.error.SriNetworkExceptionCauseWrapper
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.network.ServiceChecker
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.LogExtraModel
import kr.co.talrera.brandapp.models.remote.request.LogoutRequestModel
import kr.co.talrera.brandapp.models.remote.request.SendLogRequestModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import kr.co.talrera.brandapp.network.LoginSessionController
import kr.co.talrera.brandapp.network.NetworkStateChecker
import kr.co.talrera.brandapp.reactivex.RxEventBus
import kr.co.talrera.brandapp.ui.dialog.UpdateDialog
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.util.AppStatusLogger
import kr.co.talrera.brandapp.util.Device
import kr.co.talrera.brandapp.util.SentryLog

import org.json.JSONObject

/**
 * The generic argument ties the Hilt-generated base class to BaseAppConfig, the type that
 * appConfig() returns.
 */
@HiltAndroidApp
class App : Hilt_App<BaseAppConfig>(), ServiceChecker {

    companion object {
        /**
         * Assigned in the init block, so it is set from construction onward, before
         * attachBaseContext and onCreate; reading it before the App exists throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        // Kotlin callers use App.getInstance(); the JVM name keeps clear of the property's getter.
        @JvmName("getInstanceOf")
        fun getInstance(): App = instance

        //초기화 중인지 저장하는 변수.
        var isInitializing = false

        //비밀번호 화면이 열려 있는지 여부를 판단.
        var mLockScreenShowed = false

        var sessionReconnectCount = 0
        var hasInitialized = false
        var isLoginProcessing = false

        /**
         * Runs 100 ms after showServerCheckDialog posts it; if serverCheckDialog is null by then,
         * the safe call skips show() and only the log line runs.
         */
        private fun showServerCheckDialogDelayed(app: App) {
            app.serverCheckDialog?.show()
            DevLog.v("App showServerCheckDialog() show()")
        }

        /**
         * Empty messages are skipped so no blank toast appears, and the application context lets
         * this work without any activity.
         */
        fun toast(message: String) {
            if (message.length > 0) {
                Toast.makeText(instance.applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Same as toast(String), but the toast is centered with zero x and y offsets.
         */
        fun toastCenter(message: String) {
            if (message.length > 0) {
                val toast = Toast.makeText(instance.applicationContext, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show()
            }
        }

        /**
         * Unlike the other helpers, this one shows even empty text and always uses LENGTH_LONG.
         * The text is set on tv_toast_message inside the inflated bordered layout, which replaces
         * the toast's own view.
         */
        fun toastCustom(msg: CharSequence) {
            // Inflate the Layout
            val layout =
                (LayoutInflater.from(instance.applicationContext)).inflate(R.layout.view_toast_border, null)
            // Find TextView control
            val tv = layout.findViewById<View>(R.id.tv_toast_message) as TextView
            // Set the Text to show in TextView
            tv.text = msg

            val t = Toast(instance.applicationContext)
            t.duration = Toast.LENGTH_LONG
            t.setGravity(Gravity.CENTER, 0, 0)
            t.view = layout
            t.show()
        }

        fun toastLong(message: String) {
            if (message.length > 0) {
                Toast.makeText(instance.applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }

        /**
         * The resource variants have no empty check, and the string is resolved first, so an
         * invalid resId throws Resources.NotFoundException before any toast is made.
         */
        fun toast(resId: Int) {
            val msg = instance.resources.getString(resId)
            Toast.makeText(instance.applicationContext, msg, Toast.LENGTH_SHORT).show()
        }

        fun toastCenter(resId: Int) {
            val msg = instance.resources.getString(resId)
            val toast = Toast.makeText(instance.applicationContext, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show()
        }

        /**
         * Shows only when the message is non-empty and the debug preference is on. appConfig()
         * builds a new BaseAppConfig on each call, so the preference is read fresh every time.
         */
        fun devtoast(message: String) {
            if (message.length > 0 && instance.appConfig().prefDebugMode()) {
                Toast.makeText(instance.applicationContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Holds the subscriptions from logout, requestServiceCheck and sendLog in one container.
     */
    private var disposables = CompositeDisposable()

    /**
     * Hilt injects these lateinit fields during super.onCreate(), so they can only be used after
     * that call; touching them earlier, for example from init or attachBaseContext, throws.
     */
    @Inject
    lateinit var initializer: AppInitializer

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var notiCenterRepository: NotiCenterRepository

    @Inject
    lateinit var prefDefault: PrefDefault

    @Inject
    lateinit var appStatusLogger: AppStatusLogger

    @Inject
    lateinit var mCipher: Cipher

    @Inject
    lateinit var actionLog: ActionLogger

    @Inject
    lateinit var amplitudeWrapper: AmplitudeWrapper

    @Inject
    lateinit var brazeWrapper: BrazeWrapper

    @Inject
    lateinit var airbridgeWrapper: AirbridgeWrapper

    @Inject
    lateinit var loginSessionController: LoginSessionController

    @Inject
    lateinit var networkStateChecker: NetworkStateChecker

    /**
     * Written by requestServiceCheck just before it enqueues showNetworkErrorExitDialog, so
     * whoever handles that event can read the cause; App itself never clears it.
     */
    var sriNetworkExceptionCauseCache: SriNetworkExceptionCauseWrapper? = null

    /**
     * Kept so that showServerCheckDialog can refuse to open a second dialog while one is already
     * showing.
     */
    private var serverCheckDialog: UpdateDialog? = null

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var serviceCheckUseCase: ServiceCheckUseCase

    @Inject
    lateinit var sendLogUseCase: SendLogUseCase

    @Inject
    lateinit var messageLocalRepository: MessageLocalRepository

    @Inject
    lateinit var sentryLog: SentryLog

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    /**
     * Together with warmStartStopped, this decides isWarmStartTracing: a trace counts only while
     * the reference is non-null and the stopped flag is false.
     */
    private var warmStartTrace: Trace? = null
    private var warmStartStopped = false

    var orgFilePath: String? = null

    var attachTotalSize = 0

    /**
     * At most one pending WebView JS dialog result is held here; jsResultSetting cancels any
     * earlier one before storing a new one.
     */
    var jsResult: JsResult? = null

    /**
     * Runs in the constructor, so the companion's instance is usable as early as possible.
     */
    init {
        instance = this
    }

    //-- 로그를 날리기위한 변수 분리
    var requestModel: SendLogRequestModel = SendLogRequestModel()

    /**
     * Order matters here: super.onCreate() performs Hilt injection, so initializer and every other
     * injected field can only be used after it returns.
     */
    override fun onCreate() {
        super.onCreate()
        initializer.init(this)

        ObleRia.initialize(this)

        DevLog.i("-------------- app_start --------------")
        appStatusLogger.setStatus("app_start")
        actionLog.removeActionOverflow()
        actionLog.log("-------------- app_start --------------")
        // Logs only whether an access token exists, plus the date it last changed, not the token
        // value itself.
        actionLog.log("access_token exists = " + !prefDefault.accessToken.isNullOrEmpty() + " ChangedDate = " + prefDefault.accessTokenChangedDt)
        val token = prefDefault.deviceToken
        // The action log gets the device token only as an MD5 hash produced by OsUtil.
        actionLog.log("device_token hash = " + OsUtil.getMD5Hash(token) + ", ChangedDate = " + prefDefault.deviceTokenChangedDt)

        // Reset on each process start. requestServiceCheck later reads it to choose between the
        // exit-dialog event and a toast, and the server-check dialog's OK button clears it again.
        isInitializing = false

        //Crash 부분 로그 추가
        val webViewName: String
        val webViewVersion: String
        // This can return null, for example when no WebView provider is installed. The name and
        // version then fall back to the literal string "null", as do a null package name or
        // version name.
        val currentWebViewPackage = WebViewCompat.getCurrentWebViewPackage(this)
        if (currentWebViewPackage == null) {
            webViewName = "null"
            webViewVersion = "null"
        } else {
            webViewName = currentWebViewPackage.packageName ?: "null"
            webViewVersion = currentWebViewPackage.versionName ?: "null"
        }

        reportCrashlyticsKeys(webViewName, webViewVersion)

        // 카카오 SDK 초기화 처리
        val kakaoAppKey = getString(R.string.kakao_app_key)
        // The Kakao SDK is initialized with an app key taken from a string resource.
        KakaoSdk.init(this, kakaoAppKey)

        // 액티비티 라이프사이클 관리를 위한 콜백 등록
        registerActivityLifecycleCallbacks(AppLifecycle(this))

        // 알림함 설정(Remote Config) 하루 한 번 갱신
        WorkManager.enqueueUniquePeriodicWork(this, WorkManager.notificationCenterConfigLoadWorker())

        val crashlytics = FirebaseCrashlytics.getInstance()
        // Collection is turned on only after reportCrashlyticsKeys has already set the user id and
        // custom keys.
        crashlytics.setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Sets the Crashlytics user id and custom keys so later crash reports carry device,
     * app-version, OS and WebView details; a null hashed device id becomes an empty string.
     */
    private fun reportCrashlyticsKeys(webViewName: String, webViewVersion: String) {
        val deviceId = Device.getHashId(this, prefDefault) ?: ""
        val crashlytics = FirebaseCrashlytics.getInstance()

        crashlytics.setUserId(deviceId)

        // 기기 상세한 정보
        crashlytics.setCustomKey("deviceId", deviceId)
        crashlytics.setCustomKey("deviceToken", prefDefault.deviceToken)

        //앱 정보
        crashlytics.setCustomKey("consumerKind", "brand")
        crashlytics.setCustomKey("appVersion", OsUtil.getVersionName(this))

        //기기 정보
        crashlytics.setCustomKey("deviceModel", OsUtil.getDeviceModelName())
        crashlytics.setCustomKey("osVersion", OsUtil.getOsVersion())

        //웹뷰 정보
        crashlytics.setCustomKey("webViewName", webViewName)
        crashlytics.setCustomKey("webViewVersion", webViewVersion)
    }

    /**
     * 외부 cache Directory에 저장된 파일을 모두 삭제한다.
     */
    fun cleanExternalCacheDir() {
        // Deletes only the direct children. File.delete fails on non-empty directories, so
        // subfolders that still hold files stay. A null externalCacheDir or a null listFiles
        // result makes the whole call a no-op.
        externalCacheDir?.listFiles()?.forEach {file->
            file?.delete()
        }
    }

    /**
     * 사용자 정보가 바뀌면 갖고있던 DB를 지운다.
     */
    fun deleteAllDBIfLoginUserChanged() {
        // Compares the newest stored notification's memIdx with the saved one and calls deleteAll
        // only when the saved value parses as a Long and differs. Example: saved "12" against a
        // notification memIdx of 7 deletes everything; a saved "" parses to null, so nothing is
        // deleted.
        notiCenterRepository.searchLastNoti()
            .flatMapCompletable {
                val memIdx = prefDefault.memIdx.toLongOrNull()
                if (memIdx != null && it.memIdx != memIdx) {
                    notiCenterRepository.deleteAll()
                } else {
                    Completable.complete()
                }
            }.subscribe()

        // The new scope has a SupervisorJob and no dispatcher, so the work runs on
        // Dispatchers.Default. It is started independently of the Rx chain above and neither waits
        // for nor depends on that chain's result.
        CoroutineScope(SupervisorJob()).launch {
            launch { messageLocalRepository.deleteMessages() }
        }
    }

    /**
     * App only logs the call; the work is done in ActivityManagement.
     */
    fun notifyWarmStartFinished() {
        DevLog.i("App notifyWarmStartFinished()")
        ActivityManagement.notifyWarmStartFinished()
    }

    /**
     * App only logs the call; the recovery itself is done in ActivityManagement.
     */
    fun rendererRecoverProcess() {
        DevLog.i("App rendererRecoverProcess()")
        ActivityManagement.rendererRecoverProcess()
    }

    /**
     * Returns an empty string when contentResolver.getType yields null or the MIME type has no
     * known extension; for example, image/jpeg gives jpg.
     */
    fun getFileExtensionFromContentUri(uri: Uri): String {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(this.contentResolver.getType(uri)) ?: ""
    }

    /**
     * Formats the current date as eight digits, year then month then day, using the device's
     * default locale and time zone.
     */
    fun getToday(): String {
        val DATE_FORMAT = "yyyyMMdd"
        val simpleDateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        return simpleDateFormat.format(Date())
    }

    /**
     * Clears warmStartStopped first, so isWarmStartTracing reports true as soon as the new trace
     * is stored.
     */
    fun startWarmStartTraceing() {
        warmStartStopped = false
        val trace = Firebase.performance.newTrace("warm_start")
        trace.start()
        warmStartTrace = trace
    }

    /**
     * Acts only while a trace is active. The flag is set before stop() and the reference is
     * dropped afterward, so repeated calls do nothing.
     */
    fun stopWarmStartTracing() {
        DevLog.i("App stopWarmStartTrace()")
        if (isWarmStartTracing()) {
            warmStartStopped = true
            warmStartTrace!!.stop()
            warmStartTrace = null
        }
    }

    /**
     * Example: a null trace gives false, a trace with the stopped flag set gives false, and only a
     * stored trace that has not been stopped gives true.
     */
    fun isWarmStartTracing(): Boolean {
        return !(warmStartTrace == null || warmStartStopped)
    }

    /**
     * Cancelling answers the WebView's pending JS dialog, so the page's alert or confirm call no
     * longer waits for a reply; with nothing stored, the method does nothing.
     */
    fun jsResultInitialize() {
        if (jsResult != null) {
            jsResult?.cancel()
            jsResult = null

            DevLog.i("App jsResultInitialize()")
        }
    }

    /**
     * Any earlier result is cancelled before the new one is stored, so at most one is ever
     * pending.
     */
    fun jsResultSetting(result: JsResult) {
        jsResultInitialize()
        jsResult = result
    }

    /**
     * This and the next two methods log under the braze tag and forward to BrazeWrapper with the
     * App as context.
     */
    fun initBraze() {
        DevLog.d("braze", "App initBraze()")
        brazeWrapper.initBraze(this)
    }

    fun getPushAgreeResponseAndInitBraze() {
        DevLog.d("braze", "App getPushAgreeResponseAndInitBraze()")
        brazeWrapper.getPushAgreeResponseAndInitBraze(this)
    }

    fun disableBrazeSDK() {
        DevLog.d("braze", "App disableBrazeSDK()")
        brazeWrapper.disable(this)
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on real devices this log
     * line is not written.
     */
    override fun onTerminate() {
        actionLog.log("app_on_terminate")
        DevLog.i("app_on_terminate")
        super.onTerminate()
    }

    /**
     * MultiDex.install needs the attached base context to load secondary dex files, so it must
     * come after super.attachBaseContext.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onLowMemory() {
        actionLog.log("app_on_low_memory")
        DevLog.i("app_on_low_memory")
        super.onLowMemory()
    }

    /**
     * Local sign-out does not wait for the server: removeUserData and the Braze wipe run right
     * after the request is subscribed, so they happen even when the request fails. Only response
     * code "99" removes chat notifications and refreshes the widget; any other non-null code is
     * just logged, and a null code does nothing.
     */
    @SuppressLint("CheckResult")
    fun logout(context: Context) {
        DevLog.v("logout()")
        val requestModel = LogoutRequestModel().apply {
            consumer_kind = "brand"
            device_id = Device.getHashId(instance, prefDefault)
            device_token = prefDefault.deviceToken
        }

        disposables += logoutUseCase.invoke(requestModel)
            .subscribe({ response ->
                gaFabricAnalytics.sendEvent("dev_api", "auto_login", "success_cd_" + response.cd)
                if (response.cd != null) {
                    if (response.cd == "99") {
                        DevLog.v("loginSessionController logout() success")

                        //채팅 관련 푸시를 제거한다.
                        removeChatNotifications()

                        loginSessionController.refreshWidget(context)
                    } else {
                        DevLog.v("loginSessionController logout() cd=" + response.cd)
                    }
                }
            }, { error ->
                gaFabricAnalytics.sendAPIErrorEvent("auto_login")
                DevLog.v("loginSessionController logout() NetworkError " + error.message)
            })

        loginSessionController.removeUserData()
        brazeWrapper.wipeData(this)
    }

    /**
     * Cancels, by id, every active notification whose group key contains "push:chat"; reading
     * activeNotifications requires API 23 or higher.
     */
    private fun removeChatNotifications() {
        val notificationManager = notificationManager()
        notificationManager.activeNotifications.filter { it.groupKey.contains("push:chat") }.forEach { statusBarNotification ->
            notificationManager.cancel(statusBarNotification.id)
        }
    }

    /**
     * When downFl equals "n", the outcome depends on isInitializing: during startup it stores a
     * cause and enqueues showNetworkErrorExitDialog, otherwise it only shows the fail_to_connect
     * toast. Any other downFl, including null, opens the server-check dialog. A failed call always
     * stores the error and enqueues the exit-dialog event, whatever isInitializing is.
     */
    override fun requestServiceCheck() {
        DevLog.d("App requestServiceCheck()")
        sentryLog.setBreadCrumbScene("service-check")
        disposables += serviceCheckUseCase.invoke()
            .subscribe({ response ->
                gaFabricAnalytics.sendEvent("dev_api", "service_check", "success")
                if (response.downFl == "n") {
                    if (isInitializing) {
                        DevLog.d("App requestServiceCheck() isInitializing true")
                        // The cause is stored before the event is enqueued, so the event's handler
                        // finds it already set.
                        sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper(
                            "service-check",
                            RuntimeException("requestServiceCheck response.downFl == n && isInitializing"),
                            "application"
                        )

                        RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
                    } else {
                        DevLog.d("App requestServiceCheck() isInitializing false")
                        App.toast(R.string.fail_to_connect)
                    }
                } else {
                    DevLog.d("App requestServiceCheck() showServerCheckDialog")
                    // Reuses the update-dialog model with updateType "server", carrying the
                    // maintenance period and the server message.
                    val updateResponseModel = UpdateResponseModel().apply {
                        data.updateType = "server"
                        data.serverCheckDate = response.period
                        msg = response.message
                    }

                    showServerCheckDialog(updateResponseModel)
                }
            }, { error ->
                gaFabricAnalytics.sendAPIErrorEvent("service_check")
                DevLog.d("App requestCheckServer() onErrorResponse" + error.message)
                sriNetworkExceptionCauseCache = SriNetworkExceptionCauseWrapper(
                    "service-check",
                    error,
                    "application"
                )

                RxEventBus.enqueueEvent("showNetworkErrorExitDialog")
            })

    }

    /**
     * A color of 0 is treated as unset and replaced by a fixed fallback value. A color of -1,
     * opaque white as an ARGB int, also switches the status bar icons to the dark style used on
     * light backgrounds.
     */
    fun setStatusBarColor(activity: Activity, color: Int) {
        var setStatusBarColor = if (color == 0) {
            0xFF666666.toInt()
        } else {
            color
        }

        val window = activity.window

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {//API 34 or higher
            // 하단 navigation bar 가 overray 해서 그려지도록 레이아웃을 확장한다.(API>=30)
            WindowCompat.setDecorFitsSystemWindows(window, false)

            //상단 statusBar 색상을 지정한다.
            window.statusBarColor = setStatusBarColor

            //insetsController 를 얻어서 statusBar를 보여지도록 한다.(API>=30)
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.show(WindowInsetsCompat.Type.statusBars())

            // statusBar의 아이콘컬러를 변경한다.
            if (color == -1) {//statusBar 흰색
                // The platform insetsController can be null, and the safe call then skips the
                // icon-style change, while the bar color set above still applies.
                window.insetsController?.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                window.insetsController?.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS)
            }
        } else {
            //android:windowDrawsSystemBarBackgounds=true : statusBar 눈에보이는 경우 statusbar 뒷배경을 그려준다.
            //android:statusBarColor 사용가능함.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //android:windowTranslucentStatus=true : statusBar 가 overray된 상태를 만든다.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Assigning systemUiVisibility replaces the whole flag set, so any other visibility
            // flags set earlier on this decor view are cleared.
            if (color == -1) {//statusBar 흰색
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility = 0
            }
            window.statusBarColor = setStatusBarColor
        }
    }

    /**
     * Builds a new BaseAppConfig on every call rather than caching one; because it reads
     * prefDefault, calling it before injection throws.
     */
    override fun appConfig(): BaseAppConfig {
        return BaseAppConfig(this, prefDefault, networkStateChecker)
    }

    /**
     * Returns silently unless the context is an Activity, since an AlertDialog needs an activity
     * window. Both buttons share one listener, which tells them apart by its which argument,
     * BUTTON_POSITIVE or BUTTON_NEGATIVE.
     */
    fun showDialog(context: Context, strId: Int, onClickListener: DialogInterface.OnClickListener) {
        if(context !is Activity) return

        val ad = AlertDialog.Builder(context)
        ad.setTitle(R.string.app_name)
        ad.setMessage(strId)
        ad.setPositiveButton(R.string.btn_ok, onClickListener)
        ad.setNegativeButton(R.string.btn_cancel, onClickListener)
        ad.show()
    }

    /**
     * Same as the resource overload but with literal message text, under the same Activity-only
     * rule.
     */
    fun showDialog(context: Context, msg: String, onClickListener: DialogInterface.OnClickListener) {
        if(context !is Activity) return

        val ad = AlertDialog.Builder(context)
        ad.setTitle(R.string.app_name)
        ad.setMessage(msg)
        ad.setPositiveButton(R.string.btn_ok, onClickListener)
        ad.setNegativeButton(R.string.btn_cancel, onClickListener)
        ad.show()
    }

    /**
     * Reuses the single requestModel field: each call overwrites the fields listed below and
     * passes that same object to the use case. LogExtraModel is a Kotlin object, so userId is
     * written onto the shared singleton before Gson serializes it into extra. An empty loginType
     * is saved back to prefs as "unknown", and response is always sent empty.
     */
    fun sendLog(logType: String, apiName: String) {
        // The send time is formatted with the device's default locale and time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val send_dt = sdf.format(Calendar.getInstance().time)

        val log_extra = LogExtraModel
        log_extra.userId = prefDefault.userId
        val gson = Gson()
        val extra = gson.toJson(log_extra)

        if (prefDefault.loginType.isEmpty()) {
            prefDefault.loginType = "unknown"
        }

        with(requestModel) {
            this.logType = logType
            consumerKind = "brand"
            deviceToken = prefDefault.deviceToken
            deviceId = Device.getHashId(this@App, prefDefault)
            deviceModel = OsUtil.getDeviceModelName()
            deviceVersion = OsUtil.getOsVersion()
            osType = "Android"
            appVersion = OsUtil.getVersionName(this@App)
            provider = prefDefault.loginType
            this.sendDt = send_dt
            accessToken = prefDefault.accessToken
            this.api = apiName
            response = ""
            actionHistory = actionLog.getActionHistory()
            this.extra = extra
        }

        disposables += sendLogUseCase.invoke(requestModel)
            .subscribe({
                gaFabricAnalytics.sendEvent("dev_api", "log_save", "success")
            }, {
                gaFabricAnalytics.sendAPIErrorEvent("log_save")
            })
    }

    /**
     * Returns early while a dialog is already showing, so repeated service checks don't stack
     * dialogs. The dialog is built now on the foreground activity and shown 100 ms later via a
     * Handler on the calling thread's Looper. A null foreground activity makes !! throw
     * NullPointerException, which the catch turns into a log line with no dialog. OK dismisses,
     * clears isInitializing and finishes all activities; the other two buttons only dismiss.
     */
    fun showServerCheckDialog(model: UpdateResponseModel) {
        DevLog.d("App showServerCheckDialog()")
        if (serverCheckDialog != null && serverCheckDialog!!.isShowing) return
        try {
            val listener = object : UpdateDialog.OnDialogClickListener {
                override fun onDoNextClick(dialog: UpdateDialog) {
                    dialog.dismiss()
                }

                override fun onOkClick(dialog: UpdateDialog) {
                    dialog.dismiss()
                    isInitializing = false
                    ActivityManagement.finishAllActivity()
                }

                override fun onUpDateClick(dialog: UpdateDialog, storeUrl: String) {
                    dialog.dismiss()
                }

            }

            serverCheckDialog = UpdateDialog(ActivityManagement.getForegroundActivity()!!, model, listener)

            val handler = Handler()
            val self = this
            handler.postDelayed({
                showServerCheckDialogDelayed(self)
            }, 100)

        } catch (e: Exception) {
            DevLog.e("App showServerCheckDialog() " + e.message)
        }
    }

    /**
     * This and the following Amplitude and Airbridge methods forward their arguments unchanged to
     * the injected wrappers, so callers only need an App reference.
     */
    fun amplitudeUserProperty(name: String, value: String) {
        amplitudeWrapper.amplitudeUserProperty(name, value)
    }

    fun amplitudeUserProperty(identify: Identify) {
        amplitudeWrapper.amplitudeUserProperty(identify)
    }

    fun setAmplitudeLogEvent(name: String, value: JSONObject) {
        amplitudeWrapper.setLogEvent(name, value)
    }

    fun refreshAmplitudeClientUserId() {
        amplitudeWrapper.refreshAmplitudeClientUserId()
    }

    fun refreshAirbridgeUserId() {
        airbridgeWrapper.refreshAirbridgeUserId()
    }

    /**
     * loginProvider takes a fixed default when callers leave it out; every other argument is
     * passed through as given, nulls included.
     */
    fun sendAirbridgeLoginEvent(
        lastLoginDt: String,
        gb: String?,
        memSt: String?,
        realNameVerified: Boolean?,
        membercompanyConfirmResult: String?,
        loginProvider: String = "talrera"
    ) {
        airbridgeWrapper.sendAirbridgeLoginEvent(lastLoginDt, gb, memSt, realNameVerified, membercompanyConfirmResult, loginProvider)
    }

    /**
     * An instance accessor for the companion flag, for callers that hold an App reference rather
     * than the class.
     */
    fun getIsInitializing(): Boolean {
        return isInitializing
    }
}
