/*
 * Declares the Retrofit HTTP endpoints the app calls, each method describing one request whose
 * reply is parsed into a model and delivered through RxJava as an Observable or a Single. Most
 * calls send form-encoded fields to paths relative to the Retrofit base URL. Upload and download
 * calls take the target URL from the caller, and a few methods post to absolute URLs on other
 * hosts, which replace the base URL. Device token and consumer_kind recur in most calls as the
 * client's identification. The interface holds no state; a Retrofit instance builds the
 * implementation, and any order of calls is left to callers.
 */
package kr.co.talrera.brandapp.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.constants.Const
import kr.co.talrera.brandapp.models.QuickLinkInfoResponse
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.TelegramConstChatIdResponse
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel
import kr.co.talrera.brandapp.models.response.AppInitResponseModel
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.remote.response.IntroDataResponseModel
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel
import kr.co.talrera.brandapp.models.response.PersistResponseModel
import kr.co.talrera.brandapp.models.response.PostTelegramBotMessageResponseModel
import kr.co.talrera.brandapp.models.response.ProfilePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.response.PushAgreeResponseModel
import kr.co.talrera.brandapp.models.response.ResumePhotoUploadResponseModel
import kr.co.talrera.brandapp.models.response.ServiceCheckResponseModel
import kr.co.talrera.brandapp.models.response.SetDeviceInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * In the form-encoded methods, Retrofit leaves a field out of the body when its argument is null
 * rather than sending it empty, so the many nullable String parameters can be passed as null.
 */
interface NetworkService {

    /**
     * Sends the previous and the current device token together in one form, and the reply is
     * parsed as a BaseResponseModel.
     */
    @FormUrlEncoded
    @POST("/app/app-data-transfer")
    fun appDataTransferResponse(@Field("previous_device_token") previous_device_token: String?,
                                @Field("device_token") device_token: String?,
                                @Field("consumer_kind") consumer_kind: String?
    ) : Observable<BaseResponseModel>

    /**
     * Sends the same eight device and app fields as setDeviceInfoResponse, but to a different path
     * and with a different response model.
     */
    @FormUrlEncoded
    @POST("/app/init")
    fun appInitResponse(@Field("device_id") device_id: String?,
                        @Field("device_token") device_token: String?,
                        @Field("consumer_kind") consumer_kind: String?,
                        @Field("os_type") osType: String?,
                        @Field("device_version") device_version: String?,
                        @Field("app_version") app_version: String?,
                        @Field("device_model") device_model: String?,
                        @Field("feature_notification") feature_notification: String?
        ) : Observable<AppInitResponseModel>

    @Multipart
    @POST
    fun attachFileUploadResponse(
        @Url url: String?,
        @Part("returnType") returnType: RequestBody?,
        @Part("attach_total_size") attachTotalSize: RequestBody?,
        @Part fileBody: MultipartBody.Part?,
        @Part("file_name") fileName: RequestBody?
    ): Observable<AttachFileUploadResponseModel>

    /**
     * ReceivedCookiesInterceptor matches this path and copies the Set-Cookie headers of its
     * response into the cookie store.
     */
    @FormUrlEncoded
    @POST("/app/auto-login")
    fun autoLoginResponse(@Field("device_id") device_id: String?,
                          @Field("device_token") device_token: String?,
                          @Field("consumer_kind") consumer_kind: String?,
                          @Field("access_token") access_token: String?,
                          @Field("app_version") app_version: String?
            ) : Observable<AutoLoginResponseModel>

    /**
     * A Single emits one parsed value or an error. The parameters are non-null, so Kotlin callers
     * cannot pass null here, and both values travel in the query string.
     */
    @GET("/noti/settings/push")
    fun getPushAgreeResponse(
        @Query("device_token") deviceToken: String,
        @Query("consumer_kind") consumerKind: String
    ): Single<GetPushAgreeResponse>

    /**
     * Looks up one value by group and key, and the reply is parsed as a
     * TelegramConstChatIdResponse.
     */
    @GET("/code/const")
    fun getTelegramConstChatId(
        @Query("group") group: String,
        @Query("key") key: String
    ): Single<TelegramConstChatIdResponse>

    @GET("/data/quick-link")
    fun getWidgetLinkInfo(): Observable<QuickLinkInfoResponse>

    /**
     * pc_id is sent as given alongside the usual device and access tokens.
     */
    @FormUrlEncoded
    @POST("/data/recommend-list")
    fun getWidgetRecommendInfo(
        @Field("device_token") deviceToken: String?,
        @Field("consumer_kind") consumerKind: String?,
        @Field("access_token") accessToken: String?,
        @Field("pc_id") pc_id: String?
    ): Observable<RecommendResponse>

