/*
 * Injectable use case that forwards an AppDataTransferRequestModel to
 * ServiceRepository.appDataTransferResponse and returns the repository's Observable of
 * BaseResponseModel unchanged.
 */
package kr.co.talrera.brandapp.domain.usecase.service.push

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.AppDataTransferRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import javax.inject.Inject

class AppDataTransferUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    /**
     * Adds no mapping, scheduling or error handling, so subscribers see exactly what the
     * repository emits.
     */
    operator fun invoke(
        requestModel: AppDataTransferRequestModel
    ): Observable<BaseResponseModel> {
        return serviceRepository.appDataTransferResponse(requestModel)
    }
}
