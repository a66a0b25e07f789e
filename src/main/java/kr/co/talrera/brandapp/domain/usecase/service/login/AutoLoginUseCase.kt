/*
 * Forwards an auto-login request to the service repository and returns the response observable
 * unchanged.
 */
package kr.co.talrera.brandapp.domain.usecase.service.login

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.AutoLoginRequestModel
import kr.co.talrera.brandapp.models.remote.response.AutoLoginResponseModel

class AutoLoginUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
) {
    /**
     * onForeground defaults to false, so callers that omit it get the repository's non-foreground
     * path; the flag is passed through untouched with the request model.
     */
    operator fun invoke(
        requestModel: AutoLoginRequestModel,
        onForeground: Boolean = false
    ): Observable<AutoLoginResponseModel> {
        return serviceRepository.autoLoginResponse(
            requestModel,
            onForeground
        )
    }
}
