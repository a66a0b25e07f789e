package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * These calls return Single, so each one emits a single response or an error.
 */
interface NotiCenterApis {

    /**
     * 개인 - 내소식 - 현재 진행중인 이벤트 정보
     * @url /noti/my/banner
     */
    @GET("/noti/my/banner")
    fun getBannerResponse(): Single<BannerResponseModel>

    /**
     * 개인 - 내 설정 - 수신동의여부
     * @url /noti/settings/push
     */
    @GET("/noti/settings/push")
    fun getPushAgreeResponse(
        @Query("device_token") deviceToken: String,
        @Query("consumer_kind") consumerKind: String
    ): Single<GetPushAgreeResponse>
}