    /**
     * Width and height travel as strings, so callers convert the numbers first; for example, 1080
     * becomes "1080".
     */
    @FormUrlEncoded
    @POST("/app/intro-data")
    fun introDataResponse(@Field("device_token") device_token: String?,
                          @Field("consumer_kind") consumer_kind: String?,
                          @Field("os_type") osType: String?,
                          @Field("app_version") app_version: String?,
                          @Field("width") width: String?,
                          @Field("height") height: String?
        ) : Observable<IntroDataResponseModel>

    @Streaming
    @GET
    fun introImageDownload(@Url url : String?): Observable<Response<ResponseBody>>

    /**
     * mem_gb and provider are sent as given together with the access token.
     */
    @FormUrlEncoded
    @POST("/app/link-account")
    fun linkAccountResponse(@Field("consumer_kind") consumer_kind: String?,
                            @Field("access_token") access_token: String?,
                            @Field("provider") provider: String?,
                            @Field("mem_gb") memGb: String?
            ) : Observable<LinkAccountResponseModel>

    /**
     * Sends fifteen fields in one form. Both the uid/upw pair and the provider/access_token pair
     * are nullable, and any that are null are left out. ReceivedCookiesInterceptor handles the
     * Set-Cookie headers that come back from this path.
     */
    @FormUrlEncoded
    @POST("/app/login")
    fun loginResponse(@Field("device_id") device_id: String?,
                      @Field("device_token") device_token: String?,
                      @Field("consumer_kind") consumer_kind: String?,
                      @Field("uid") uid: String?,
                      @Field("upw") upw: String?,
                      @Field("mem_gb") mem_gb: String?,
                      @Field("auto_login") auto_login: String?,
                      @Field("os_type") osType: String?,
                      @Field("app_version") app_version: String?,
                      @Field("feature_notification") feature_notification: String?,
                      @Field("provider") provider: String?,
                      @Field("access_token") access_token: String?,
                      @Field("check_add_info") check_add_info: String?,
                      @Field("ceo_nm") ceo_nm: String?,
                      @Field("csn") csn: String?

    ) : Observable<LoginResponseModel>

    /**
     * Identifies the device by id, token and consumer_kind only; no access token is sent.
     */
    @FormUrlEncoded
    @POST("/app/logout")
    fun logoutResponse(@Field("device_id") device_id: String?,
                       @Field("device_token") device_token: String?,
                       @Field("consumer_kind") consumer_kind: String?
            ) : Observable<BaseResponseModel>

    /**
     * csn is sent as given together with the device and access tokens.
     */
    @FormUrlEncoded
    @POST("/noti/my/favor-company")
    fun myFavorCompanyResponse(@Field("device_token") deviceToken: String?,
                               @Field("consumer_kind") consumerKind: String?,
                               @Field("access_token") accessToken: String?,
                               @Field("csn") csn: String?
        ) : Observable<BaseResponseModel>

    /**
     * rec_idx is sent as given together with the device and access tokens.
     */
    @FormUrlEncoded
    @POST("/noti/my/scrap")
    fun myScrapResponse(@Field("device_token") deviceToken: String?,
                        @Field("consumer_kind") consumerKind: String?,
                        @Field("access_token") accessToken: String?,
                        @Field("rec_idx") recIdx: String?
    ) : Observable<BaseResponseModel>

    /**
     * The reply is returned as a raw ResponseBody, so the caller parses it and must close it.
     */
    @FormUrlEncoded
    @POST("/data/open-calendar")
    fun openCalendarResponse(@Field("consumer_kind") consumer_kind: String?,
                             @Field("ymd") ymd: String?
    ): Observable<ResponseBody>


    /**
     * The fields a and m are sent exactly as the caller passes them.
     */
    @FormUrlEncoded
    @POST("/app/persist")
    fun persistResponse(@Field("device_token") device_token: String?,
                        @Field("consumer_kind") consumer_kind: String?,
                        @Field("a") a: String?,
                        @Field("m") m: String?
    ) : Observable<PersistResponseModel>

    /**
     * Every field is non-null, so the caller must supply all five values, including push_type and
     * set_val.
     */
    @FormUrlEncoded
    @POST("/noti/my/push-receive-status")
    fun postPushReceiveStatus(
        @Field("device_token") deviceToken: String,
        @Field("consumer_kind") consumerKind: String,
        @Field("access_token") accessToken: String,
        @Field("push_type") pushType: String,
        @Field("set_val") setVal: String
    ): Single<BaseResponseModel>

    /**
     * The absolute URL points at the Telegram Bot API sendMessage method, so the base URL is
     * ignored. chat_id and text are that method's form fields.
     */
    @FormUrlEncoded
    @POST("https://api.telegram.org/botYOUR_BOT_TOKEN/sendMessage")
    fun postTelegramBotMessage(
        @Field("chat_id") chatId: String,
        @Field("text") text: String
    ): Observable<PostTelegramBotMessageResponseModel>

