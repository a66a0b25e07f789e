/*
 * Lets the recommendation widget fetch its data by invoking this object with a request model,
 * which is handed straight to the service repository.
 */
package kr.co.talrera.brandapp.domain.usecase.service.widget

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.RecommendResponse
import kr.co.talrera.brandapp.models.remote.request.WidgetRecommendRequestModel

class WidgetRecommendInfoUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    /**
     * The repository's Observable is returned as is, with no mapping or error handling added here.
     */
    operator fun invoke(requestModel: WidgetRecommendRequestModel): Observable<RecommendResponse> {
        return serviceRepository.getWidgetRecommendInfo(requestModel = requestModel)
    }
}
