/*
 * Same shape as TpasInflowUseCase but calls tpasReceptResponse, passing the jsonBody string
 * through and returning the raw ResponseBody Observable.
 */
package kr.co.talrera.brandapp.domain.usecase.service.tpas

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import okhttp3.ResponseBody
import javax.inject.Inject

class TpasReceptUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    operator fun invoke(jsonBody: String): Observable<ResponseBody> {
        return serviceRepository.tpasReceptResponse(jsonBody)
    }
}
