/*
 * Declares two Retrofit calls that post caller-built JSON statistics to fixed absolute addresses,
 * one for push inflow and one for push reception, and return the unparsed response body.
 */
package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Both calls return ResponseBody, so no converter parses the reply and the subscriber must close
 * it.
 */
interface TpasLogAPIs {

    /**
     * TPAS 유입 경로
     * @url /statistics/push/inflow
     * @param jsonStr
     */
    @Headers("Content-Type: application/json")
    @POST("http://stats-api.example/statistics/push/inflow")
    fun tpasInflowResponse(@Body jsonStr: RequestBody?): Observable<ResponseBody>

    /**
     * TPAS 푸시메시지 수신 여부
     * @url /statistics/push/reception
     * @param jsonStr
     */
    @Headers("Content-Type: application/json")
    @POST("http://stats-api.example/statistics/push/reception")
    fun tpasReceptResponse(@Body jsonStr: RequestBody?): Observable<ResponseBody>
}
