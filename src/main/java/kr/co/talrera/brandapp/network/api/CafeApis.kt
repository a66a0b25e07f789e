/*
 * Declares Retrofit endpoints for a café main screen and its QR flow, each returning an RxJava
 * Single that emits the parsed response once or signals an error. The four main-screen lookups and
 * the QR config lookup take no arguments. The QR text request and the push-setting update send the
 * device and app identity as form fields. Nothing here holds state, and the Retrofit instance that
 * implements the interface supplies the base URL and the converters.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.response.BaseResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainBannerListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainCafeListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProfileResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProgramListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeQrTextResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CafeApis {

    @GET("/cafein/main/profile")
    fun getCafeMainProfile(): Single<CafeMainProfileResponseModel>

    @GET("/cafein/main/program-list")
    fun getCafeMainProgramList(): Single<CafeMainProgramListResponseModel>

    @GET("/cafein/main/banner-list")
    fun getCafeMainBannerList(): Single<CafeMainBannerListResponseModel>

    @GET("/cafein/main/cafe-list")
    fun getCafeMainCafeList(): Single<CafeMainCafeListResponseModel>

    @GET("/cafein/qr/get-app-config")
    fun getCafeQrConfig(): Single<CafeQrAppConfigResponseModel>

    /**
     * The six device and app identity fields are sent form-encoded in the request body, and all of
     * them are non-null Strings, so each one is always sent.
     */
    @POST("/cafein/qr/get-text")
    @FormUrlEncoded
    fun postGetQrText(
        @Field("consumer_kind") consumer_kind: String,
        @Field("device_token") device_token: String,
        @Field("device_id") device_id: String,
        @Field("device_version") device_version: String,
        @Field("os_type") os_type: String,
        @Field("app_version") app_version: String,
    ): Single<CafeQrTextResponseModel>

    /**
     * Updates one push setting under a different path prefix than the rest of this interface,
     * where key names the setting and value carries its new state, both sent as text alongside the
     * same six identity fields.
     */
    @POST("/noti/settings/set-push")
    @FormUrlEncoded
    fun setNoticePushAgree(
        @Field("consumer_kind") consumer_kind: String,
        @Field("device_token") device_token: String,
        @Field("device_id") device_id: String,
        @Field("device_version") device_version: String,
        @Field("os_type") os_type: String,
        @Field("app_version") app_version: String,
        @Field("key") key: String,
        @Field("value") value: String,
    ): Single<BaseResponseModel>
}
