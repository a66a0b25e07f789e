package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.remote.response.PushAgreeResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The same path, /noti/settings/push, serves a POST here for writing consent and a GET below for
 * reading it.
 */
interface PushAPIs {
    /**
     * 수신동의여부
     * @url /noti/settings/push
     * @param push_all_yn               푸쉬수신 여부 (Y or N)
     * @param device_token              디바이스 토큰(fcm)
     * @param consumer_kind             컨슈머 타입
     */
    @FormUrlEncoded
    @POST("/noti/settings/push")
    fun pushAgreeResponse(
            @Field("push_all_yn") push_all_yn: String?,
            @Field("device_token") device_token: String?,
            @Field("consumer_kind") consumer_kind: String?
    ): Observable<PushAgreeResponseModel>

    /**
     * 기기정보 변경
     * @url /app/app-data-transfer
     * @param previous_device_token   - 이전 디바이스 토큰
     * @param device_token
     * @param consumer_kind
     */
    @FormUrlEncoded
    @POST("/app/app-data-transfer")
    fun appDataTransferResponse(
        @Field("previous_device_token") previous_device_token: String?,
        @Field("device_token") device_token: String?,
        @Field("consumer_kind") consumer_kind: String?
    ): Observable<BaseResponseModel>

    /**
     * 개인 - 내 설정 - 수신동의 여부
     * @url /noti/settings/push
     * @param deviceToken       디바이스 토큰
     * @param consumerKind      컨슈머 타입
     */
    @GET("/noti/settings/push")
    fun getPushAgreeResponse(
        @Query("device_token") deviceToken: String,
        @Query("consumer_kind") consumerKind: String,
    ): Single<GetPushAgreeResponse>

    /**
     * 개인 - 내 설정 - 푸시 수신 업데이트
     * @url /noti/my/push-receive-status
     * @param pushType      전체:all, 채용:recruit, 관심기업:favor_company
     * @param setVal        수신 여부 Y or N
     * @param deviceToken   디바이스토큰
     * @param consumerKind  컨슈머 타입
     * @param accessToken   엑세스 토큰
     */
    @FormUrlEncoded
    @POST("/noti/my/push-receive-status")
    fun postPushReceiveStatus(
        @Field("device_token") deviceToken: String,
        @Field("consumer_kind") consumerKind: String,
        @Field("access_token") accessToken: String,
        @Field("push_type") pushType: String,           // 전체:all, 채용:recruit, 관심기업:favor_company
        @Field("set_val") setVal: String
    ): Single<BaseResponseModel>
}
