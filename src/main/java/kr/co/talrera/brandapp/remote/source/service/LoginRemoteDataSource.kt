/*
 * Declares the account-related remote calls: login, automatic login, logout, account linking and
 * persist. Each takes its own request model and returns an Observable of the matching response
 * model. Logout answers with the base response model rather than a dedicated type. Implementations
 * choose threading and error handling; the interface fixes only which request pairs with which
 * response.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.LinkAccountRequestModel
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.LogoutRequestModel
import kr.co.talrera.brandapp.models.remote.request.PersistRequestModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.PersistResponseModel

interface LoginRemoteDataSource {

    fun loginResponse(requestModel: LoginRequestModel): Observable<LoginResponseModel>

    /**
     * onForeground defaults to false here. Under Kotlin rules, overriding implementations inherit
     * this default and cannot declare their own.
     */
    fun autoLoginResponse(requestModel: AutoLoginRequestModel, onForeground: Boolean = false): Observable<AutoLoginResponseModel>

    fun logoutResponse(requestModel: LogoutRequestModel): Observable<BaseResponseModel>

    fun linkAccountResponse(requestModel: LinkAccountRequestModel): Observable<LinkAccountResponseModel>

    fun persistResponse(requestModel: PersistRequestModel): Observable<PersistResponseModel>
}
