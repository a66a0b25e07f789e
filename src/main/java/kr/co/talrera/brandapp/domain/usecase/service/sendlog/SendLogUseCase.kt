/*
 * Injectable use case that passes a SendLogRequestModel to ServiceRepository.sendLogResponse and
 * returns an Observable of the raw OkHttp ResponseBody.
 */
package kr.co.talrera.brandapp.domain.usecase.service.sendlog

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.request.SendLogRequestModel
import okhttp3.ResponseBody
import javax.inject.Inject

class SendLogUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    /**
     * The body is not parsed here; reading and closing it is left to the subscriber.
     */
    operator fun invoke(
        requestModel: SendLogRequestModel
    ): Observable<ResponseBody> {
        return serviceRepository.sendLogResponse(requestModel)
    }
}
