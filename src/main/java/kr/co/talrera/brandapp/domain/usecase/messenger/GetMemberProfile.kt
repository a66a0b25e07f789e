/*
 * Fetches a member's profile by passing Params to MyPageRepository.getMemberProfileInfo.
 * GetMyProfileInfo returns the same ProfileResponse type with no parameters.
 */
package kr.co.talrera.brandapp.domain.usecase.messenger

import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository
import kr.co.talrera.brandapp.libraries.framework.usecase.SingleUseCase
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse

class GetMemberProfile @Inject constructor(private val myPageRepository: MyPageRepository) :
    SingleUseCase<ProfileResponse, GetMemberProfile.Params>() {
    override fun buildUseCaseSingle(params: Params): Single<ProfileResponse> {
        return myPageRepository.getMemberProfileInfo(params)
    }

    /**
     * The room number and the member number are forwarded together; roomNo is a Long and
     * companyMemNo is an Int.
     */
    data class Params(
        val roomNo: Long,
        val companyMemNo: Int
    )
}
