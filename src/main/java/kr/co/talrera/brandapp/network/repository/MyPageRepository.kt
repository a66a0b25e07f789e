/*
 * Wraps the profile endpoints as RxJava Singles that run on the io scheduler and are observed on
 * the Android main thread. Four of its methods validate the success value with a cd check object
 * in doOnSuccess, so a cd other than "99" surfaces as onError. setProfileInfo does no such check.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.models.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse
import kr.co.talrera.brandapp.network.api.ProfileAPIs
import okhttp3.ResponseBody

class MyPageRepository @Inject constructor(
    api: ProfileAPIs
) {
    private val profileApis: ProfileAPIs = api

    /**
     * The API receives blockYn as an integer: true sends 1 and false sends 0.
     */
    fun blockMember(targetMemNo: Int, roomNo: Int, blockYn: Boolean): Single<BlockResponse> =
        profileApis.blockMember(targetMemNo, roomNo, if (blockYn) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(BlockMemberCheck)

    /**
     * The parameter order differs from the API call: companyMemNo is passed first and roomNo
     * second.
     */
    fun getMemberProfileInfo(roomNo: Long, companyMemNo: Int): Single<ProfileResponse> =
        profileApis.getMemberProfileInfo(companyMemNo, roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MemberProfileCheck)

    fun getMyProfileInfo(): Single<ProfileResponse> =
        profileApis.getMyProfileInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MyProfileCheck)

    fun getSuggestHistory(targetMemNo: Int, roomNo: Int): Single<SuggestHistoryResponse> =
        profileApis.getSuggestHistory(targetMemNo, roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(SuggestHistoryCheck)

    /**
     * Returns the raw ResponseBody with no cd check. Null arguments are forwarded to the API
     * unchanged, so callers must interpret the body themselves.
     */
    fun setProfileInfo(chttStartTime: Int?, chttEndTime: Int?, content: String?): Single<ResponseBody> =
        profileApis.setProfileInfo(chttStartTime, chttEndTime, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
