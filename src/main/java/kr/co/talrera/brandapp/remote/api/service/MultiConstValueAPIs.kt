package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.ApiConstValueResponse
import kr.co.talrera.brandapp.models.remote.ApiMultiConstValueResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Reads server-side constants. A constant is addressed by a group plus a key.
 */
interface MultiConstValueAPIs {
    /**
     * 상수 가져오기
     * @url /code/const
     * @param group         상수그룹 (ex. services)
     * @param key           상수키 (ex. useTestApp)
     */
    @GET("/code/const")
    fun getConstMangerValue(
            @Query("group") group: String,
            @Query("key") key: String
    ): Observable<ApiConstValueResponse>

    /**
     * 상수 여러개 가져오기
     * @url /code/consts
     * @param parameters    상수 key,group 값 json으로 전달 (ex. [{"group":"urls","key":"url"},{ "group":"services" , "key":"src" }])
     */
    @FormUrlEncoded
    @POST("/code/consts")
    fun getMultiConstMangerValue(@Field("requests") parameters: String): Observable<ApiMultiConstValueResponse>
}
