/*
 * Runs social sign-in with Naver, Kakao, Google, Facebook or Apple, and then sends the resulting
 * token to the server to log in or to link an account. onLogin records the script and member type,
 * picks the provider from the text before the first dot, and posts the SDK call to the main
 * looper. Every provider success passes through onToken, which sends the token to the listener's
 * onRequestAuth, or reports that email consent was refused. requestAuthOrLink takes such a token
 * and sends a link request or a login request, using the script and memberType from the latest
 * onLogin. Facebook results arrive only through onActivityResult, and onDestroy clears the server
 * requests that are still pending.
 */
package kr.co.talrera.brandapp.ui.login

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.kakao.sdk.user.RxUserApiClient
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.rx
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.OAuthLoginCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kr.co.talrera.brandapp.R
import kr.co.talrera.brandapp.common.storage.di.getPrefDefault
import kr.co.talrera.brandapp.domain.usecase.di.entry.getLinkAccountUseCase
import kr.co.talrera.brandapp.domain.usecase.di.entry.getLoginUseCase
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.AppleLoginResult
import kr.co.talrera.brandapp.models.remote.request.LinkAccountRequestModel
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.util.Device

/**
 * SNS 로그인/계정 연결: 제공자 로그인으로 토큰을 받으면 onRequestAuth 로 알리고,
 * requestAuthOrLink 가 서버에 로그인(POST /app/login provider+access_token) 또는 연결(/app/link-account)을 요청한다.
 * 제공자: 네이버, 카카오, 구글, 페이스북(LoginManager, 결과는 onActivityResult 로), 애플(AppleLoginFragment). 이메일 제공에 동의하지 않으면 onNotAgreedUserInfo.
 */
