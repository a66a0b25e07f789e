/*
 * Injectable use case that hands a MyScrapRequestModel to ServiceRepository.myScrapResponse and
 * returns the resulting Observable of BaseResponseModel without change.
 */
package kr.co.talrera.brandapp.domain.usecase.service.push

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.MyScrapRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import javax.inject.Inject

class MyScrapUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    /**
     * Errors the returned Observable emits reach the subscriber directly, since nothing is caught
     * here.
     */
    operator fun invoke(
        requestModel: MyScrapRequestModel
    ): Observable<BaseResponseModel> {
        return serviceRepository.myScrapResponse(requestModel)
    }
}
