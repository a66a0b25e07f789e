/*
 * Serves the quick menu widget through a no-argument invoke that returns the injected repository's
 * Observable of quick link info without any changes.
 */
package kr.co.talrera.brandapp.domain.usecase.service.widget

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.QuickLinkInfoResponse

class WidgetQuickMenuUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    operator fun invoke(): Observable<QuickLinkInfoResponse> {
        return serviceRepository.getWidgetQuickMenuResponse()
    }
}