class SnsModule(
    private val context: Context,
    private var referrer: String?,
    private val listener: OnSnsLoginListener
) {
    /**
     * These are callbacks to the host screen. The third argument of onRequestAuth receives the
     * isLink value that was given to onLogin.
     */
    interface OnSnsLoginListener {
        fun onRequestAuth(provider: String, accessToken: String, isFromMy: Boolean)
        fun onNotAgreedUserInfo(msg: String, accountType: String?, memberType: String)
        fun onSocialLoginFail(msg: String)
        fun onSocialLoginSuccess(url: String, function: String, refererrUrl: String?)
    }

    /**
     * Holds the login and link subscriptions so that onDestroy can drop their callbacks. clear
     * leaves the container usable for later requests.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each onLogin sets this, and it is passed back unchanged as the function argument of
     * onSocialLoginSuccess.
     */
    private var script = ""

    /**
     * Starts as "p" and is replaced by each onLogin. It is sent as mem_gb or memGb, and it is also
     * given to onNotAgreedUserInfo. lastLoginProvider is kept only when this is "p".
     */
    private var memberType = "p"

    /**
     * connectGoogleApiClient creates this on first use, and disconnectGoogleApiClient sets it back
     * to null. logoutSns skips Google while it is null.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * One manager serves the module's whole lifetime. Each Facebook login registers its callback
     * here, and onActivityResult feeds the result into it.
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * Only affects the referrer that later successes pass to onSocialLoginSuccess.
     */
    fun setReferrer(referrer: String?) {
        this.referrer = referrer
    }

    /** provider: "naver.com"… (로그인 화면) 또는 "naver"… (웹의 socailLogin). 제공자 로그인은 UI 스레드에서 한다. */
    fun onLogin(provider: String, script: String, isLink: Boolean, memberType: String) {
        // Both values are stored before the posted block runs, so a later requestAuthOrLink uses
        // those of the latest onLogin call.
        this.script = script
        this.memberType = memberType
        // Keeps the text before the first dot, so "naver.com" and "naver" both give "naver". A
        // provider with no dot is used whole.
        val name = provider.substringBefore(".")
        // Only a FragmentActivity can host the SDK screens and the Apple dialog. Any other context
        // ends in the unsupported-login failure.
        val activity = context as? FragmentActivity
        // Posting puts the SDK call on the main thread even when onLogin is called from another
        // thread. The call runs after the current message has finished.
        Handler(Looper.getMainLooper()).post {
            when {
                activity == null -> listener.onSocialLoginFail("지원하지 않는 로그인입니다")
                // Naver gives no consent flag here, so agreed is always true. If the SDK returns
                // no token, an empty string is passed on.
                name == "naver" -> NaverIdLoginSDK.authenticate(activity, object : OAuthLoginCallback {
                    override fun onSuccess() = onToken(name, NaverIdLoginSDK.getAccessToken().orEmpty(), isLink, true)
                    override fun onFailure(httpStatus: Int, message: String) = onProviderFail(message)
                    override fun onError(errorCode: Int, message: String) = onProviderFail(message)
                })
                // Consent counts only when the granted scopes include account_email, and null
                // scopes count as refused. A Kakao client error with the reason "Cancelled" is
                // reported with an empty message.
                name == "kakao" -> UserApiClient.rx.loginWithKakaoAccount(activity).subscribe({
                    onToken(name, it.accessToken, isLink, it.scopes?.contains("account_email") == true)
                }, { onProviderFail(if (it is RxUserApiClient.ClientError && it.reason == "Cancelled") "" else it.message.orEmpty()) })
                name == "google" -> {
                    // Builds the client on the first Google login. Later logins reuse it until
                    // disconnectGoogleApiClient clears it.
                    connectGoogleApiClient()
                    // Success needs both a successful task and a non-null idToken. The ID token,
                    // not an access token, is what reaches onToken; anything else fails with an
                    // empty message.
                    googleSignInClient!!.signIn().addOnCompleteListener { task ->
                        val account = if (task.isSuccessful) task.result else null
                        if (account?.idToken != null) onToken(name, account.idToken!!, isLink, true) else onProviderFail("")
                    }
                }
                // Consent fails only when email is among the permissions declined in this login.
                name == "facebook" -> LoginManager.getInstance().apply {
                    registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                        override fun onSuccess(result: LoginResult) =
                            onToken(name, result.accessToken.token, isLink, "email" !in result.recentlyDeniedPermissions)
                        override fun onCancel() = onProviderFail("")
                        override fun onError(error: FacebookException) = onProviderFail(error.message.orEmpty())
                    })
                    // Asks for email along with the public profile, so the declined-permission
                    // check above has a permission to test.
                    logIn(activity, listOf("public_profile", "email"))
                }
                // The fragment receives the member type through gb. Cancel is reported with an
                // empty message, like the other providers' cancellations.
                name == "apple" -> AppleLoginFragment().apply {
                    gb = memberType
                    callback { result ->
                        when (result) {
                            is AppleLoginResult.Success -> onToken(name, result.accessToken, isLink, true)
                            is AppleLoginResult.Failure -> onProviderFail(result.error)
                            AppleLoginResult.Cancel -> onProviderFail("")
                        }
                    }
                }.show(activity.supportFragmentManager, "apple_login")
                else -> listener.onSocialLoginFail("지원하지 않는 로그인입니다")
            }
        }
    }

    /** 제공자가 준 토큰: 이메일 제공에 동의하지 않았으면 다시 로그인하도록 알린다. */
    private fun onToken(provider: String, accessToken: String, isLink: Boolean, agreed: Boolean) {
        // A refusal goes to onNotAgreedUserInfo with the provider as the account type and the
        // stored member type. The caller can use these to restart the same login.
        if (agreed) listener.onRequestAuth(provider, accessToken, isLink)
        else listener.onNotAgreedUserInfo("이메일 정보 제공에 동의해 주셔야 로그인할 수 있습니다. 다시 로그인해 주세요.", provider, memberType)
    }

    /**
     * An empty msg marks a cancellation or a failure that has no message.
     */
    private fun onProviderFail(msg: String) = listener.onSocialLoginFail(msg)

    /**
     * isLink chooses between linking and login. Results are observed on the main thread, and an
     * error in the request itself is reported as a failure with an empty message.
     */
    fun requestAuthOrLink(provider: String, accessToken: String, isLink: Boolean) {
        val prefDefault = context.getPrefDefault()
        if (isLink) {
            // The link request carries only the provider, the token and the member type. No device
            // data is sent.
            val request = LinkAccountRequestModel(consumer_kind = "brand", access_token = accessToken, provider = provider, memGb = memberType)
            // Link success is the number 99 and is reported with an empty url. Any other code
            // passes the server's msg on as the failure text.
            disposables += context.getLinkAccountUseCase()(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.cd == 99) listener.onSocialLoginSuccess("", script, referrer)
                    else listener.onSocialLoginFail(response.msg.orEmpty())
                }, { listener.onSocialLoginFail("") })
            // Returning here keeps a link from also sending a login request.
            return
        }
        // The login asks for auto login and carries this device's hashed id, push token and app
        // version with the provider token.
        val request = LoginRequestModel(
            device_id = Device.getHashId(context, prefDefault),
            device_token = prefDefault.deviceToken,
            consumer_kind = "brand",
            mem_gb = memberType,
            auto_login = "y",
            os_type = "Android",
            app_version = OsUtil.getVersionNoDot(context).toString(),
            feature_notification = "1",
            provider = provider,
            access_token = accessToken
        )
        // Login success is the string "99". saveLogin runs with the built request before the
        // provider is recorded and before the listener hears of the success.
        disposables += context.getLoginUseCase()(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.cd == "99") {
                    saveLogin(context, "", request, response)
                    // 개인회원의 경우에만 provider 기록
                    prefDefault.lastLoginProvider = if (memberType == "p") provider else ""
                    // When data or sregUrl is missing, the url passed on is empty.
                    listener.onSocialLoginSuccess(response.data?.sregUrl.orEmpty(), script, referrer)
                } else {
                    listener.onSocialLoginFail(response.msg.orEmpty())
                }
            }, { listener.onSocialLoginFail("") })
    }

    /** 제공자들의 로그인 세션을 끊는다 (다른 계정·아이디 로그인 전에). */
    fun logoutSns() {
        // onErrorComplete absorbs a Kakao logout error, so the subscribe without an error handler
        // never receives one.
        UserApiClient.rx.logout().onErrorComplete().subscribe()
        NaverIdLoginSDK.logout()
        // Google is signed out only if this module has built a client.
        googleSignInClient?.signOut()
        LoginManager.getInstance().logOut()
    }

    /** 페이스북 로그인은 그 화면의 결과로 온다. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook callbacks registered in onLogin fire only when the host passes its results
        // here.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Asks for an ID token for the web client id held in resources, and for the email. Does
     * nothing while a client exists.
     */
    fun connectGoogleApiClient() {
        if (googleSignInClient == null) {
            val options = GoogleSignInOptions.Builder()
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            googleSignInClient = GoogleSignIn.getClient(context, options)
        }
    }

    fun disconnectGoogleApiClient() {
        // Only drops the reference. The next Google login builds a new client.
        googleSignInClient = null
    }

    fun onDestroy() {
        // Disposes the pending requests so that their callbacks no longer reach the listener.
        disposables.clear()
    }
}
