/*
 * Runs the login screen with a personal/company tab pair, ID and password login, social-provider
 * buttons and sign-up or recovery links, and returns the outcome through setResult and finish.
 * Login, provider and find-button taps go through a throttled subject, while back, sign-up and the
 * auto-login checkbox are handled directly in onClick. Password login encrypts the credentials and
 * hands a request to LoginPresenter, and the LoginView callbacks onCommonLoginSuccess, onLoginFail
 * and onCompanyLoginAuth handle the outcomes. Social login runs through SnsModule and its
 * listener, and App.isLoginProcessing, which onRequestAuth sets, keeps requestLogin from sending
 * while it is true. Launch extras decide which tab may be picked and which URL the result carries.
 */
package kr.co.talrera.brandapp.ui.login

import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.databinding.ActivityLoginBinding
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.AES256
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.LogExtraModel
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel
import kr.co.talrera.brandapp.ui.devset.DevActivity
import kr.co.talrera.brandapp.ui.widget.messenger.MessengerWidgetProvider
import kr.co.talrera.brandapp.ui.widget.recommend.WidgetProvider
import kr.co.talrera.brandapp.util.ActivityManagement
import kr.co.talrera.brandapp.util.Device
import kr.co.talrera.brandapp.util.SentryLog
import kr.co.talrera.brandapp.webview.WebViewActivity

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class LoginActivity: Hilt_LoginActivity(), LoginView, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created in onCreate from this activity and released in onDestroy.
     */
    private lateinit var presenter: LoginPresenter
    /**
     * Created in onCreate after initViews, with the launch referrer and a listener that turns
     * social-login outcomes into this screen's result. onStart, onStop, onActivityResult and
     * onDestroy forward their calls to it.
     */
    private lateinit var snsModule: SnsModule
    private lateinit var binding: ActivityLoginBinding
    /**
     * Read from the referrer extra in onCreate. When non-empty, it is added as a referer query
     * parameter to the personal sign-up URL and put as an extra on the sign-up result.
     */
    private var referrer: String? = ""

    /**
     * Holds the one pending tooltip-hide timer. scheduleHide disposes it before starting another,
     * so only the view from the most recent call still fades out on its own.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Broadcasts APPWIDGET_UPDATE with every placed widget id to each of the two widget providers.
     * onDestroy calls it as the screen closes.
     */
    private fun refreshWidgets() {
        //Recommend Widget
        var intent = Intent(this, WidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        var appWidgetManager = AppWidgetManager.getInstance(application)
        // Get all ids
        var ids: IntArray? = appWidgetManager.getAppWidgetIds(ComponentName(application, WidgetProvider::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        sendBroadcast(intent)

        //Messaging Widget
        intent = Intent(this, MessengerWidgetProvider::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        appWidgetManager = AppWidgetManager.getInstance(application)
        ids = appWidgetManager.getAppWidgetIds(ComponentName(application, MessengerWidgetProvider::class.java))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        sendBroadcast(intent)
    }

    /**
     * Encrypts id and password with a key built from a fixed prefix, the auto-login flag and the
     * device token, so the same input encrypts differently when the flag or token differs.
     * memberType must already be set by updateMemberType, because reading the lateinit field in
     * the request builder would throw otherwise. deviceToken is read from preferences at call time
     * unless it is passed in.
     */
    private fun requestLogin(id:String, password:String, deviceToken: String = preferences.deviceToken, testYn: Boolean = false, ceoNm: String? = null, csnum: String? = null ) {
        val autoLoginStatus = binding.autoLoginCheckBox.isChecked

        // 자동로그인 여부와 디바이스 토큰을 포함한 암호화 키
        var condition = "YOUR_KEY_PREFIX_" + (if (autoLoginStatus) "y" else "n") + "_" + deviceToken
        var id2 = id
        var password2 = password
        try {
            id2 = AES256.encode(condition, id)
            password2 = AES256.encode(condition, password)
        } catch(e: Exception) {
            DevLog.printStackTrace(e)
        }

        val loginRequestModel = LoginRequestModel().apply {
            consumer_kind = "brand"
            device_id = Device.getHashId(this@LoginActivity,preferences)
            this.device_token = deviceToken
            uid = id2
            upw = password2
            mem_gb = memberType
            auto_login = if (binding.autoLoginCheckBox.isChecked) "y" else "n"
            os_type = "Android"
            app_version = OsUtil.getVersionNoDot(this@LoginActivity).toString()
            feature_notification = "1"
        }

        // The company verification fields are sent only when the company tab is selected and
        // onCompanyLoginAuth has revealed them; otherwise ceoNm and csnum are ignored even if they
        // are passed.
        if (binding.companyTabButton.isChecked && companyFieldsShown) { // 기업회원인 경우 기업 인증
            loginRequestModel.check_add_info = "y"
            loginRequestModel.ceo_nm = ceoNm
            loginRequestModel.csn = csnum
        }

        // Nothing is sent while the shared processing flag is set. The plain ID text is passed
        // alongside the request, which holds the encrypted ID.
        if (!App.isLoginProcessing) {
            presenter.requestCommonLogin(binding.idEditText.text.toString(), loginRequestModel)
        }

    }

    /**
     * Counts taps on the title. The seventh tap opens DevActivity and resets the count to 0.
     */
    private var titleTapCount = 0

    /**
     * Receives view ids from onClick for the login, provider and find buttons. setupClickSubject
     * creates it, and it must run before any such click arrives.
     */
    private lateinit var clickPublishSubject: PublishSubject<Int>
    /**
     * Becomes true only after initViews, so tab changes made during setup never show the launch
     * alert.
     */
    private var initialized = false
    /**
     * Taken from the fromTokenActivity extra. When true, the find links and the auto-login
     * checkbox are disabled, and each successful login returns the stored access token.
     */
    private var fromTokenActivity = false
    /**
     * Set once the onCompanyLoginAuth dialog is confirmed. From then on, company logins require
     * the business number and representative name.
     */
    private var companyFieldsShown = false

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    @Inject
    lateinit var appConst: Const

    @Inject
    lateinit var actionLog: ActionLogger

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var sentryLog: SentryLog

    /**
     * "p" when the personal tab is checked and "c" otherwise. Only updateMemberType assigns it,
     * and every login path calls that method before reading it.
     */
    private lateinit var memberType: String

    /**
     * Reattaches this activity as the click handler for the login and provider buttons. It is
     * called on resume and after each password-login outcome.
     */
    private fun bindClickListeners() {
        binding.loginButton.setOnClickListener(this)
        binding.naverLoginButton.setOnClickListener(this)
        binding.kakaoLoginButton.setOnClickListener(this)
        binding.facebookLoginButton.setOnClickListener(this)
        binding.googleLoginButton.setOnClickListener(this)
        binding.appleLoginButton.setOnClickListener(this)
    }

    private fun updateMemberType() {
        memberType = if (binding.personTabButton.isChecked) "p" else "c"
    }

    /**
     * Shown after the user unchecks auto-login. onClick has already re-checked the box, so the
     * negative button keeps it checked and only the positive button turns it off. The message
     * differs between the personal and company tabs.
     */
    private fun showAutoLoginUncheckDialog() {
        val listener = DialogInterface.OnClickListener { dialog, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                binding.autoLoginCheckBox.isChecked = true
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                binding.autoLoginCheckBox.isChecked = false
            }
            dialog.dismiss()
        }
        if (binding.personTabButton.isChecked) {
            App.instance.showDialog(this, R.string.noti_auto_login_uncheck, listener)
        } else {
            App.instance.showDialog(this, R.string.noti_auto_login_uncheck_company, listener)
        }
    }

    /**
     * Shows the badge for the provider stored as last used, fully opaque, and schedules it to fade
     * after five seconds. An unknown or missing value shows nothing.
     */
    private fun showLastLoginProvider() {
        when (preferences.lastLoginProvider) {
            "google" -> {
                with(binding.preGoogleLoginImage) {
                    alpha = 1f
                    visibility = View.VISIBLE
                    scheduleHide(this)
                }
            }
            "apple" -> {
                with(binding.preAppleLoginImage) {
                    alpha = 1f
                    visibility = View.VISIBLE
                    scheduleHide(this)
                }
            }
            "kakao" -> {
                with(binding.preKakaoLoginImage) {
                    alpha = 1f
                    visibility = View.VISIBLE
                    scheduleHide(this)
                }
            }
            "naver" -> {
                with(binding.preNaverLoginImage) {
                    alpha = 1f
                    visibility = View.VISIBLE
                    scheduleHide(this)
                }
            }
            "facebook" -> {
                with(binding.preFacebookLoginImage) {
                    alpha = 1f
                    visibility = View.VISIBLE
                    scheduleHide(this)
                }
            }
        }
    }

    /**
     * Shows the alert launch extra in a dialog that cannot be cancelled and whose OK button only
     * closes it. onCheckedChanged calls it when a tab other than the start tab is tapped.
     */
    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(this).apply {
            setMessage(intent.getStringExtra("alert"))
            setCancelable(false)
            setPositiveButton(R.string.btn_ok) { _,_ ->  }
        }
        builder.create().show()
    }

    /**
     * Fades a visible view from opaque to transparent over 500 ms and sets it to GONE when the
     * animated value reaches 0. A view that is not visible is left untouched.
     */
    private fun hideTooltip(tooltip: View) {
        if (tooltip.visibility == View.VISIBLE) {
            tooltip.alpha = 1f
            ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 500L
                addUpdateListener {
                    val v = it.animatedValue as Float
                    tooltip.alpha = v
                    if (v == 0f) {
                        tooltip.visibility = View.GONE
                    }
                }
                start()
            }
        }
    }

    /**
     * Returns true unless both the start and alert extras are set and start names another tab. For
     * example, start="c" with an alert makes isStartTab("p") false, so the personal tab cannot be
     * selected. Without an alert extra, every tab is allowed.
     */
    private fun isStartTab(selectedTab: String): Boolean {
        val start = intent.getStringExtra("start")
        val alert = intent.getStringExtra("alert")
        if (start == null || alert == null || start.equals(selectedTab)) {
            return true
        }
        return false
    }

    /**
     * Chooses the post-login target for the member type. It returns that type's URL extra when
     * non-empty, otherwise its script extra as a javascript: URL, otherwise null. Example:
     * loginType "c" with only companyScript="go()" yields "javascript:go()".
     */
    private fun getLoginUrl(loginType: String): String? {
        val personalScript = intent.getStringExtra("personalScript")
        val personalUrl = intent.getStringExtra("personalUrl")
        val companyScript = intent.getStringExtra("companyScript")
        val companyUrl = intent.getStringExtra("companyUrl")
        if (loginType == "p") {
            if (!personalUrl.isNullOrEmpty()) {
                return personalUrl
            } else if (!personalScript.isNullOrEmpty()) {
                return "javascript:$personalScript"
            }
        } else if (loginType == "c") {
            if (!companyUrl.isNullOrEmpty()) {
                return companyUrl
            } else if (!companyScript.isNullOrEmpty()) {
                return "javascript:$companyScript"
            }
        }
        return null
    }

    private fun openWebView(url: String) {
        val intent = Intent(this, WebViewActivity::class.java).apply {
            putExtra("url", url)
            putExtra("transition", "right")
        }
        startActivity(intent)
    }

    /**
     * Fades c out after `second` seconds, or hides it at once when `second` is 0. Any earlier
     * pending timer is disposed first, even one for a different view.
     */
    private fun scheduleHide(c: View, second: Long = 5L) {
        timerDisposable?.dispose()
        if (second == 0L) {
            c.visibility = View.GONE
             return
        }
        timerDisposable = Observable.timer(second, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { hideTooltip(c) }
    }

    /**
     * Applies scheduleHide to all five provider badges. Each call disposes the shared timer, so a
     * positive delay would leave only the last badge on a timer, while 0 hides all of them at
     * once.
     */
    private fun scheduleHideProviderImages(second: Long) {
        with(binding) {
            scheduleHide(preNaverLoginImage, second)
            scheduleHide(preKakaoLoginImage, second)
            scheduleHide(preFacebookLoginImage, second)
            scheduleHide(preGoogleLoginImage, second)
            scheduleHide(preAppleLoginImage, second)
        }
    }

    /**
     * Only the first id in each 1000 ms window passes through, so a double tap cannot send two
     * logins. Errors go to IgnoreErrorConsumer.
     */
    private fun setupClickSubject() {
        clickPublishSubject = PublishSubject.create()
        clickPublishSubject
            .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    R.id.loginButton -> {
                        // For password login, the inputs are validated, any social session is
                        // logged out and memberType is refreshed before the request is built.
                        if (validateInputs()) {
                            snsModule.logoutSns()
                            updateMemberType()
                            val id = binding.idEditText.text.toString()
                            val password = binding.pwEditText.text.toString()
                            if (binding.companyTabButton.isChecked && companyFieldsShown) { // 기업 회원
                                val ceoName = binding.ceoNmEditText.text.toString()
                                // Hyphens inserted by the formatting watcher are stripped, so
                                // "123-45-67890" is sent as "1234567890".
                                val companyNo = binding.companyNoEditText.text.toString().replace("-", "")
                                // The business number is checked before the representative name,
                                // so when both are blank only the business-number toast appears.
                                if (companyNo.trim()=="") {
                                    App.toast("사업자번호를 입력해주세요")
                                } else {
                                    if (ceoName.trim() =="") {
                                        App.toast("대표자명을 입력해주세요")
                                    } else {
                                        requestLogin(id, password, ceoNm = ceoName, csnum = companyNo)
                                    }
                                }
                            } else {
                                requestLogin(id, password)
                            }
                        }
                    }
                    // Each provider button follows the same order: set memberType, log out any
                    // previous social session, then start that provider's login with the member
                    // type.
                    R.id.naverLoginButton -> {
                        updateMemberType()
                        snsModule.logoutSns()
                        snsModule.onLogin("naver.com", "", false, memberType)
                    }
                    R.id.kakaoLoginButton -> {
                        updateMemberType()
                        snsModule.logoutSns()
                        snsModule.onLogin("kakao.com", "", false, memberType)
                    }
                    R.id.facebookLoginButton -> {
                        updateMemberType()
                        snsModule.logoutSns()
                        snsModule.onLogin("facebook.com", "", false, memberType)
                    }
                    R.id.googleLoginButton -> {
                        updateMemberType()
                        snsModule.logoutSns()
                        snsModule.onLogin("google.com", "", false, memberType)
                    }
                    R.id.appleLoginButton -> {
                        updateMemberType()
                        snsModule.logoutSns()
                        snsModule.onLogin("apple.com", "", false, memberType)
                    }
                    // The find links open the personal or company recovery page according to the
                    // selected tab.
                    R.id.findIdButton -> {
                        if (binding.personTabButton.isChecked) {
                            openWebView(appConst.URL_MOBILE_FIND_ID)
                        } else {
                            openWebView(appConst.URL_MOBILE_FIND_COMPANY_ID)
                        }
                    }
                    R.id.findPwButton -> {
                        if (binding.personTabButton.isChecked) {
                            openWebView(appConst.URL_MOBILE_FIND_PW)
                        } else {
                            openWebView(appConst.URL_MOBILE_FIND_COMPANY_PW)
                        }
                    }
                }
            }, IgnoreErrorConsumer)
    }

    /**
     * Creates the click subject first, then registers this activity for clicks and tab changes,
     * and attaches a formatter to the business number field.
     */
    private fun setupListeners() {
        setupClickSubject()
        with(binding) {
            loginButton.setOnClickListener(this@LoginActivity)
            backButton.setOnClickListener(this@LoginActivity)
            signUpButton.setOnClickListener(this@LoginActivity)
            findIdButton.setOnClickListener(this@LoginActivity)
            findPwButton.setOnClickListener(this@LoginActivity)
            autoLoginCheckBox.setOnClickListener(this@LoginActivity)
            naverLoginButton.setOnClickListener(this@LoginActivity)
            kakaoLoginButton.setOnClickListener(this@LoginActivity)
            facebookLoginButton.setOnClickListener(this@LoginActivity)
            googleLoginButton.setOnClickListener(this@LoginActivity)
            appleLoginButton.setOnClickListener(this@LoginActivity)
            personTabButton.setOnCheckedChangeListener(this@LoginActivity)
            companyTabButton.setOnCheckedChangeListener(this@LoginActivity)
            // Formats the business number as groups of 3 digits, 2 digits and the rest. Typing the
            // fourth digit turns "1234" into "123-4", and reaching seven characters turns
            // "123-456" into "123-45-6". Deleting down to a trailing hyphen removes that hyphen as
            // well, and a last character that is neither a digit nor a hyphen is deleted. Each
            // setText re-enters these callbacks with the new text.
            companyNoEditText.addTextChangedListener( object : TextWatcher {
                var beforeLength = 0
                var afterLength = 0
                override fun afterTextChanged(s: Editable?) {
                    DevLog.d("afterTextChanged = $s")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    DevLog.d("beforeTextChanged = $s")
                    // Length before the edit. It is compared with the new length to tell typing
                    // from deleting.
                    beforeLength = s?.length ?: 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    DevLog.d("onTextChanged = $s")
                    if (s != null && s.isNotEmpty()) {
                        var lastElement = s.last()
                        // Codes 48 through 57 are the characters '0' through '9'.
                        if (lastElement == '-' || ((lastElement.toInt() in 48..57))) {
                            afterLength = s.length
                            if (beforeLength > afterLength) { // 하이픈을 지우는 것으로 판단
                                if (s.toString().endsWith("-")) {
                                    try {
                                        companyNoEditText.setText(s.toString().substring(0, s.length -1))
                                    } catch (e: Exception) {

                                    }
                                }
                            } else if (beforeLength < afterLength) { //입력 중
                                // The first hyphen is added only when none exists yet, so text
                                // that already has a hyphen at length 4 is left alone.
                                if (afterLength == 4 && s.toString().indexOf("-") < 0) {
                                    try {
                                        val beforeStr = s.toString().subSequence(0, 3)
                                        val afterStr = s.toString().subSequence(3, s.length)
                                        companyNoEditText.setText("$beforeStr-$afterStr")
                                    } catch(e:Exception) {
                                    }
                                } else if (afterLength == 7) {
                                    try {
                                        val beforeStr = s.toString().subSequence(0, 6)
                                        val afterStr = s.toString().subSequence(6, s.length)
                                        companyNoEditText.setText("$beforeStr-$afterStr")

                                    } catch (e: Exception) {
                                    }
                                }
                            }
                            // Keeps the cursor at the end of the text after any rewrite.
                            companyNoEditText.setSelection(companyNoEditText.length())
                        } else {
                            companyNoEditText.text.delete(s.length -1, s.length)
                        }
                    }
                }
            })
        }
    }

    /**
     * In token mode the find links are hidden and auto-login is locked. The last-provider badge
     * appears only on the personal tab. Listeners are attached before the start extra switches to
     * the company tab, so that switch goes through onCheckedChanged and restyles both tabs.
     */
    private fun initViews() {
        with(binding) {
            if (fromTokenActivity) {
                findLayout.visibility = View.INVISIBLE
                autoLoginCheckBox.isEnabled = false
                autoLoginCheckBox.alpha = 0.5f
            }
            if (personTabButton.isChecked) {
                showLastLoginProvider()
            }
            setupListeners()
            if (intent.getStringExtra("start") == "c") {
                personTabButton.isChecked = false
                companyTabButton.isChecked = true
            }
        }
    }

    /**
     * Checks that the trimmed ID and password are non-empty and toasts for the first one that is
     * missing. The values sent afterwards are the untrimmed texts.
     */
    private fun validateInputs() :Boolean {
        val id = binding.idEditText.text.toString().trim()
        val password = binding.pwEditText.text.toString().trim()
        if (id.isEmpty()) {
            App.toast("로그인 아이디를 입력해 주세요.")
            return false
        }

        if (password.isEmpty()) {
            App.toast("패스워드를 입력해 주세요.")
            return false
        }
        return true
    }

    /**
     * Pairs with the slide-in in onCreate, so every finish slides the screen down.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DevLog.d("LoginActivity onActivityResult() requestCode >> $requestCode")
        // Every activity result is also passed to SnsModule.
        snsModule.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Selecting a tab styles it bold and blue, and unchecks and greys the other tab. Unchecking
     * the other tab re-enters this method with isChecked false, which does nothing more for an
     * allowed tab. A tab refused by isStartTab is unchecked again, and once the screen is
     * initialized the alert dialog is shown.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.personTabButton -> {
                if (isStartTab("p")) {
                    if (isChecked) {
                        binding.personTabButton.apply {
                            setTextColor(Color.parseColor("#4876EF"))
                            typeface = ResourcesCompat.getFont(this@LoginActivity, R.font.common_font_family)

                            setTypeface(typeface,Typeface.BOLD)
                        }
                        binding.personTabUnderbar.setBackgroundResource(R.drawable.shape_background_rect_underbar_on)
                        binding.companyTabButton.apply {
                            this.isChecked = false
                            setTextColor(Color.parseColor("#8491A7"))
                            typeface = ResourcesCompat.getFont(this@LoginActivity, R.font.common_font_family)

                            setTypeface(typeface, Typeface.NORMAL)
                        }
                        binding.companyTabUnderbar.setBackgroundResource(R.drawable.shape_background_rect_underbar_off)
                        // The personal tab shows the social buttons and hides the company
                        // verification fields.
                        binding.snsLoginLayout.visibility = View.VISIBLE
                        showLastLoginProvider()
                        binding.companyNoEditText.visibility = View.GONE
                        binding.ceoNmEditText.visibility = View.GONE
                        binding.imgLoginBi.setImageResource(R.drawable.icon_talrera_jumpit)
                    }
                } else {
                    binding.personTabButton.isChecked = false
                    if (initialized) {
                        showAlertDialog()
                    }
                }
            }
            R.id.companyTabButton -> {
                if (isStartTab("c")) {
                    if (isChecked) {
                        binding.companyTabButton.apply {
                            setTextColor(Color.parseColor("#4876EF"))
                            typeface = ResourcesCompat.getFont(this@LoginActivity, R.font.common_font_family)

                            setTypeface(typeface, Typeface.BOLD)
                        }
                        binding.companyTabUnderbar.setBackgroundResource(R.drawable.shape_background_rect_underbar_on)
                        binding.personTabButton.apply {
                            this.isChecked = false
                            setTextColor(Color.parseColor("#8491A7"))
                            typeface = ResourcesCompat.getFont(this@LoginActivity, R.font.common_font_family)

                            setTypeface(typeface, Typeface.NORMAL)
                        }
                        binding.personTabUnderbar.setBackgroundResource(R.drawable.shape_background_rect_underbar_off)
                        // The company tab hides the social buttons unless isUseIA is set. The
                        // verification fields appear only after onCompanyLoginAuth, and all
                        // provider badges are hidden at once.
                        if (!preferences.isUseIA) {
                            binding.snsLoginLayout.visibility = View.INVISIBLE
                        }
                        if (companyFieldsShown) {
                            binding.companyNoEditText.visibility = View.VISIBLE
                            binding.ceoNmEditText.visibility = View.VISIBLE
                        }
                        scheduleHideProviderImages(0)
                        binding.imgLoginBi.setImageResource(R.drawable.icon_talrera_jumpit_rivers)
                    }
                } else {
                    binding.companyTabButton.isChecked = false
                    if (initialized) {
                        showAlertDialog()
                    }
                }
            }
        }
    }

    /**
     * Back returns RESULT_CANCELED. Every id not handled here goes to the throttled click subject.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.backButton -> {
                setResult(Activity.RESULT_CANCELED, Intent().apply { })
                finish()
            }

            // Sign-up does not open a page itself; it returns RESULT_OK with the sign-up URL for
            // the caller. A non-empty referrer is added as a query parameter only on the personal
            // URL, but it is put in the result extras for either tab.
            R.id.signUpButton -> {
                val url = if (binding.personTabButton.isChecked) {
                    if (referrer.isNullOrEmpty()) {
                        Uri.parse(appConst.URL_MOBILE_REGIST_PERSON)
                    } else {
                        Uri.parse(appConst.URL_MOBILE_REGIST_PERSON).buildUpon()
                            .appendQueryParameter("referer", referrer).build()
                    }
                } else {
                    Uri.parse(appConst.URL_MOBILE_REGIST_COMPANY)
                }
                val data = Intent().apply {
                    putExtra("url", url.toString())
                    if (referrer != null && (referrer?.length ?: 0) > 0) {
                        putExtra("referer", referrer)
                    }
                }
                setResult(Activity.RESULT_OK, data)
                finish()
            }

            // The click arrives after the box has toggled, so an unchecked box means the user just
            // unchecked it. It stays checked until the dialog's positive button is pressed.
            R.id.autoLoginCheckBox -> {
                if (!binding.autoLoginCheckBox.isChecked) {
                    binding.autoLoginCheckBox.isChecked = true
                    showAutoLoginUncheckDialog()
                }
            }

            R.id.titleText -> {
                if (++titleTapCount >= 7) {
                    titleTapCount = 0
                    startActivity(Intent(this, DevActivity::class.java))
                }
            }

            else -> clickPublishSubject.onNext(view.id)
        }

    }

    /**
     * Builds the result for a password login. The target URL is the url extra if non-empty;
     * otherwise the company main page when isUseIA, isMain and the company tab all hold; otherwise
     * getLoginUrl for the current tab, which may put a null url. The password field is cleared and
     * the login type is stored before the activity finishes with RESULT_OK.
     */
    override fun onCommonLoginSuccess(response: LoginResponseModel) {
        val data = Intent()
        response.data?.let {
            // Logs, with the stored change date, when the returned token differs from the stored
            // one.
            if (it.accessToken != null && preferences.accessToken != it.accessToken) {
                actionLog.log("access_token changed ChangedDate = ${preferences.accessTokenChangedDt}")
            }
            data.putExtra("user_name", it.name)
            data.putExtra("user_type", it.gb)
        }

        data.putExtra("isClose", intent.getStringExtra("isClose"))
        data.putExtra("slideType", intent.getStringExtra("slideType"))

        val url = intent.getStringExtra("url")
        if (url != null && url.isNotEmpty()) {
            data.putExtra("url", url)
        } else {
            val isMain = intent.getBooleanExtra("isMain", false)
            if (preferences.isUseIA && isMain && !binding.personTabButton.isChecked) {
                data.putExtra("url", appConst.URL_MOBILE_MAIN_COMPANY)
            } else {
                val loginType = if (binding.personTabButton.isChecked) "p" else "c"
                data.putExtra("url", getLoginUrl(loginType))
            }
        }

        binding.pwEditText.setText("")
        preferences.loginType = "talrera"

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val eventName = "fa_login_general"
        mFirebaseAnalytics.logEvent(eventName, Bundle())
        DevLog.d("firebase logEvent() eventName >> $eventName")

        bindClickListeners()
        removeWait()

        // Token mode hands the stored access token back to the caller.
        if (fromTokenActivity) {
            data.putExtra("accessToken", preferences.accessToken)
        }

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The order of steps matters. The binding is inflated before initViews reads it. initialized
     * is set only after initViews, so tab changes during setup skip the alert. snsModule is
     * created before onCreate returns, so no click can reach it earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_up, 0)
        actionLog.log("reveal_native_login")

        // Counts login screens in total and those currently open. onDestroy decrements the current
        // count.
        LogExtraModel.loginViewTotalCount++
        LogExtraModel.loginViewCurrentCount++

        val checkAutoLogin = intent.extras?.getBoolean("checkAutoLogin", true) ?: true
        // Reaching this screen while preferences say the user is logged in with auto-login on is
        // sent as a loginError log, unless the caller passed checkAutoLogin=false.
        if (checkAutoLogin && preferences.login && preferences.autoLogin) {
            App.instance.sendLog("loginError", "")
        }

        fromTokenActivity = intent.getBooleanExtra("fromTokenActivity", false)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = LoginPresenter(this, this)
        initViews()
        initialized = true

        referrer = intent.getStringExtra("referrer")
        snsModule = SnsModule(this, referrer, object : SnsModule.OnSnsLoginListener {
            // Shows the message in a notice that cannot be cancelled; its OK button restarts login
            // with the same provider and member type. The processing flag is cleared either way.
            override fun onNotAgreedUserInfo(msg: String, accountType: String?, memberType: String) {
                if (msg.isNotEmpty()) {
                    val activity = this@LoginActivity

                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(R.string.title_notice)
                    builder.setMessage(msg)
                    builder.setPositiveButton(R.string.btn_ok) { dialog, which ->
                        DevLog.d("LoginActivity onLoginFailDialog()")
                        dialog.dismiss()
                        snsModule.onLogin("$accountType.com", "", false, memberType)
                    }
                    builder.setCancelable(false)
                    builder.show()
                }
                App.isLoginProcessing = false
                removeWait()
            }

            override fun onRequestAuth(
                provider: String,
                accessToken: String,
                isFromMy: Boolean
            ) {
                // The auth request starts only while this screen is in the foreground.
                // isLoginProcessing is set only then, as only that request clears it.
                if (ActivityManagement.isForegroundActivity("LoginActivity")) {
                    App.isLoginProcessing = true
                    snsModule.requestAuthOrLink(provider, accessToken, isFromMy)
                    showWait()
                }
            }

            // Clears the processing flag so a password login can be sent again, and reports the
            // failure through sentryLog.
            override fun onSocialLoginFail(msg: String) {
                if (msg.isNotEmpty()) {
                    App.toast(msg)
                }
                App.isLoginProcessing = false
                removeWait()
                sentryLog.captureMessage(this@LoginActivity, "login", "socailLogin")
            }

            // The result URL is, in order: the url argument, then function as a javascript: URL,
            // then the launch url extra with refererrUrl appended as a referer parameter. For
            // example, "path?a=1" with referer r becomes "path?a=1&referer=r", and "path" becomes
            // "path?referer=r". If none of these applies, the result carries no url.
            override fun onSocialLoginSuccess(url: String, function: String, refererrUrl: String?) {
                DevLog.d("MainPresenter onSocialLoginSuccess() >> $function")

                var intentUrl = intent.getStringExtra("url")
                val data = Intent().apply {
                    when {
                        url.trim().isNotEmpty() -> {
                            putExtra("url", url)
                        }
                        function.trim().isNotEmpty() -> {
                            putExtra("url", "javascript:$function")
                        }
                        !intentUrl.isNullOrBlank() -> {
                            if (refererrUrl != null && refererrUrl.length > 0) {
                                try {
                                    if (intentUrl?.contains("?") == true) {
                                        intentUrl = "$intentUrl&referer=${refererrUrl}"
                                    } else {
                                        intentUrl = "$intentUrl?referer=${refererrUrl}"
                                    }
                                } catch (e: Exception) {
                                    DevLog.d("LoginActivity onSocialLoginSuccess intentUrl ${e}")
                                }
                            }
                            putExtra("url", intentUrl)
                            // The referrer is cleared once it has been appended.
                            snsModule.setReferrer("")
                        }
                    }
                }

                App.isLoginProcessing = false
                if (fromTokenActivity) {
                    data.putExtra("accessToken", preferences.accessToken)
                }
                setResult(Activity.RESULT_OK, data)
                removeWait()
                finish()
            }
        })

        gaFabricAnalytics.sendScreen("login")
    }

    /**
     * Clears the created flag, releases the social module and the presenter, and refreshes the
     * home-screen widgets.
     */
    override fun onDestroy() {
        preferences.isLoginActivityCreated = false
        snsModule.onDestroy()
        LogExtraModel.loginViewCurrentCount--
        presenter.onDestroy()
        refreshWidgets()
        super.onDestroy()
    }

    /**
     * Shows the given message, or the default failure text when it is null, and rebinds the click
     * listeners.
     */
    override fun onLoginFail(msg: String?) {
        App.toastCenter(msg ?: getString(R.string.login_fail))
        bindClickListeners()
    }

    /**
     * Listeners are rebound each time the screen returns to the foreground.
     */
    override fun onResume() {
        bindClickListeners()
        super.onResume()
    }

    /**
     * Connects the Google API client while the screen is started; onStop disconnects it.
     */
    override fun onStart() {
        DevLog.d("LoginActivity onStart()")
        super.onStart()
        snsModule.connectGoogleApiClient()
    }

    override fun onStop() {
        DevLog.d("LoginActivity onStop()")
        super.onStop()
        snsModule.disconnectGoogleApiClient()
    }

    override fun removeWait() {

    }

    override fun showWait() {

    }

    /**
     * Shows a notice that cannot be cancelled, with default Korean text when msg is null.
     * Confirming it reveals the business number and representative name fields and sets
     * companyFieldsShown, so the next company login sends them for verification.
     */
    override fun onCompanyLoginAuth(msg: String?) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle("로그인이 제한되었어요")
            setMessage(msg ?: "의심스러운 로그인 시도로 서비스 접근이 제한 되었어요. 추가 정보를 입력 후 로그인하여 주세요")
            setCancelable(false)
            setPositiveButton(R.string.btn_ok) { _, _ ->
                companyFieldsShown = true
                binding.companyNoEditText.visibility = View.VISIBLE
                binding.ceoNmEditText.visibility = View.VISIBLE
            }
        }
        builder.create().show()
    }
}
