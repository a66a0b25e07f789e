/*
 * Injectable use case that forwards a PushAgreeRequestModel to ServiceRepository.pushAgreeResponse
 * and returns its Observable of PushAgreeResponseModel.
 */
package kr.co.talrera.brandapp.domain.usecase.service.push

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.PushAgreeRequestModel
import kr.co.talrera.brandapp.models.remote.response.PushAgreeResponseModel
import javax.inject.Inject

class PushAgreeUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    /**
     * Unlike the GetPushAgreeUseCase lookup, this returns an Observable and takes a full request
     * model rather than separate strings.
     */
    operator fun invoke(
        requestModel: PushAgreeRequestModel
    ): Observable<PushAgreeResponseModel> {
        return serviceRepository.pushAgreeResponse(requestModel)
    }
}
