/*
 * Fetches the blacklist through MessengerRepository.getBlacklist. As a SingleDefaultUseCase it
 * takes no parameters, so there is nothing to forward.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleDefaultUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.GetProfileBlacklistResponse

class GetBlackList @Inject constructor(private val messengerRepository: MessengerRepository) :
    SingleDefaultUseCase<GetProfileBlacklistResponse>() {
    /**
     * Returns the repository's Single as it is, with no mapping or error handling here.
     */
    override fun buildUseCaseSingle(): Single<GetProfileBlacklistResponse> {
        return messengerRepository.getBlacklist()
    }
}
