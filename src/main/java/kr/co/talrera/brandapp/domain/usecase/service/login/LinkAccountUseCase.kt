/*
 * Links an account by passing the request model to the repository's link-account call and
 * returning that observable unchanged; no threading, error handling or caching is added, so
 * callers subscribe and handle errors themselves.
 */
package kr.co.talrera.brandapp.domain.usecase.service.login

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.LinkAccountRequestModel
import kr.co.talrera.brandapp.models.remote.response.LinkAccountResponseModel

class LinkAccountUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository,
) {
    operator fun invoke(requestModel: LinkAccountRequestModel): Observable<LinkAccountResponseModel> {
        return serviceRepository.linkAccountResponse(requestModel)
    }
}
