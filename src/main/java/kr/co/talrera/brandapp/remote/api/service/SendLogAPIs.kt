package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * A history log. The raw ResponseBody means the caller does not parse a result.
 */
interface SendLogAPIs {
    /**
     * 로그 저장 (이력용)
     * @url /execute/log-save
     * @param logType
     * @param consumerKind
     * @param deviceToken
     * @param deviceId
     * @param deviceModel
     * @param deviceVersion
     * @param osType
     * @param appVersion
     * @param provider
     * @param sendDt
     * @param accessToken
     * @param api
     * @param response
     * @param actionHistory
     * @param extra
     */
    @FormUrlEncoded
    @POST("/execute/log-save")
    fun sendLogResponse(
            @Field("log_type") logType: String?,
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
            @Field("extra") extra: String?
    ): Observable<ResponseBody>
}
