/*
 * Makes resume photo upload callable through invoke, forwarding the base URL and request model to
 * the injected service repository and returning its Observable response untouched.
 */
package kr.co.talrera.brandapp.domain.usecase.service.updownload

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.ResumePhotoUploadRequestModel
import kr.co.talrera.brandapp.models.remote.response.ResumePhotoUploadResponseModel

class ResumePhotoUploadUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * Callers choose schedulers and handle errors on the returned stream, since nothing is added
     * here.
     */
    operator fun invoke(webBaseUrl: String?, requestModel: ResumePhotoUploadRequestModel): Observable<ResumePhotoUploadResponseModel> {
        return serviceRepository.resumePhotoUploadResponse(webBaseUrl = webBaseUrl, requestModel = requestModel)
    }
}
