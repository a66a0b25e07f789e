/*
 * Creates and joins Janus rooms for mentoring. Each call waits for the value from
 * accessTokenSingle, prefixes it with "Bearer " and passes it with the caller's params map to the
 * API, and the whole chain is wrapped by executeOAuthFlowRequestAndThen from the parent
 * repository. Work runs on the IO scheduler and results arrive on the Android main thread, still
 * wrapped in a Retrofit Response, so callers check the HTTP status themselves.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.models.menotring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.network.api.JanusAPIs
import kr.co.talrera.brandapp.network.api.MentoringCommonAPIs
import retrofit2.Response

//데이터 가져오는 작업을 담당하는 레포지토리
class JanusRepository @Inject constructor(
    private val janusApi: JanusAPIs,
    private val mentoringCommonApi: MentoringCommonAPIs
) : MentoringCommonRepository(mentoringCommonApi) {

    fun createRoom(params: HashMap<String, Any>): Single<Response<RoomInfoResponseModel>> =
        executeOAuthFlowRequestAndThen(
             accessTokenSingle()
                 .flatMap {  janusApi.createRoom("Bearer $it",params)}
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun joinRoom(params: HashMap<String, Any>): Single<Response<RoomJoinInfoResponseModel>> =
        executeOAuthFlowRequestAndThen(
            accessTokenSingle()
                .flatMap {  janusApi.joinRoom("Bearer $it",params)}
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
