package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Both calls need the device token, the consumer kind and the access token to identify the member.
 */
interface PushScrapAPIs {
    /**
     * 내소식 - 관심기업
     * @url /noti/my/favor-company
     * @param deviceToken               디바이스 토큰(fcm)
     * @param consumerKind              컨슈머 타입
     * @param accessToken               엑세스 토큰
     * @param csn                       회원정보 - 기업번호
     */
    @FormUrlEncoded
    @POST("/noti/my/favor-company")
    fun myFavorCompanyResponse(
            @Field("device_token") deviceToken: String?,
            @Field("consumer_kind") consumerKind: String?,
            @Field("access_token") accessToken: String?,
            @Field("csn") csn: String?
    ): Observable<BaseResponseModel>

    /**
     * 개인 - 내 스크랩
     * @url /noti/my/scrap
     * @param deviceToken               디바이스 토큰(fcm)
     * @param consumerKind              컨슈머 타입
     * @param accessToken               엑세스 토큰
     * @param recIdx                    채용인덱스 번호
     */
    @FormUrlEncoded
    @POST("/noti/my/scrap")
    fun myScrapResponse(
            @Field("device_token") deviceToken: String?,
            @Field("consumer_kind") consumerKind: String?,
            @Field("access_token") accessToken: String?,
            @Field("rec_idx") recIdx: String?
    ): Observable<BaseResponseModel>
}
