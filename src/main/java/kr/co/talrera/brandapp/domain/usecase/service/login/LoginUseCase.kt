/*
 * Performs a login by handing the request model to the service repository and returning its
 * response observable as is; subscription, scheduling and error handling all remain with the
 * caller.
 */
package kr.co.talrera.brandapp.domain.usecase.service.login

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.LoginRequestModel
import kr.co.talrera.brandapp.models.remote.response.LoginResponseModel

class LoginUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
) {
    operator fun invoke(requestModel: LoginRequestModel): Observable<LoginResponseModel> {
        return serviceRepository.loginResponse(requestModel)
    }
}
