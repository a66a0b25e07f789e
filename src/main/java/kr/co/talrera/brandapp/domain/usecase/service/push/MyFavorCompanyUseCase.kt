/*
 * Injectable use case that passes a MyFavorCompanyRequestModel to
 * ServiceRepository.myFavorCompanyResponse and returns its Observable of BaseResponseModel as is.
 */
package kr.co.talrera.brandapp.domain.usecase.service.push

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.MyFavorCompanyRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import javax.inject.Inject

class MyFavorCompanyUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    /**
     * The request model goes through unchecked; any validation must happen in the caller or the
     * repository.
     */
    operator fun invoke(
        requestModel: MyFavorCompanyRequestModel
    ): Observable<BaseResponseModel> {
        return serviceRepository.myFavorCompanyResponse(requestModel)
    }
}
