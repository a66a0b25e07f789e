/*
 * Declares the remote calls that fetch configuration values, either several at once from a
 * parameter string or the single Sentry use flag.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable

import kr.co.talrera.brandapp.models.remote.ApiConstValueResponse
import kr.co.talrera.brandapp.models.remote.ApiMultiConstValueResponse

interface MultiConstValueRemoteDataSource {
    fun getConstsValue(parameters: String): Observable<ApiMultiConstValueResponse>
    fun getSentryConstUserYn(): Observable<ApiConstValueResponse>
}
