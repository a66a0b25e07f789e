/*
 * Injectable use case that hands a jsonBody string to ServiceRepository.tpasInflowResponse and
 * returns its Observable of raw ResponseBody.
 */
package kr.co.talrera.brandapp.domain.usecase.service.tpas

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import okhttp3.ResponseBody
import javax.inject.Inject

class TpasInflowUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * Nothing is parsed here, so subscribers receive the body unread.
     */
    operator fun invoke(
        jsonBody: String
    ): Observable<ResponseBody> {
        return serviceRepository.tpasInflowResponse(jsonBody)
    }
}
