/*
 * Declares the app update check call, which returns its result as an Observable of
 * UpdateResponseModel for the caller to subscribe to.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.request.UpdateRequestModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel

interface UpdateRemoteDataSource {
    fun updateResponse(requestModel: UpdateRequestModel): Observable<UpdateResponseModel>
}
