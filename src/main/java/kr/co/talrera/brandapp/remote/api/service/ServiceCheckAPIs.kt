/*
 * Declares a GET with no parameters that fetches the server maintenance status as an Observable.
 */
package kr.co.talrera.brandapp.remote.api.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.ServiceCheckResponseModel
import retrofit2.http.GET

/**
 * The relative path resolves against the Retrofit base URL.
 */
interface ServiceCheckAPIs {

    /**
     * 서버점검
     * @url /service-check/
     */
    @GET("/service-check/")
    fun serviceCheckResponse(): Observable<ServiceCheckResponseModel>
}
