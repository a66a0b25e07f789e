/*
 * Callbacks LoginPresenter makes on the main thread: the wait indicator on and off, then one of
 * success, failure or company verification.
 */
package kr.co.talrera.brandapp.ui.login

import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel

/** LoginPresenter 가 로그인 화면에 알리는 것들. */
interface LoginView {
    fun onCommonLoginSuccess(response: LoginResponseModel)
    fun onLoginFail(msg: String?)
    fun onCompanyLoginAuth(msg: String?)
    fun showWait()
    fun removeWait()
}
