/*
 * Sends a logout request through the service repository and returns its observable, which emits
 * BaseResponseModel rather than a logout-specific response type; nothing here subscribes, so the
 * call's timing is left to the caller.
 */
package kr.co.talrera.brandapp.domain.usecase.service.login

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.LogoutRequestModel
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel

class LogoutUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
) {
    operator fun invoke(requestModel: LogoutRequestModel): Observable<BaseResponseModel> {
        return serviceRepository.logoutResponse(requestModel)
    }
}
