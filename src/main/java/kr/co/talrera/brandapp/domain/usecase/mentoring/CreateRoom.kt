/*
 * Creates a room through the repository, first renewing the stored access token if its expiry time
 * has passed, and turns each room response into a Success state. Token failures reset the expiry
 * and rerun the whole flow, so the refresh step runs again; any other failure ends as an Error
 * state.
 */
package kr.co.talrera.brandapp.domain.usecase.mentoring

import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.mentoring.JanusRepository
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.usecase.DataStateUseCase
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel
import kr.co.talrera.brandapp.remote.exception.DefaultNetworkException

class CreateRoom @Inject constructor(
        val repository: JanusRepository,
    val prefDefault: PrefDefault
    ) : DataStateUseCase<HashMap<String, Any>, RoomInfoResponseModel>() {

    /**
     * An expiry of 0 always counts as expired, which the retry handler relies on.
     */
    fun isAccessTokenExpired() = prefDefault.janusAccessTokenExpireTime <= System.currentTimeMillis()

    override suspend fun FlowCollector<DataState<RoomInfoResponseModel>>.execute(params: HashMap<String, Any>) {
        // Kept so emits inside the inner flow operators reach the caller's collector rather than
        // the inner flow.
        val collector = this
        flow {
            if(isAccessTokenExpired()) {
                repository.getUserToken("livein").run {
                    prefDefault.mentoringSaveNewAccessToken(this)
                }
            }

            // The token is read after any renewal above, so the request uses the fresh one.
            repository.createRoomFlow(prefDefault.janusAccessToken, params).collect {
                emit(it)
            }
        }.retryWhen{ cause, attempt ->
            // A refused token is renewed by the rerun.
            if (cause is DefaultNetworkException.TokenExpiredException) prefDefault.janusAccessTokenExpireTime = 0
            // Retry at most twice while the access token is missing or expired
            return@retryWhen attempt < 2 && (isAccessTokenExpired() || prefDefault.janusAccessToken == "" || cause is DefaultNetworkException.TokenExpiredException)
        }.catch { e ->
            collector.emit(DataState.Error(e))
        }.collect {
            collector.emit(DataState.Success(it))
        }
    }

}
