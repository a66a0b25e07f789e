/*
 * Declares one Retrofit call that sends a bot message to the Slack chat.postMessage endpoint, with
 * the caller supplying both the Authorization header value and the JSON body.
 */
package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.PostSlackBotMessageResponseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The Authorization value is sent verbatim, so the caller must include the Bearer scheme prefix
 * itself.
 */
interface PostSlackAPIs {
    /**
     * 슬랙 에러메시지 전송
     * @url https://slack.com/api/chat.postMessage
     * @param authorization   Authorization 해더값
     * @param jsonStr         요청 파라미터 (json)
     */
    @Headers("Content-Type: application/json;charset=utf-8")
    @POST("https://slack.com/api/chat.postMessage")
    fun postSlackBotMessage(
            @Header("Authorization") authorization: String,
            @Body jsonStr: RequestBody?
    ): Observable<PostSlackBotMessageResponseModel>
}
