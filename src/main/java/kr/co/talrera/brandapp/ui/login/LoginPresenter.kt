/*
 * Runs the ID/password login request and turns its response into one of three screen outcomes:
 * failure, extra company-member verification, or success. The request goes through the login use
 * case and results come back on the main thread. Only the success branch calls saveLogin, which
 * writes preferences, cookies and analytics state before the view is told. App.isLoginProcessing
 * is set before the request and cleared in both result handlers. onDestroy must be called to drop
 * a pending subscription.
 */
package kr.co.talrera.brandapp.ui.login

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.common.storage.di.getCookieController
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.domain.usecase.di.entry.getLoginUseCase
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel

/**
 * 아이디/비밀번호 로그인 (POST /app/login). 성공하면 로그인 상태·토큰·쿠키를 저장하고 화면에 알린다.
 */
class LoginPresenter(private val view: LoginView, private val context: Context) {

    private val disposables = CompositeDisposable()

    /**
     * plainId is what gets stored as userId and loginAccount on success. showWait here is always
     * matched by removeWait in whichever handler runs.
     */
    fun requestCommonLogin(plainId: String, requestModel: LoginRequestModel) {
        App.isLoginProcessing = true
        view.showWait()
        disposables += context.getLoginUseCase()(requestModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                App.isLoginProcessing = false
                view.removeWait()
                // Order matters: any cd other than "99" fails first, so the company check only
                // sees "99" responses. For example, mem_gb "c" with membercompanyConfirmResult "n"
                // asks for more verification and saves nothing.
                when {
                    response.cd != "99" -> view.onLoginFail(response.msg)
                    // 기업회원 의심 로그인: 대표자명/사업자번호 추가 인증 필요
                    requestModel.mem_gb == "c" && response.data?.membercompanyConfirmResult == "n" -> view.onCompanyLoginAuth(response.msg)
                    else -> {
                        saveLogin(context, plainId, requestModel, response)
                        view.onCommonLoginSuccess(response)
                    }
                }
            }, {
                // Network or parsing errors reach the view as a failure with a null message.
                App.isLoginProcessing = false
                view.removeWait()
                view.onLoginFail(null)
            })
    }

    fun onDestroy() {
        disposables.clear()
    }
}

/** 로그인 응답을 저장한다 (아이디/SNS 로그인 공통). 웹 로그인(WebViewFragment.requestPersist)이 하는 일도 같이 한다. */
internal fun saveLogin(context: Context, plainId: String, requestModel: LoginRequestModel, response: LoginResponseModel) {
    val prefDefault = context.getPrefDefault()
    val data = response.data
    // A null provider means a plain ID login and is recorded as "talrera".
    val provider = requestModel.provider ?: "talrera"
    prefDefault.login = true
    prefDefault.autoLogin = requestModel.auto_login == "y"
    prefDefault.userId = plainId
    prefDefault.loginAccount = plainId
    prefDefault.loginProvider = provider
    FirebaseCrashlytics.getInstance().apply {
        setCustomKey("provider", provider)
        setCustomKey("loginAccount", plainId)
    }
    data?.name?.let { prefDefault.userName = it }
    data?.gb?.let { prefDefault.userType = it }
    // An empty token is skipped, so the accessToken already stored is kept.
    data?.accessToken?.takeIf { it.isNotEmpty() }?.let { prefDefault.accessToken = it }
    // Copies the API session cookie into the web cookie store so web pages share the login
    // session. flush persists all the cookie changes made above.
    context.getCookieController().apply {
        useSameSiteSecureSession(data?.setSamesite == "y")
        setWEBCookieValue("consumerKind", "brand")
        setWEBCookieValue("deviceToken", prefDefault.deviceToken)
        getAPICookieValue("PHPSESSID")?.let { setWEBCookieValue("PHPSESSID", it) }
        flush()
    }
    App.instance.refreshAmplitudeClientUserId()
    // Members whose gb is "p" go through getPushAgreeResponseAndInitBraze; all others call
    // initBraze directly.
    if (data?.gb == "p") App.instance.getPushAgreeResponseAndInitBraze() else App.instance.initBraze()
    App.instance.refreshAirbridgeUserId()
    // The login event is sent only when the response carries lastLoginDt.
    data?.lastLoginDt?.let {
        App.instance.sendAirbridgeLoginEvent(it, data.gb, data.memSt, data.realNameVerified, data.membercompanyConfirmResult, provider)
    }
    // Runs last, after userId and loginAccount have been overwritten above.
    App.instance.deleteAllDBIfLoginUserChanged()
}
