/*
 * Injectable use case that asks ServiceRepository.serviceCheckResponse for the service check and
 * returns its Observable of ServiceCheckResponseModel.
 */
package kr.co.talrera.brandapp.domain.usecase.service.servicecheck

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.response.ServiceCheckResponseModel
import javax.inject.Inject

class ServiceCheckUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * Takes no arguments, so every call makes the same request.
     */
    operator fun invoke(

    ): Observable<ServiceCheckResponseModel> {
        return serviceRepository.serviceCheckResponse()
    }
}
