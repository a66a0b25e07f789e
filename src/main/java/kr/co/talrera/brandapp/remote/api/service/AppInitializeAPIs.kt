package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.AppInitResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * One call that returns version information and an access token, so it is usually made before any
 * call that needs that token.
 */
interface AppInitializeAPIs {

    /**
     * 초기화 (초기화 시 기본적인 버전 정보 등 필요정보와 accessToken 등을 가져오는 과정)
     * @url /app/init
     * @param device_id                     디바이스 아이디
     * @param device_token                  디바이스 토큰 (fcm)
     * @param consumer_kind                 컨슈머타입
     * @param osType                        os 타입
     * @param device_version                디바이스 버전
     * @param app_version                   앱 버전
     * @param device_model                  디바이스 모델
     * @param feature_notification          필수공지
     */
    @FormUrlEncoded
    @POST("/app/init")
    fun appInitResponse(
            @Field("device_id") device_id: String?,
            @Field("device_token") device_token: String?,
            @Field("consumer_kind") consumer_kind: String?,
            @Field("os_type") osType: String?,
            @Field("device_version") device_version: String?,
            @Field("app_version") app_version: String?,
            @Field("device_model") device_model: String?,
            @Field("feature_notification") feature_notification: String?
    ): Observable<AppInitResponseModel>
}
