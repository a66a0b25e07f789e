/*
 * Fetches a ProfileResponse from MyPageRepository.getMyProfileInfo with no input. Unlike
 * GetMemberProfile, it needs no room or member number.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleDefaultUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse

class GetMyProfileInfo @Inject constructor(private val myPageRepository: MyPageRepository) :
    SingleDefaultUseCase<ProfileResponse>() {
    /**
     * The repository's Single is returned directly, and no mapping is applied here.
     */
    override fun buildUseCaseSingle(): Single<ProfileResponse> {
        return myPageRepository.getMyProfileInfo()
    }
}
