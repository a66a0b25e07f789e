/*
 * Injectable use case that sends a pushType and setVal pair to
 * ServiceRepository.postPushReceiveStatus and returns its Single of BaseResponseModel.
 */
package kr.co.talrera.brandapp.domain.usecase.service.push

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import javax.inject.Inject

class PostPushReceiveStatusUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * Both strings pass through unchecked, so empty values reach the repository as they are.
     */
    operator fun invoke(
        pushType: String,
        setVal: String
    ): Single<BaseResponseModel> {
        return serviceRepository.postPushReceiveStatus(pushType, setVal)
    }
}
