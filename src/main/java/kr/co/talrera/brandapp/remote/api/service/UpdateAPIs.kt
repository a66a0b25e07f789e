package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The server decides an up- or downgrade from the current app version, the OS type and the
 * consumer kind.
 */
interface UpdateAPIs {

    /**
     * down/up 그레이드
     * @url /app/update
     * @param appVersion        현재 앱 버전
     * @param osType            os 타입
     * @param consumerKind      컨슈머타입
     */
    @FormUrlEncoded
    @POST("/app/update")
    fun updateResponse(
        @Field("app_version") appVersion: String?,
        @Field("os_type") osType: String?,
        @Field("consumer_kind") consumerKind: String?
    ): Observable<UpdateResponseModel>
}
