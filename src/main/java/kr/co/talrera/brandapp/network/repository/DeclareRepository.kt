/*
 * Sends a report against one message and its author, running the request on the IO scheduler and
 * delivering the reply on the Android main thread. The reply goes through MessageDeclareChecker,
 * which throws with the server's msg when cd is not "99", so such a reply reaches subscribers as
 * an error instead of a success.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.models.remote.response.messenger.PostMessageDeclareResponse
import kr.co.talrera.brandapp.network.api.CommonAPIs
import kr.co.talrera.brandapp.network.api.DeclareApis

class DeclareRepository @Inject constructor(
    private val declareApi: DeclareApis,
    private val commonApi: CommonAPIs
) : MessengerCommonRepository(commonApi) {

    /**
     * reasonContent is optional and is passed on as null when omitted, alongside the numeric
     * reasonCode.
     */
    fun postMessageDeclare(
        targetMemNo: Long,
        msgNo: Long,
        reasonCode: Int,
        reasonContent: String? = null
    ): Single<PostMessageDeclareResponse> =
        declareApi.postMessageDeclare(targetMemNo, msgNo, reasonCode, reasonContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MessageDeclareChecker)

    private object MessageDeclareChecker : Consumer<PostMessageDeclareResponse> {
        override fun accept(response: PostMessageDeclareResponse) {
            if (response.cd != "99") {
                throw CdIsNot99Exception(response.msg)
            }
        }
    }
}
