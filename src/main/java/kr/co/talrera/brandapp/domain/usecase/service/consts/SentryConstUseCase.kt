/*
 * Asks the repository for one constant value and returns its observable directly; invoke takes no
 * arguments, so the constant fetched is fixed by the repository method.
 */
package kr.co.talrera.brandapp.domain.usecase.service.consts

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.ApiConstValueResponse

class SentryConstUseCase @Inject constructor (
    private val serviceRepository: ServiceRepository
) {
    operator fun invoke() : Observable<ApiConstValueResponse> {
        return serviceRepository.getSentryConstUserYn()
    }
}
