/*
 * Forwards a raw string request body to the service repository to register a test device token and
 * returns its observable unchanged; the body is not parsed or checked here.
 */
package kr.co.talrera.brandapp.domain.usecase.service.addtest

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel

class AddTestDeviceTokenUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {

    operator fun invoke(requestBody: String): Observable<AddTestTokenResponseModel> {
        return serviceRepository.addTestDeviceToken(requestBody)
    }
}
