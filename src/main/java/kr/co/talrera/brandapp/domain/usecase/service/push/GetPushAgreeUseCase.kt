/*
 * Injectable use case that exposes ServiceRepository.getPushAgreeResponse, passing deviceToken and
 * consumerKind through as given.
 */
package kr.co.talrera.brandapp.domain.usecase.service.push

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import javax.inject.Inject

class GetPushAgreeUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * Returns a Single, so a subscriber gets one GetPushAgreeResponse or one error; no values are
     * checked here.
     */
    operator fun invoke(
        deviceToken: String,
        consumerKind: String
    ): Single<GetPushAgreeResponse> {
        return serviceRepository.getPushAgreeResponse(deviceToken, consumerKind)
    }
}
