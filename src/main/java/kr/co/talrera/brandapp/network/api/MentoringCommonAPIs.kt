/*
 * Requests a user JWT for the service named by svcId, and the Response wrapper keeps the HTTP
 * status code visible to the caller.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.menotring.UserTokenResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MentoringCommonAPIs {
    /**
     * Janus 서비스 인증하기
     */
    @GET("/platform/jwt")
    fun getUserToken(
        @Query("svcId") svcId : String
    ): Single<Response<UserTokenResponseModel>>
}
