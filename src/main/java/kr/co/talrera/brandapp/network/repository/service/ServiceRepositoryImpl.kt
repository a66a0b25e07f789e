/*
 * Fulfils the ServiceRepository contract by handing each call to one of thirteen injected remote
 * data sources and returning that source's RxJava stream untouched. No method adds state, mapping,
 * threading, retries or error handling, and arguments go through exactly as received, nullable
 * ones included. The sources are shared unevenly: the login source backs five methods, the push
 * and up/download sources four each, the widget source three, and several sources back one. To
 * change how a call behaves, edit the data source it reaches, not this class.
 */
package kr.co.talrera.brandapp.network.repository.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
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
import kr.co.talrera.brandapp.remote.source.service.AddTestDeviceTokenRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.AppInitializeRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.LoginRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.MultiConstValueRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PostSlackRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PushRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.PushScrapRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.SendLogRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.ServiceCheckRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.TpasLogRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.UpDownloadRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.UpdateRemoteDataSource
import kr.co.talrera.brandapp.remote.source.service.WidgetRemoteDataSource

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The constructor is injected, so each data source must be bound in the dependency graph; a
 * missing binding fails at graph construction, not when the repository method is called.
 */
class ServiceRepositoryImpl @Inject constructor(
    private val addTestDeviceTokenSource: AddTestDeviceTokenRemoteDataSource,
    private val appInitializeSource: AppInitializeRemoteDataSource,
    private val loginSource: LoginRemoteDataSource,
    private val multiConstValueSource: MultiConstValueRemoteDataSource,
    private val postSlackSource: PostSlackRemoteDataSource,
    private val pushSource: PushRemoteDataSource,
    private val pushScrapSource: PushScrapRemoteDataSource,
    private val sendLogSource: SendLogRemoteDataSource,
    private val serviceCheckSource: ServiceCheckRemoteDataSource,
    private val tpasLogSource: TpasLogRemoteDataSource,
    private val updateSource: UpdateRemoteDataSource,
    private val upDownloadSource: UpDownloadRemoteDataSource,
    private val widgetSource: WidgetRemoteDataSource
) : ServiceRepository {

    /**
     * The raw string body goes to the source unchanged; no JSON building or validation happens
     * here.
     */
    override fun addTestDeviceToken(requestBody: String): Observable<AddTestTokenResponseModel> {
        return addTestDeviceTokenSource.addTestDeviceToken(requestBody)
    }

    /**
     * This is routed to the push source rather than an upload or login source, so changes to the
     * data transfer call belong there.
     */
    override fun appDataTransferResponse(requestModel: AppDataTransferRequestModel): Observable<BaseResponseModel> {
        return pushSource.appDataTransferResponse(requestModel)
    }

    /**
     * A null webBaseUrl is forwarded as null, so deciding on a default base URL is left to the
     * up/download source.
     */
    override fun attachFileUploadResponse(
        webBaseUrl: String?,
        requestModel: AttachFileUploadRequestModel
    ): Observable<AttachFileUploadResponseModel> {
        return upDownloadSource.attachFileUploadResponse(webBaseUrl, requestModel)
    }

    /**
     * The onForeground flag is not read here; it only reaches the login source, which decides what
     * it changes.
     */
    override fun autoLoginResponse(
        requestModel: AutoLoginRequestModel,
        onForeground: Boolean
    ): Observable<AutoLoginResponseModel> {
        return loginSource.autoLoginResponse(requestModel, onForeground)
    }

    /**
     * The parameters string is passed as one preformatted value, so the caller must already have
     * joined any keys the source expects.
     */
    override fun getConstsValue(parameters: String): Observable<ApiMultiConstValueResponse> {
        return multiConstValueSource.getConstsValue(parameters)
    }

    /**
     * This returns a Single, not an Observable, so callers combining it with the Observable-based
     * calls here need Single operators or a conversion.
     */
    override fun getPushAgreeResponse(
        deviceToken: String,
        consumerKind: String
    ): Single<GetPushAgreeResponse> {
        return pushSource.getPushAgreeResponse(deviceToken, consumerKind)
    }

    /**
     * This shares the multi-constant source with getConstsValue but takes no arguments and yields
     * the single-value response type.
     */
    override fun getSentryConstUserYn(): Observable<ApiConstValueResponse> {
        return multiConstValueSource.getSentryConstUserYn()
    }

    /**
     * Both widget reads use the same source, so a fault there affects the quick menu and the
     * recommendations together.
     */
    override fun getWidgetQuickMenuResponse(): Observable<QuickLinkInfoResponse> {
        return widgetSource.getWidgetQuickMenuResponse()
    }

    override fun getWidgetRecommendInfo(requestModel: WidgetRecommendRequestModel): Observable<RecommendResponse> {
        return widgetSource.getWidgetRecommendInfo(requestModel)
    }

    /**
     * Both the path and the URL may be null and are forwarded as is; the full retrofit Response is
     * returned so callers can check status and headers before reading the body.
     */
    override fun introImageDownload(
        absolutePath: String?, url: String?
    ): Observable<Response<ResponseBody>> {
        return upDownloadSource.introImageDownload(absolutePath, url)
    }

    /**
     * Linking an account goes through the same login source as login, logout and persist, so they
     * share its configuration.
     */
    override fun linkAccountResponse(requestModel: LinkAccountRequestModel): Observable<LinkAccountResponseModel> {
        return loginSource.linkAccountResponse(requestModel)
    }

    override fun loginResponse(requestModel: LoginRequestModel): Observable<LoginResponseModel> {
        return loginSource.loginResponse(requestModel)
    }

    /**
     * The result is the generic BaseResponseModel, so callers get no logout-specific fields.
     */
    override fun logoutResponse(requestModel: LogoutRequestModel): Observable<BaseResponseModel> {
        return loginSource.logoutResponse(requestModel)
    }

    /**
     * Favourite-company and scrap updates both reach the push-scrap source and both give the
     * generic base response.
     */
    override fun myFavorCompanyResponse(requestModel: MyFavorCompanyRequestModel): Observable<BaseResponseModel> {
        return pushScrapSource.myFavorCompanyResponse(requestModel)
    }

    override fun myScrapResponse(requestModel: MyScrapRequestModel): Observable<BaseResponseModel> {
        return pushScrapSource.myScrapResponse(requestModel)
    }

    /**
     * A null ymd reaches the widget source unchanged, and the result is a raw ResponseBody that
     * the caller must read and close.
     */
    override fun openCalendarResponse(ymd: String?): Observable<ResponseBody> {
        return widgetSource.openCalendarResponse(ymd)
    }

    /**
     * Persist stays on the login source, next to login and auto-login.
     */
    override fun persistResponse(requestModel: PersistRequestModel): Observable<PersistResponseModel> {
        return loginSource.persistResponse(requestModel)
    }

    /**
     * Like getPushAgreeResponse, this emits a Single; both strings are forwarded without any check
     * on their values.
     */
    override fun postPushReceiveStatus(pushType: String, setVal: String): Single<BaseResponseModel> {
        return pushSource.postPushReceiveStatus(pushType, setVal)
    }

    /**
     * The JSON body must already be serialized by the caller, since only a plain string is passed
     * on.
     */
    override fun postSlackBotMessage(jsonBody: String): Observable<PostSlackBotMessageResponseModel> {
        return postSlackSource.postSlackBotMessage(jsonBody)
    }

    /**
     * Profile photo, resume photo and attachment uploads all share the up/download source and the
     * same nullable base URL handling.
     */
    override fun profilePhotoUploadResponse(
        webBaseUrl: String?,
        requestModel: ProfilePhotoUploadRequestModel
    ): Observable<ProfilePhotoUploadResponseModel> {
        return upDownloadSource.profilePhotoUploadResponse(webBaseUrl, requestModel)
    }

    override fun pushAgreeResponse(requestModel: PushAgreeRequestModel): Observable<PushAgreeResponseModel> {
        return pushSource.pushAgreeResponse(requestModel)
    }

    override fun resumePhotoUploadResponse(
        webBaseUrl: String?,
        requestModel: ResumePhotoUploadRequestModel
    ): Observable<ResumePhotoUploadResponseModel> {
        return upDownloadSource.resumePhotoUploadResponse(webBaseUrl, requestModel)
    }

    /**
     * Returns the untyped ResponseBody, so parsing the reply, if needed, is up to the caller.
     */
    override fun sendLogResponse(requestModel: SendLogRequestModel): Observable<ResponseBody> {
        return sendLogSource.sendLogResponse(requestModel)
    }

    override fun serviceCheckResponse(): Observable<ServiceCheckResponseModel> {
        return serviceCheckSource.serviceCheckResponse()
    }

    /**
     * Unlike the other methods, the name says Observable, but it behaves the same way: one
     * delegation to the app-initialize source.
     */
    override fun setAppInitObservable(requestModel: SetDeviceInfoRequestModel): Observable<AppInitResponseModel> {
        return appInitializeSource.setAppInitObservable(requestModel)
    }

    /**
     * The inflow and recept calls both use the TPAS log source and both return raw bodies from
     * preformatted JSON strings.
     */
    override fun tpasInflowResponse(jsonBody: String): Observable<ResponseBody> {
        return tpasLogSource.tpasInflowResponse(jsonBody)
    }

    override fun tpasReceptResponse(jsonBody: String): Observable<ResponseBody> {
        return tpasLogSource.tpasReceptResponse(jsonBody)
    }

    /**
     * The update check is the only call routed to the update source.
     */
    override fun updateResponse(requestModel: UpdateRequestModel): Observable<UpdateResponseModel> {
        return updateSource.updateResponse(requestModel)
    }
}
