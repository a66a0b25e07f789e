/*
 * Exposes attachment upload as one callable step: invoking the injected instance forwards the base
 * URL and request model to the service repository and returns its Observable as is.
 */
package kr.co.talrera.brandapp.domain.usecase.service.updownload

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.AttachFileUploadRequestModel
import kr.co.talrera.brandapp.models.remote.response.AttachFileUploadResponseModel

class AttachFileUploadUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * The nullable base URL is passed on without any check or default.
     */
    operator fun invoke(webBaseUrl: String?, requestModel: AttachFileUploadRequestModel): Observable<AttachFileUploadResponseModel> {
        return serviceRepository.attachFileUploadResponse(webBaseUrl = webBaseUrl, requestModel = requestModel)
    }
}
