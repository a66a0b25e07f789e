/*
 * Declares the Retrofit endpoints behind the cafe main screen (profile, cafe list, programs,
 * banners), the QR app configuration and text, and the push-setting update. A Retrofit instance
 * generates the implementation, and each suspend call makes one HTTP request and converts the body
 * into the named response model. The companion constants hold the paths so the annotations below
 * can share them.
 */
package kr.co.talrera.brandapp.remote.api.cafe

import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeBannerResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProfileResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeProgramResponse
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrAppConfigResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafeQrTextResponseModel
import kr.co.talrera.brandapp.models.remote.response.cafe.CafesResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface CafeApis {
    /**
     * Each path starts with "/", so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL has; a base URL ending in "/v1/" would lose the "/v1".
     */
    companion object {
        const val API_CAFE_MAIN_PROFILE = "/cafein/main/profile"
        const val API_CAFE_MAIN_CAFE_LIST = "/cafein/main/cafe-list"
        const val API_CAFE_MAIN_PROGRAM_LIST = "/cafein/main/program-list"
        const val API_CAFE_MAIN_BANNER_LIST = "/cafein/main/banner-list"
        const val API_QR_GET_APP_CONFIG = "/cafein/qr/get-app-config"
        const val API_QR_GET_TEXT = "/cafein/qr/get-text"
        const val API_NOTICE_PUSH_AGREE = "/noti/settings/set-push"
    }

    /**
     * All eight fields are non-null Strings, so each one is always sent, as an empty value if the
     * caller passes "". The key and value are sent as given next to the device fields.
     */
    @FormUrlEncoded
    @POST(API_NOTICE_PUSH_AGREE)
    suspend fun setNoticePushAgree(
        @Field("consumer_kind") consumerKind: String,
        @Field("device_token") deviceToken: String,
        @Field("device_id") deviceId: String,
        @Field("device_version") deviceVersion: String,
        @Field("os_type") osType: String,
        @Field("app_version") appVersion: String,
        @Field("key") key: String,
        @Field("value") value: String
    ) : BaseResponseModel

    /**
     * No arguments are taken, so the request has only the path; a non-2xx status makes the suspend
     * call throw HttpException instead of returning a model.
     */
    @GET(API_CAFE_MAIN_PROFILE)
    suspend fun fetchCafeProfile(): CafeProfileResponse

    @GET(API_CAFE_MAIN_CAFE_LIST)
    suspend fun fetchCafes(): CafesResponse

    @GET(API_CAFE_MAIN_PROGRAM_LIST)
    suspend fun fetchCafePrograms(): CafeProgramResponse

    @GET(API_CAFE_MAIN_BANNER_LIST)
    suspend fun fetchCafeBanner(): CafeBannerResponse

    @GET(API_QR_GET_APP_CONFIG)
    suspend fun fetchCafeQrConfig(): CafeQrAppConfigResponseModel


    /**
     * Sends the same six device fields as setNoticePushAgree without key and value, and reads the
     * reply as a QR text model.
     */
    @FormUrlEncoded
    @POST(API_QR_GET_TEXT)
    suspend fun fetchQrData(
        @Field("consumer_kind") consumerKind: String,
        @Field("device_token") deviceToken: String,
        @Field("device_id") deviceId: String,
        @Field("device_version") deviceVersion: String,
        @Field("os_type") osType: String,
        @Field("app_version") appVersion: String
    ) : CafeQrTextResponseModel


}
