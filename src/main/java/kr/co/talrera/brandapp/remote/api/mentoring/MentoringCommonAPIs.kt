/*
 * Exposes one token endpoint in two forms, an RxJava Single and a suspend call, each sending the
 * service id as the svcId query parameter.
 */
package kr.co.talrera.brandapp.remote.api.mentoring

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.models.remote.response.mentoring.UserTokenResponseModel

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Because both forms wrap the result in Response, non-2xx statuses are delivered rather than
 * raised, and callers must check isSuccessful.
 */
interface MentoringCommonAPIs {
    /**
     * 유저 서비스 토큰 발급 API
     */
    @GET("/platform/jwt")
    fun getUserToken(
        @Query("svcId") svcId: String
    ): Single<Response<UserTokenResponseModel>>

    /**
     * 유저 서비스 토큰 발급 API
     */
    @GET("/platform/jwt")
    suspend fun getUserTokenFlow(
        @Query("svcId") svcId: String
    ): Response<UserTokenResponseModel>
}
