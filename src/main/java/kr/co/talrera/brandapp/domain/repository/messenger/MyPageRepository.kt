/*
 * Declares Single-returning calls for reading another member's profile or one's own, updating the
 * profile, fetching suggest history and blocking a member.
 */
package kr.co.talrera.brandapp.domain.repository.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.domain.usecase.messenger.BlockMember
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMemberProfile
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSuggestHistory
import kr.co.talrera.brandapp.domain.usecase.messenger.SetProfile
import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse

import okhttp3.ResponseBody

interface MyPageRepository {
    fun getMemberProfileInfo(params: GetMemberProfile.Params): Single<ProfileResponse>
    /**
     * Takes no parameters, unlike getMemberProfileInfo, yet emits the same ProfileResponse type.
     */
    fun getMyProfileInfo(): Single<ProfileResponse>
    /**
     * Emits a raw okhttp3 ResponseBody rather than a parsed model, leaving parsing to the caller.
     */
    fun setProfileInfo(params: SetProfile.Params): Single<ResponseBody>
    fun getSuggestHistory(params: GetSuggestHistory.Params): Single<SuggestHistoryResponse>
    fun blockMember(params: BlockMember.Params) : Single<BlockResponse>
}
