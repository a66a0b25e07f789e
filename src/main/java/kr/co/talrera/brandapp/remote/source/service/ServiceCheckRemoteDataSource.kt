/*
 * Contract for the service check call, which takes no input.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.response.ServiceCheckResponseModel

interface ServiceCheckRemoteDataSource {
    fun serviceCheckResponse(): Observable<ServiceCheckResponseModel>
}
