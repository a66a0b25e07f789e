/*
 * Contract for posting a test device token as a raw request body and observing the server's reply.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel

interface AddTestDeviceTokenRemoteDataSource {

    fun addTestDeviceToken(requestBody: String): Observable<AddTestTokenResponseModel>

}
