/*
 * Gives the calendar widget one call that passes a nullable ymd value to the repository and
 * returns its Observable of the raw response body.
 */
package kr.co.talrera.brandapp.domain.usecase.service.widget

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import okhttp3.ResponseBody

class WidgetCalendarUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
) {
    operator fun invoke(ymd: String?): Observable<ResponseBody> {
        return serviceRepository.openCalendarResponse(ymd = ymd)
    }
}
