/*
 * Fetches the chat-server token wrapped in Response, so non-2xx replies arrive carrying their
 * status code rather than as errors.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.remote.response.messenger.GetTokenResponse
import retrofit2.Response
import retrofit2.http.GET

interface CommonAPIs {
    /**
     * 채팅서버 token 획득(로그인)
     * Response 로 상태코드 획득
     */
    @GET("/messenger/token")
    fun getMessengerToken(): Single<Response<GetTokenResponse>>
}
