/*
 * Shows one page in a WebViewFragment as a separate window. onCreate reads the URL and transition,
 * sets the matching animation and visible bars, and adds the fragment; the URL loads only when the
 * fragment reports its web view ready. Fragment callbacks come back here. New windows open as
 * further instances started for result, and logins go to LoginActivity or the SNS module. File,
 * photo and location requests finish through activity results or posted scripts, and onMainLoadUrl
 * returns its URL to the caller and closes.
 */
package kr.co.talrera.brandapp.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import com.gun0912.tedpermission.rx3.TedPermission
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.BaseWebViewActivity
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.constants.RequestCode
import kr.co.talrera.brandapp.databinding.ActivityWebviewBinding
import kr.co.talrera.brandapp.feature.notice.NotiCenterActivity
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.ui.login.LoginActivity
import kr.co.talrera.brandapp.ui.login.SnsModule
import kr.co.talrera.brandapp.util.SentryLog
import org.json.JSONObject

/**
 * 새 창 웹뷰 (url, transition = slide|right|event|layer|웹에서 준 type, eventBlockDay).
 * 결과: closeWindow 가 넣은 script 또는 url 을 RESULT_OK 로 돌려준다 (131).
 */
@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity(), WebViewFragment.WebViewFragmentListener {

    @Inject
    lateinit var appConst: Const

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var sentryLog: SentryLog

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    private lateinit var binding: ActivityWebviewBinding

    private lateinit var webViewFragment: WebViewFragment

    /**
     * Read once in onCreate and again in finish, so the exit animation matches the one used on
     * entry.
     */
    private var transition = "slide"

    /**
     * Empty when the extra is missing; loaded only from onWebViewFirstReady.
     */
    private var url = ""

    /**
     * A one-shot script from the page: onBackPressed runs it on the next back press and then
     * clears it.
     */
    private var javascriptOnBackPressed = ""

    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = intent.getStringExtra("url").orEmpty()
        transition = intent.getStringExtra("transition") ?: "slide"
        // "event" and "layer" rise from the bottom with no exit animation for the screen beneath;
        // every other value, including types given by pages, slides in from the right.
        when (transition) {
            "event", "layer" -> overridePendingTransition(R.anim.slide_in_up, 0)
            else -> overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            val isEvent = transition == "event"
            // For example, "layer" hides the title bar and shows the transparent area, where a tap
            // closes the window, while "event" hides the title and shows the bottom bar instead.
            titleBar.visibility = if (isEvent || transition == "layer") View.GONE else View.VISIBLE
            rlEventWebviewBottom.visibility = if (isEvent) View.VISIBLE else View.GONE
            transparentArea.visibility = if (transition == "layer") View.VISIBLE else View.GONE
            transparentArea.setOnClickListener { finish() }
            closeBtn.setOnClickListener { finish() }
            eventCloseBtn.setOnClickListener {
                if (doNotShowEventCheckBox.isChecked) {
                    // The block length comes from the caller and is 0 when the extra is missing;
                    // nothing is stored unless the box is ticked.
                    preferences.setEventNotShowDate(intent.getIntExtra("eventBlockDay", 0))
                }
                finish()
            }
        }

        // The listener is set before the commit, so the fragment's first callbacks, including
        // onWebViewFirstReady, already reach this activity.
        webViewFragment = makeWebViewFragment().also {
            it.listener = this
            supportFragmentManager.beginTransaction().replace(R.id.webviewLayout, it).commit()
        }
    }

    override fun finish() {
        // The animation is overridden after super.finish so it applies to this close; every exit
        // path, such as onHome, onClose and onMainLoadUrl, passes through here.
        super.finish()
        when (transition) {
            "event", "layer" -> overridePendingTransition(0, R.anim.slide_out_down)
            else -> overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    override fun onHotStart(newIntent: Intent?) {}

    override fun onWarmStart(newIntent: Intent?) {}

    override fun onWarmStartFinished() {
        webViewFragment.onWarmStartFinished()
    }

    override fun rendererRecoverProcess() {
        webViewFragment.rendererRecoverProcess()
    }

    override fun onBackPressed() {
        val webView = webViewFragment.getWebView()
        when {
            // Back order is a pending page script first, then web history, then closing, so a page
            // that set a script spends one back press on running it.
            javascriptOnBackPressed.isNotEmpty() -> {
                webView?.loadUrl("javascript:$javascriptOnBackPressed")
                javascriptOnBackPressed = ""
            }
            webView?.canGoBack() == true -> webView.goBack()
            else -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The SNS module sees every result before the branches below, whatever the request code,
        // and reading it here creates it on first use.
        snsModule.onActivityResult(requestCode, resultCode, data)
        val ok = resultCode == Activity.RESULT_OK
        val result = if (ok) data?.data else null
        when (requestCode) {
            RequestCode.REQUEST_LOGIN_ACTIVITY -> if (ok) {
                val locationUrl = data?.getStringExtra("url")
                // A login that returns no URL reloads the current page; otherwise the returned URL
                // loads in its place.
                if (locationUrl.isNullOrEmpty()) webViewFragment.getWebView()?.reload() else webViewFragment.loadUrl(locationUrl)
            }
            RequestCode.REQUEST_WEBVIEW_ACTIVITY -> if (ok) {
                // A closing child window can return both values; the script runs first, then the
                // URL loads.
                data?.getStringExtra("script")?.takeIf { it.isNotEmpty() }?.let { webViewFragment.loadUrl("javascript:$it") }
                data?.getStringExtra("url")?.let { webViewFragment.loadUrl(it) }
            }
            1 -> {
                // The callback is answered even on cancel, with null, so the page is not left
                // waiting; clearing it prevents a second answer.
                filePathCallback?.onReceiveValue(result?.let { arrayOf(it) })
                filePathCallback = null
            }
            RequestCode.REQUEST_ATTACH_FILECHOOSER -> result?.let { webViewFragment.getAttachFileFromUri(it) }
            // Photo picks go to the crop step with their own edit request code and upload path,
            // and a cancelled pick stops here.
            RequestCode.REQUEST_RESUME_PHOTO_FILECHOOSER -> result?.let { requestPhotoEdit(it, RequestCode.REQUEST_RESUME_PHOTO_EDIT, WebViewFragment.PhotoUploadPath.Resume) }
            RequestCode.REQUEST_PROFILE_PHOTO_FILECHOOSER -> result?.let { requestPhotoEdit(it, RequestCode.REQUEST_PROFILE_PHOTO_EDIT, WebViewFragment.PhotoUploadPath.CommunityProfile) }
            RequestCode.REQUEST_RESUME_PHOTO_EDIT, RequestCode.REQUEST_PROFILE_PHOTO_EDIT -> result?.let {
                // The read and write grants on the returned URI are revoked before the file goes
                // to the fragment for upload.
                revokeUriPermission(it, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val path = if (requestCode == RequestCode.REQUEST_RESUME_PHOTO_EDIT) WebViewFragment.PhotoUploadPath.Resume else WebViewFragment.PhotoUploadPath.CommunityProfile
                webViewFragment.getPhotoFileFromUri(it, path)
            }
            RequestCode.REQUEST_SETTING_ACTIVITY -> if (ok && data?.getStringExtra("action") == "testpage") webViewFragment.loadUrl("https://webapptest.example")
            RequestCode.REQUEST_LOGIN_ACTIVITY_NOTICENTER -> if (ok) startActivity(Intent(this, NotiCenterActivity::class.java))
            RequestCode.REQUEST_MENTORING_SERVICE_ACTIVITY, RequestCode.REQUEST_FOSTINY_SERVICE_ACTIVITY -> if (ok) {
                // These service screens reload the page, then load a returned URL if it is
                // non-empty.
                webViewFragment.getWebView()?.reload()
                data?.getStringExtra("url")?.takeIf { it.isNotEmpty() }?.let { webViewFragment.loadUrl(it) }
            }
        }
    }

    /** 메인과 같이: 크롭 앱이 있으면 100:140 으로 자른 뒤(162/165), 없으면 원본을 올린다. */
    private fun requestPhotoEdit(uri: Uri, requestCode: Int, uploadPath: WebViewFragment.PhotoUploadPath) {
        val extension = App.getInstance().getFileExtensionFromContentUri(uri)
        // For example, extension "jpg" gives "<millis>_profile.jpg", and an empty extension gives
        // no suffix.
        val fileName = System.currentTimeMillis().toString() + "_profile" + if (extension.isNotEmpty()) ".$extension" else ""
        // The crop output is a new file in the external cache, shared through the app's
        // FileProvider authority.
        val outputFileUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", File(externalCacheDir, fileName))
        val intent = Intent("com.android.camera.action.CROP").apply {
            setDataAndType(uri, "image/*")
            putExtra("aspectX", 100)
            putExtra("aspectY", 140)
            putExtra("crop", true)
            putExtra("output", outputFileUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        }
        val croppers = packageManager.queryIntentActivities(intent, 0)
        croppers.forEach {
            // Every matching crop app gets read and write access to the output URI before the crop
            // starts.
            grantUriPermission(it.activityInfo.packageName, outputFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // With no crop app installed, the original picture uploads directly and no edit result
        // ever arrives.
        if (croppers.isNotEmpty()) startActivityForResult(intent, requestCode) else webViewFragment.getPhotoFileFromUri(uri, uploadPath)
    }

    // WebViewFragmentListener
    override fun onBack() = onBackPressed()

    override fun onHome() = finish()

    override fun onClose(url: String) = finish()

    override fun onNewWindow(url: String, type: String) {
        // The child is started for result, so its closing script or URL returns through the
        // REQUEST_WEBVIEW_ACTIVITY branch; the page's type becomes the child's transition.
        startActivityForResult(Intent(this, WebViewActivity::class.java).putExtra("url", url).putExtra("transition", type), RequestCode.REQUEST_WEBVIEW_ACTIVITY)
    }

    override fun onMainLoadUrl(url: String) {
        // The caller gets the URL with RESULT_OK, and a parent WebViewActivity loads it in its own
        // web view.
        setResult(Activity.RESULT_OK, Intent().putExtra("url", url))
        finish()
    }

    override fun onLoadStart(url: String) {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onLoadChange(progress: Int) {
        binding.progressBar.progress = progress
    }

    override fun onLoadFinish(url: String) {
        binding.progressBar.visibility = View.GONE
        binding.titleText.text = webViewFragment.getWebView()?.title.orEmpty()
    }

    override fun onChangeTitle(resId: Int) {
        binding.titleText.setText(resId)
    }

    override fun onLogin(url: String, loginType: String, checkAutoLogin: Boolean, referrer: String) {
        // When the page asks for auto login and it is enabled, the fragment logs in by itself and
        // no login screen opens.
        if (checkAutoLogin && preferences.autoLogin) {
            webViewFragment.requestAutoLogin(true, true)
            return
        }
        val intent = Intent(this, LoginActivity::class.java)
            .putExtra("url", url)
            .putExtra("start", loginType)
            .putExtra("checkAutoLogin", checkAutoLogin)
            .putExtra("referrer", referrer)
        // The result returns to the REQUEST_LOGIN_ACTIVITY branch, which reloads the page or loads
        // the returned URL.
        startActivityForResult(intent, RequestCode.REQUEST_LOGIN_ACTIVITY)
    }

    /** 웹의 SNS 로그인/계정 연결: MainPresenter 와 같이 끝나면 url·script 를 띄우거나 새로고침한다. */
    private val snsModule: SnsModule by lazy {
        // Created lazily on first use, by either a login request or any activity result; each
        // request that shows the wait view clears it, together with App.isLoginProcessing, on
        // success or failure.
        SnsModule(this, "", object : SnsModule.OnSnsLoginListener {
            override fun onRequestAuth(provider: String, accessToken: String, isFromMy: Boolean) {
                App.isLoginProcessing = true
                snsModule.requestAuthOrLink(provider, accessToken, isFromMy)
                showWait()
            }

            override fun onNotAgreedUserInfo(msg: String, accountType: String?, memberType: String) {
                // The dialog closes only through OK, which retries login with provider
                // "<accountType>.com"; meanwhile the failure call below clears the wait state
                // without a toast.
                AlertDialog.Builder(this@WebViewActivity).setTitle(R.string.title_notice).setMessage(msg).setCancelable(false)
                    .setPositiveButton(R.string.btn_ok) { _, _ -> snsModule.onLogin("$accountType.com", "", false, memberType) }
                    .show()
                onSocialLoginFail("")
            }

            override fun onSocialLoginFail(msg: String) {
                if (msg.isNotBlank()) App.toast(msg)
                App.isLoginProcessing = false
                removeWait()
            }

            override fun onSocialLoginSuccess(url: String, function: String, refererrUrl: String?) {
                // Priority goes to a returned URL, then a script function, and otherwise the
                // current page reloads.
                when {
                    url.isNotBlank() -> webViewFragment.loadUrl(url)
                    function.isNotBlank() -> webViewFragment.loadUrl("javascript:$function")
                    else -> webViewFragment.getWebView()?.reload()
                }
                App.isLoginProcessing = false
                removeWait()
            }
        })
    }

    override fun onSocialLogin(provider: String, script: String, memberType: String) {
        DevLog.d("WebViewActivity onSocialLogin() >> $provider")
        snsModule.onLogin(provider, script, false, memberType)
    }

    override fun onLinkAccount(provider: String, script: String, memberType: String) {
        DevLog.d("WebViewActivity onLinkAccount() >> $provider")
        // Differs from onSocialLogin only in passing true as the third argument.
        snsModule.onLogin(provider, script, true, memberType)
    }

    override fun onDestroy() {
        snsModule.onDestroy()
        super.onDestroy()
    }

    override fun onUploadStart() {}

    override fun onUploadFinish() {}

    override fun setJavascriptOnBackPressed(jsCall: String) {
        javascriptOnBackPressed = jsCall
    }

    override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>) {
        this.filePathCallback = filePathCallback
    }

    override fun readyToSearch() {}

    /** 메인과 같이: 위치 권한을 받으면 마지막 위치를 웹의 scriptSuccess(%@ 위도, %@ 경도)로 넘긴다. */
    @SuppressLint("CheckResult", "MissingPermission")
    override fun locationJobSearch(json: String) {
        try {
            // The JSON must hold "scriptSuccess" and "scriptFail"; a missing key throws, the
            // exception is only logged, and the page gets no answer.
            val jsonObject = JSONObject(json)
            val scriptSuccess = jsonObject.getString("scriptSuccess")
            // Every "%@" in the fail script becomes a quoted string, so "onFail(%@)" becomes
            // "onFail('denied')" here and "onFail('failed location')" below.
            val scriptDenied = jsonObject.getString("scriptFail").replace("%@", "'denied'")
            val scriptFail = jsonObject.getString("scriptFail").replace("%@", "'failed location'")
            // Both a permission result and a request error answer the page, and an error is
            // treated as a denial.
            TedPermission.create()
                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .request()
                .subscribe({
                    val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                    // Network comes before GPS, and disabled providers are dropped.
                    val providers = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER).filter { p -> locationManager.isProviderEnabled(p) }
                    // 두 권한이 모두 있을 때만 보낸다 (거부되거나 위치를 켠 곳이 없으면 scriptFail 을 보낸다)
                    if (it.isGranted && providers.isNotEmpty()) {
                        // The first provider with a last known location is used; with none, both
                        // coordinates become 0.0.
                        val location = providers.firstNotNullOfOrNull { p -> locationManager.getLastKnownLocation(p) }
                        // The first "%@" takes the latitude and all later ones the longitude, so
                        // "onLoc(%@,%@)" becomes "onLoc(1.5,2.5)".
                        val script = scriptSuccess.replaceFirst("%@", "" + (location?.latitude ?: 0.0)).replace("%@", "" + (location?.longitude ?: 0.0))
                        webViewFragment.getWebView()?.post { webViewFragment.loadUrl("javascript:$script") }
                    } else if (!it.isGranted) {
                        webViewFragment.getWebView()?.post { webViewFragment.loadUrl("javascript:$scriptDenied") }
                    } else {
                        webViewFragment.getWebView()?.post { webViewFragment.loadUrl("javascript:$scriptFail") }
                    }
                }, { webViewFragment.getWebView()?.post { webViewFragment.loadUrl("javascript:$scriptDenied") } })
        } catch (e: Exception) {
            DevLog.printStackTrace(e)
        }
    }

    override fun onRenderProcessGone(broken: CustomWebView, detail: RenderProcessGoneDetail?) {
        sentryLog.setBreadCrumbScene("WebViewActivity onRenderProcessGone")
        webViewFragment.rendererRecoverProcess()
    }

    override fun onWebViewRecreated(webView: CustomWebView) {}

    override fun onWebViewFirstReady() {
        // Loads the start URL once the fragment's web view exists; an empty URL is passed on as it
        // is.
        webViewFragment.loadUrl(url)
    }

    override fun showWait() {
        customProgressView.show()
    }

    override fun removeWait() {
        customProgressView.dismiss()
    }

    override fun onShouldOverrideUrlLoading(url: String) {}
}
