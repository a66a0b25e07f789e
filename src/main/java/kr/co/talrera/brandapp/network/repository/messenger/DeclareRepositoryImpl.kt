/*
 * Sends a message report through DeclareApis as a Single that runs on the IO scheduler and
 * delivers on the Android main thread. MessageDeclareCdChecker makes it fail with
 * CdIsNot99Exception whenever the response cd is not "99".
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.DeclareRepository
import kr.co.talrera.brandapp.models.remote.response.messenger.PostMessageDeclareResponse
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs
import kr.co.talrera.brandapp.remote.api.messenger.DeclareApis

/**
 * Shares the MessengerCommonRepositoryImpl base with ChatRoomRepositoryImpl and is built from the
 * same CommonAPIs and PrefDefault.
 */
class DeclareRepositoryImpl @Inject constructor(api: DeclareApis, commonApi: CommonAPIs, preferences: PrefDefault)
    : MessengerCommonRepositoryImpl(commonApi, preferences), DeclareRepository {

    private val declareApis = api
    private val commonApis = commonApi
    private val declarePreferences = preferences

    /**
     * reasonContent may be null and is forwarded as is, and reasonCode is an Int passed unchecked.
     */
    override fun postMessageDeclare(
        targetMemNo: Long,
        msgNo: Long,
        reasonCode: Int,
        reasonContent: String?
    ): Single<PostMessageDeclareResponse> {
        return declareApis.postMessageDeclare(targetMemNo, msgNo, reasonCode, reasonContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MessageDeclareCdChecker)
    }

}