    /**
     * Kotlin callers that omit url get Const.API_PROFILE_PHOTO_UPLOAD through the default
     * argument. img_type is one more named part than the resume upload sends.
     */
    @Multipart
    @POST
    fun profilePhotoUploadResponse(
        @Part("returnType") returnType: RequestBody?,
        @Part("photo_original_src") photoOrgSrc: RequestBody?,
        @Part("img_type") imgType: RequestBody?,
        @Part fileBody: MultipartBody.Part?,
        @Url url: String = Const.API_PROFILE_PHOTO_UPLOAD
    ): Observable<ProfilePhotoUploadResponseModel>

    /**
     * Uses the same path as getPushAgreeResponse, but posts push_all_yn instead of reading the
     * setting.
     */
    @FormUrlEncoded
    @POST("/noti/settings/push")
    fun pushAgreeResponse(@Field("push_all_yn") push_all_yn: String?,
                          @Field("device_token") device_token: String?,
                          @Field("consumer_kind") consumer_kind: String?
            ) : Observable<PushAgreeResponseModel>

    /**
     * Works like profilePhotoUploadResponse without img_type, and defaults url to
     * Const.API_RESUME_PHOTO_UPLOAD.
     */
    @Multipart
    @POST
    fun resumePhotoUploadResponse(
        @Part("returnType") returnType: RequestBody?,
        @Part("photo_original_src") photoOrgSrc: RequestBody?,
        @Part fileBody: MultipartBody.Part?,
        @Url url: String = Const.API_RESUME_PHOTO_UPLOAD
    ): Observable<ResumePhotoUploadResponseModel>

    /**
     * Sends fifteen fields, including the API name, its response and the action history. The reply
     * is returned unparsed as a ResponseBody.
     */
    @FormUrlEncoded
    @POST("/execute/log-save")
    fun sendLogResponse(@Field("log_type") logType: String?,
                        @Field("consumer_kind") consumerKind: String?,
                        @Field("device_token") deviceToken: String?,
                        @Field("device_id") deviceId: String?,
                        @Field("device_model") deviceModel: String?,
                        @Field("device_version") deviceVersion: String?,
                        @Field("os_type") osType: String?,
                        @Field("app_version") appVersion: String?,
                        @Field("provider") provider: String?,
                        @Field("send_dt") sendDt: String?,
                        @Field("access_token") accessToken: String?,
                        @Field("api") api: String?,
                        @Field("response") response: String?,
                        @Field("action_history") actionHistory: String?,
                        @Field("extra") extra: String?,
    ) : Observable<ResponseBody>

    /**
     * A GET with no parameters, and the trailing slash is part of the path sent.
     */
    @GET("/service-check/")
    fun serviceCheckResponse(): Observable<ServiceCheckResponseModel>

    /**
     * Sends the same field set as appInitResponse, but the reply is parsed as a
     * SetDeviceInfoResponseModel.
     */
    @FormUrlEncoded
    @POST("/app/set-device-info")
    fun setDeviceInfoResponse(@Field("device_id") device_id: String?,
                              @Field("device_token") device_token: String?,
                              @Field("consumer_kind") consumer_kind: String?,
                              @Field("os_type") osType: String?,
                              @Field("device_version") device_version: String?,
                              @Field("app_version") app_version: String?,
                              @Field("device_model") device_model: String?,
                              @Field("feature_notification") feature_notification: String?
            ) : Observable<SetDeviceInfoResponseModel>

    /**
     * The statistics host is absolute, so the base URL is not used. The caller must already have
     * serialized the JSON into the RequestBody, and the header declares it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("http://stats-api.example/statistics/push/inflow")
    fun tpasInflowResponse(@Body jsonStr: RequestBody?) : Observable<ResponseBody>

    /**
     * Has the same shape as tpasInflowResponse but posts to the reception path, and the reply is
     * returned raw.
     */
    @Headers("Content-Type: application/json")
    @POST("http://stats-api.example/statistics/push/reception")
    fun tpasReceptResponse(@Body jsonStr: RequestBody?) : Observable<ResponseBody>

    /**
     * Unlike the two statistics calls, the body is non-null here and the reply is parsed into
     * AddTestTokenResponseModel.
     */
    @Headers("Content-Type: application/json")
    @POST("http://token-mgnt.dev.example/mgnt/add-token")
    fun addTestDeviceToken(@Body jsonStr: RequestBody) : Observable<AddTestTokenResponseModel>

    /**
     * Sends only the app version, OS type and consumer_kind, and needs no device or access token.
     */
    @FormUrlEncoded
    @POST("/app/update")
    fun updateResponse(@Field("app_version") appVersion: String?,
                       @Field("os_type") osType: String?,
                       @Field("consumer_kind") consumerKind: String?
    ) : Observable<UpdateResponseModel>

}
