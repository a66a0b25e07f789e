/*
 * Injectable use case that forwards an UpdateRequestModel to ServiceRepository.updateResponse and
 * returns its Observable of UpdateResponseModel unchanged.
 */
package kr.co.talrera.brandapp.domain.usecase.service.update

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.UpdateRequestModel
import kr.co.talrera.brandapp.models.remote.response.UpdateResponseModel
import javax.inject.Inject

class UpdateUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    /**
     * No mapping or error handling is added, so the subscriber gets the repository's values and
     * errors exactly as emitted.
     */
    operator fun invoke(
        requestModel: UpdateRequestModel
    ): Observable<UpdateResponseModel> {
        return serviceRepository.updateResponse(requestModel)
    }
}
