/*
 * Declares the network calls of the service layer: login, persist, link and logout, service check
 * and update, favourites and scraps, push consent, constants, widget data, image download, uploads
 * and logging. Most calls return an RxJava Observable, while the push-consent read and the
 * push-status write return a Single. Several calls take a raw JSON string or return an untyped
 * ResponseBody, which leaves serialization and parsing to the caller.
 */
package kr.co.talrera.brandapp.domain.repository.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.remote.ApiConstValueResponse
import kr.co.talrera.brandapp.models.remote.ApiMultiConstValueResponse
import kr.co.talrera.brandapp.models.remote.QuickLinkInfoResponse
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.remote.request.AppDataTransferRequestModel
import kr.co.talrera.brandapp.models.remote.request.AttachFileUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.LinkAccountRequestModel
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.models.remote.request.LogoutRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyFavorCompanyRequestModel
import kr.co.talrera.brandapp.models.remote.request.MyScrapRequestModel
import kr.co.talrera.brandapp.models.remote.request.PersistRequestModel
import kr.co.talrera.brandapp.models.remote.request.ProfilePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.PushAgreeRequestModel
import kr.co.talrera.brandapp.models.remote.request.ResumePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.request.SendLogRequestModel
import kr.co.talrera.brandapp.models.remote.request.SetDeviceInfoRequestModel
import kr.co.talrera.brandapp.models.remote.request.UpdateRequestModel
import kr.co.talrera.brandapp.models.remote.request.WidgetRecommendRequestModel
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel
import kr.co.talrera.brandapp.models.remote.response.AppInitResponseModel
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.PersistResponseModel
import kr.co.talrera.brandapp.models.remote.response.PostSlackBotMessageResponseModel
import kr.co.talrera.brandapp.models.remote.response.ProfilePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.PushAgreeResponseModel
import kr.co.talrera.brandapp.models.remote.response.ResumePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.ServiceCheckResponseModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import okhttp3.ResponseBody
import retrofit2.Response

interface ServiceRepository {
    fun loginResponse(requestModel: LoginRequestModel): Observable<LoginResponseModel>

    fun persistResponse(requestModel: PersistRequestModel): Observable<PersistResponseModel>

    fun linkAccountResponse(requestModel: LinkAccountRequestModel): Observable<LinkAccountResponseModel>

    /**
     * Logout returns only the shared BaseResponseModel rather than a typed result, as the
     * favourite-company and scrap updates do.
     */
    fun logoutResponse(requestModel: LogoutRequestModel): Observable<BaseResponseModel>

    fun serviceCheckResponse(): Observable<ServiceCheckResponseModel>

    fun updateResponse(requestModel: UpdateRequestModel): Observable<UpdateResponseModel>

    fun myFavorCompanyResponse(requestModel: MyFavorCompanyRequestModel): Observable<BaseResponseModel>

    fun myScrapResponse(requestModel: MyScrapRequestModel): Observable<BaseResponseModel>

    /**
     * ymd may be null, and the body comes back as a raw ResponseBody for the caller to read.
     */
    fun openCalendarResponse(ymd: String?): Observable<ResponseBody>

    fun appDataTransferResponse(requestModel: AppDataTransferRequestModel): Observable<BaseResponseModel>

    fun pushAgreeResponse(requestModel: PushAgreeRequestModel): Observable<PushAgreeResponseModel>

    /**
     * This has the same name, parameters and return type as in NotiCenterRepository, so a class
     * implementing both interfaces meets both with one method.
     */
    fun getPushAgreeResponse(
        deviceToken: String,
        consumerKind: String
    ): Single<GetPushAgreeResponse>

    /**
     * Unlike the Observable calls, this and getPushAgreeResponse use Single, which delivers
     * exactly one result or an error.
     */
    fun postPushReceiveStatus(
        pushType: String,
        setVal: String
    ): Single<BaseResponseModel>

    /**
     * Both tpas calls take a JSON string that the caller has already built and return the unparsed
     * ResponseBody.
     */
    fun tpasInflowResponse(jsonBody: String): Observable<ResponseBody>

    fun tpasReceptResponse(jsonBody: String): Observable<ResponseBody>

    /**
     * onForeground defaults to false, so existing callers keep the background behaviour unless
     * they pass true.
     */
    fun autoLoginResponse(
        requestModel: AutoLoginRequestModel,
        onForeground: Boolean = false
    ): Observable<AutoLoginResponseModel>

    /**
     * parameters is one String rather than a list, so the caller must encode several keys. The
     * result is the multi-value response, while getSentryConstUserYn returns the single
     * ApiConstValueResponse.
     */
    fun getConstsValue(parameters: String): Observable<ApiMultiConstValueResponse>

    fun getSentryConstUserYn(): Observable<ApiConstValueResponse>

    fun getWidgetQuickMenuResponse(): Observable<QuickLinkInfoResponse>

    /**
     * This returns the whole Retrofit Response rather than just the body, so callers can check the
     * status code and headers. Both absolutePath and url may be null.
     */
    fun introImageDownload(absolutePath: String?, url: String?): Observable<Response<ResponseBody>>

    fun getWidgetRecommendInfo(requestModel: WidgetRecommendRequestModel): Observable<RecommendResponse>

    /**
     * All three upload methods take a nullable webBaseUrl plus a typed request model, and each has
     * its own response type.
     */
    fun resumePhotoUploadResponse(
        webBaseUrl: String?,
        requestModel: ResumePhotoUploadRequestModel
    ): Observable<ResumePhotoUploadResponseModel>

    fun profilePhotoUploadResponse(
        webBaseUrl: String?,
        requestModel: ProfilePhotoUploadRequestModel
    ): Observable<ProfilePhotoUploadResponseModel>

    fun attachFileUploadResponse(
        webBaseUrl: String?,
        requestModel: AttachFileUploadRequestModel
    ): Observable<AttachFileUploadResponseModel>

    fun addTestDeviceToken(requestBody: String): Observable<AddTestTokenResponseModel>

    fun sendLogResponse(requestModel: SendLogRequestModel): Observable<ResponseBody>

    /**
     * The message goes in as a JSON string, like the tpas calls, but the reply is parsed into
     * PostSlackBotMessageResponseModel.
     */
    fun postSlackBotMessage(jsonBody: String): Observable<PostSlackBotMessageResponseModel>


    /**
     * Sends device info and returns AppInitResponseModel as an Observable.
     */
    fun setAppInitObservable(requestModel: SetDeviceInfoRequestModel): Observable<AppInitResponseModel>
}
