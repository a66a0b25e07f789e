/*
 * Declares a Retrofit call that posts a caller-built JSON body to a fixed absolute address and
 * delivers the parsed reply through an RxJava Observable.
 */
package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Because the POST address is absolute, it bypasses the client's base URL.
 */
interface AddTestDeviceTokenAPIs {
    /**
     * 테스트 디바이스 토큰 입력
     * @url /mgnt/add-token
     * @param jsonStr        요청 파라미터 (json)
     */
    @Headers("Content-Type: application/json")
    @POST("http://token-mgnt.dev.example/mgnt/add-token")
    fun addTestDeviceToken(@Body jsonStr: RequestBody): Observable<AddTestTokenResponseModel>
}
