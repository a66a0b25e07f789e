package kr.co.talrera.brandapp.ui.login

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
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
 * 제공자 로그인은 Apple(AppleLoginFragment)만 앱 안에서 한다.
 */
class SnsModule(
    private val context: Context,
    private var referrer: String?,
    private val listener: OnSnsLoginListener
) {
    interface OnSnsLoginListener {
        fun onRequestAuth(provider: String, accessToken: String, isFromMy: Boolean)
        fun onNotAgreedUserInfo(msg: String, accountType: String?, memberType: String)
        fun onSocialLoginFail(msg: String)
        fun onSocialLoginSuccess(url: String, function: String, refererrUrl: String?)
    }

    private val disposables = CompositeDisposable()

    private var script = ""

    private var memberType = "p"

    fun setReferrer(referrer: String?) {
        this.referrer = referrer
    }

    /** provider: "naver.com", "kakao.com", "facebook.com", "google.com", "apple.com" */
    fun onLogin(provider: String, script: String, isLink: Boolean, memberType: String) {
        this.script = script
        this.memberType = memberType
        val activity = context as? FragmentActivity
        if (provider != "apple.com" || activity == null) {
            listener.onSocialLoginFail("지원하지 않는 로그인입니다")
            return
        }
        AppleLoginFragment(context.applicationContext).apply {
            gb = memberType
            callback { result ->
                when (result) {
                    is AppleLoginResult.Success -> listener.onRequestAuth(provider, result.accessToken, isLink)
                    is AppleLoginResult.Failure -> listener.onSocialLoginFail(result.error)
                    AppleLoginResult.Cancel -> listener.onSocialLoginFail("")
                }
            }
        }.show(activity.supportFragmentManager, "apple_login")
    }

    fun requestAuthOrLink(provider: String, accessToken: String, isLink: Boolean) {
        val prefDefault = context.getPrefDefault()
        if (isLink) {
            val request = LinkAccountRequestModel(consumer_kind = "brand", access_token = accessToken, provider = provider, memGb = memberType)
            disposables += context.getLinkAccountUseCase()(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.cd == 99) listener.onSocialLoginSuccess("", script, referrer)
                    else listener.onSocialLoginFail(response.msg.orEmpty())
                }, { listener.onSocialLoginFail("") })
            return
        }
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
        disposables += context.getLoginUseCase()(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.cd == "99") {
                    saveLogin(context, "", request, response)
                    prefDefault.lastLoginProvider = provider.substringBefore(".")
                    listener.onSocialLoginSuccess(response.data?.sregUrl.orEmpty(), script, referrer)
                } else {
                    listener.onSocialLoginFail(response.msg.orEmpty())
                }
            }, { listener.onSocialLoginFail("") })
    }

    fun logoutSns() {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun connectGoogleApiClient() {}

    fun disconnectGoogleApiClient() {}

    fun onDestroy() {
        disposables.clear()
    }
}
