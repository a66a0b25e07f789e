/*
 * Fetches several constant values in one call by forwarding a single parameter string to the
 * repository; any splitting or encoding of that string happens outside this class.
 */
package kr.co.talrera.brandapp.domain.usecase.service.consts

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.ApiMultiConstValueResponse

class ConstValueUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
) {

    operator fun invoke(parameters: String): Observable<ApiMultiConstValueResponse> {
        return serviceRepository.getConstsValue(parameters)
    }
}
