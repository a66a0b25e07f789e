/*
 * Joins a room through a flow that first renews the stored access token when its expiry time has
 * passed, then relays each join result from the repository. A retry policy reruns the whole block,
 * token check included, when the token looks expired or empty or was refused. Failures that are
 * not retried end as DataState.Error, and each result reaches the outer collector as
 * DataState.Success.
 */
package kr.co.talrera.brandapp.domain.usecase.mentoring

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.mentoring.JanusRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.remote.exception.DefaultNetworkException
import javax.inject.Inject

class JoinRoom @Inject constructor(
    val repository: JanusRepository,
    val prefDefault: PrefDefault
) : DataStateUseCase<HashMap<String, Any>, RoomJoinInfoResponseModel>() {

    /**
     * An expiry at or before now counts as expired, so an expiry of 0 always does.
     */
    fun isAccessTokenExpired() = prefDefault.janusAccessTokenExpireTime <= System.currentTimeMillis()

    override suspend fun FlowCollector<DataState<RoomJoinInfoResponseModel>>.execute(params: HashMap<String, Any>) {
        // Inside the flow builder, this is the inner collector, so the outer one is kept here.
        val collector = this
        flow {
            // Refresh the access token if it has expired
            if(isAccessTokenExpired()) {
                val newToken = repository.getUserToken("livein")

                prefDefault.mentoringSaveNewAccessToken(newToken)
            }

            val token = prefDefault.janusAccessToken
            repository.joinRoomFlow(token, params).collect(RoomJoinCollector(this))
        }.retryWhen { cause, attempt ->
            // A refused token is renewed by the rerun.
            if (cause is DefaultNetworkException.TokenExpiredException) prefDefault.janusAccessTokenExpireTime = 0
            // attempt starts at 0, so attempts 0 and 1 rerun and attempt 2 gives up, allowing
            // three runs at most.
            if(
                attempt < 2 &&
                (isAccessTokenExpired() || prefDefault.janusAccessToken == "" || cause is DefaultNetworkException.TokenExpiredException)
            ) {
                return@retryWhen true
            }
            return@retryWhen false
        }.catch {
            collector.emit(DataState.Error(it))
        }.map {
            // The mapped value is unused, and collect() only drives the chain.
            collector.emit(DataState.Success(it))
        }.collect()
    }
}
