/*
 * Requests a token from /platform/jwt for a given svcId, once as an RxJava Single and once as a
 * suspend call; both wrap the body in Response, so non-2xx statuses are returned rather than
 * thrown.
 */
package kr.co.talrera.brandapp.remote.api.fostiny

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.remote.response.mentoring.UserTokenResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FostinyCommonAPIs {


    @GET("/platform/jwt")
    fun getUserToken(
        @Query("svcId") svcId: String
    ): Single<Response<UserTokenResponseModel>>


    @GET("/platform/jwt")
    suspend fun getUserTokenFlow(
        @Query("svcId") svcId: String
    ): Response<UserTokenResponseModel>
}
