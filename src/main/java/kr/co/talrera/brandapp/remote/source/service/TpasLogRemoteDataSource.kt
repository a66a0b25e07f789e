/*
 * Declares two Tpas log calls, each posting a raw JSON string and returning an unparsed
 * ResponseBody.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody

interface TpasLogRemoteDataSource {

    fun tpasInflowResponse(jsonBody: String): Observable<ResponseBody>

    fun tpasReceptResponse(jsonBody: String): Observable<ResponseBody>
}
