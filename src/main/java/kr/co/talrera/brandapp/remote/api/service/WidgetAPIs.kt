/*
 * Declares the widget's Retrofit calls: a GET for quick-link data, a form POST for recommendations
 * keyed by device token, consumer kind, access token and pc_id, and a form POST for calendar data
 * by ymd.
 */
package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.QuickLinkInfoResponse
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface WidgetAPIs {
    /**
     * 위젯 - 타이틀 및 바로가기 버튼 클릭시 카테고리, 지역, 근무형태 정보 등
     * @url /data/quick-link
     */
    @GET("/data/quick-link")
    fun getWidgetLinkInfo(): Observable<QuickLinkInfoResponse>

    /**
     * Retrofit leaves any null field out of the form body rather than sending it empty.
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
     * Returns the raw ResponseBody, which the caller must read and close.
     */
    @FormUrlEncoded
    @POST("/data/open-calendar")
    fun openCalendarResponse(
        @Field("consumer_kind") consumer_kind: String?,
        @Field("ymd") ymd: String?
    ): Observable<ResponseBody>
}
