/*
 * Wraps the profile API calls as Singles that run on the RxJava io scheduler and deliver on the
 * Android main thread. All calls except setProfileInfo then pass their response through a checker
 * object that throws CdIsNot99Exception when cd is not "99". RxJava's doOnSuccess turns that throw
 * into onError for the subscriber. A request starts only when the returned Single is subscribed.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.messenger.MyPageRepository
import kr.co.talrera.brandapp.domain.usecase.messenger.BlockMember
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMemberProfile
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSuggestHistory
import kr.co.talrera.brandapp.domain.usecase.messenger.SetProfile
import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse
import kr.co.talrera.brandapp.remote.api.messenger.ProfileAPIs
import okhttp3.ResponseBody

class MyPageRepositoryImpl @Inject constructor(
    private val api: ProfileAPIs
) : MyPageRepository {

    override fun getMemberProfileInfo(params: GetMemberProfile.Params): Single<ProfileResponse> {
        // Because observeOn comes before doOnSuccess, ProfileResponseChecker runs, and can throw,
        // on the main thread. A non-"99" cd reaches the subscriber as an error, not as a response.
        return api.getMemberProfileInfo(params.companyMemNo, params.roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(ProfileResponseChecker)
    }

    override fun getMyProfileInfo(): Single<ProfileResponse> {
        return api.getMyProfileInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MyProfileResponseChecker)
    }

    /**
     * No checker is attached here, so nothing inspects the returned ResponseBody. Any result code
     * inside it must be read by the caller.
     */
    override fun setProfileInfo(params: SetProfile.Params): Single<ResponseBody> =
        api.setProfileInfo(
            params.chttStartTime,
            params.chttEndTime,
            params.content
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun getSuggestHistory(params: GetSuggestHistory.Params): Single<SuggestHistoryResponse> {
        return api.getSuggestHistory(params.targetMemNo, params.roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(SuggestHistoryResponseChecker)
    }

    override fun blockMember(params: BlockMember.Params): Single<BlockResponse> {
        // The Boolean blockYn is sent to the API as an integer flag: 1 for true and 0 for false.
        return api.blockMember(params.targetMemNo, params.roomNo,
            if (params.blockYn) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(BlockResponseChecker)
    }
}
