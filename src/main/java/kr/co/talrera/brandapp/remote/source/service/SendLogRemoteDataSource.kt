/*
 * Contract for uploading one log record and receiving the raw response body.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.models.remote.request.SendLogRequestModel
import okhttp3.ResponseBody

interface SendLogRemoteDataSource {
    fun sendLogResponse(requestModel: SendLogRequestModel): Observable<ResponseBody>
}
