/*
 * Hands an accessToken back to the activity that started this one for a result. With auto-login on
 * and a token stored, it first checks the login through the auto-login use case. On cd "99",
 * LoginSessionController applies the response before the stored token is returned. Any other code,
 * an error, or no stored login opens LoginActivity with fromTokenActivity set. A RESULT_OK from
 * that screen returns the token stored at that moment; anything else finishes with no result,
 * which the caller sees as cancelled.
 */
package kr.co.talrera.brandapp.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.constants.RequestCode
import kr.co.talrera.brandapp.databinding.ActivityTokenBinding
import kr.co.talrera.brandapp.domain.usecase.service.login.AutoLoginUseCase
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.libraries.framework.util.OsUtil
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.network.LoginSessionController
import kr.co.talrera.brandapp.util.Device

/**
 * 다른 앱에 accessToken 을 돌려준다: 자동로그인이 되면 그 토큰을, 아니면 로그인 화면(fromTokenActivity)을 거쳐 돌려준다.
 */
@AndroidEntryPoint
class TokenActivity : Hilt_TokenActivity() {

    @Inject
    lateinit var loginSessionController: LoginSessionController

    @Inject
    lateinit var preferences: PrefDefault

    @Inject
    lateinit var appConst: Const

    @Inject
    lateinit var autoLoginUseCase: AutoLoginUseCase

    @Inject
    lateinit var actionLog: ActionLogger

    @Inject
    lateinit var gaFabricAnalytics: GAFabricAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityTokenBinding.inflate(layoutInflater).root)

        // Both conditions are needed: a token without autoLogin, or autoLogin with an empty token,
        // goes straight to the login screen.
        if (preferences.autoLogin && preferences.accessToken.isNotEmpty()) {
            val request = AutoLoginRequestModel().apply {
                consumer_kind = "brand"
                device_token = preferences.deviceToken
                device_id = Device.getHashId(this@TokenActivity, preferences)
                access_token = preferences.accessToken
                app_version = OsUtil.getVersionNoDot(this@TokenActivity).toString()
            }
            compositeDisposable += autoLoginUseCase(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    actionLog.add("api_response_cd = ${response.cd} token")
                    if (response.cd == "99") {
                        // Runs before returnToken, so the returned token is read after
                        // autoLoginProcess has handled the response.
                        loginSessionController.autoLoginProcess(response)
                        returnToken()
                    } else {
                        openLogin()
                    }
                }, { openLogin() })
        } else {
            openLogin()
        }
    }

    private fun openLogin() {
        // The result comes back through onActivityResult below, and the fromTokenActivity extra
        // tells LoginActivity where it was opened from.
        startActivityForResult(Intent(this, LoginActivity::class.java).putExtra("fromTokenActivity", true), RequestCode.REQUEST_LOGIN_ACTIVITY)
    }

    private fun returnToken() {
        // Reads the token from preferences when returning, so it reflects a login that just
        // completed.
        setResult(Activity.RESULT_OK, Intent().putExtra("accessToken", preferences.accessToken))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any RESULT_OK returns the token.
        if (resultCode == Activity.RESULT_OK) returnToken() else finish()
    }
}
