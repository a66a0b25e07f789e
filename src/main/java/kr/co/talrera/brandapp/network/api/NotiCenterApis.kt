package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.response.BannerResponseModel
import kr.co.talrera.brandapp.models.response.GetPushAgreeResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both endpoints are GET, and a null value cannot be passed for the required query strings.
 */
interface NotiCenterApis {

    // 새로운 공지사항 배너 보여주기 여부
    @GET("/noti/my/banner")
    fun getBannerResponse(): Single<BannerResponseModel>

    // 메시지 등 다양한 push 수신을 받아야하는지 여부 가져오기
    @GET("/noti/settings/push")
    fun getPushAgreeResponse(
        @Query("device_token") device_token: String,
        @Query("consumer_kind") consumer_kind: String
    ): Single<GetPushAgreeResponse>
}
