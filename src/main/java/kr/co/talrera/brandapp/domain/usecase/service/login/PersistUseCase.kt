/*
 * Passes a persist request model to the service repository and returns its response observable
 * unchanged, giving callers an injectable single operation to depend on instead of the whole
 * repository.
 */
package kr.co.talrera.brandapp.domain.usecase.service.login

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.PersistRequestModel
import kr.co.talrera.brandapp.models.remote.response.PersistResponseModel

class PersistUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    operator fun invoke(requestModel: PersistRequestModel): Observable<PersistResponseModel> {
        return serviceRepository.persistResponse(requestModel)
    }
}
