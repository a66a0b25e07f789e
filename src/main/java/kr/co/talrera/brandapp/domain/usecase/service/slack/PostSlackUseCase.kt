/*
 * Injectable use case that forwards a jsonBody string to ServiceRepository.postSlackBotMessage and
 * returns its Observable of PostSlackBotMessageResponseModel.
 */
package kr.co.talrera.brandapp.domain.usecase.service.slack

import io.reactivex.rxjava3.core.Observable
import kr.co.talrera.brandapp.domain.repository.service.ServiceRepository
import kr.co.talrera.brandapp.models.remote.response.PostSlackBotMessageResponseModel
import javax.inject.Inject

class PostSlackUseCase @Inject constructor(
    private val serviceRepository: ServiceRepository
){
    /**
     * jsonBody is passed as a raw string; it is neither built nor checked here.
     */
    operator fun invoke(
        jsonBody: String
    ): Observable<PostSlackBotMessageResponseModel> {
        return serviceRepository.postSlackBotMessage(jsonBody)
    }
}
