/*
 * Declares a token lookup by service id plus room creation and joining. Unlike the room calls, the
 * token lookup is not wrapped in a Flow.
 */
package kr.co.talrera.brandapp.remote.source.mentoring

import java.util.HashMap
import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.UserTokenResponseModel

interface JanusRemoteDataSource {
    /**
     * Returns the token directly rather than as a Flow.
     */
    suspend fun getUserToken(svcId: String): UserTokenResponseModel

    /**
     * parameters is an untyped HashMap<String, Any>, so the accepted keys and value types are set
     * by the implementation, not by this signature.
     */
    suspend fun createRoom(
        authorization: String,
        parameters: HashMap<String, Any>
    ): Flow<RoomInfoResponseModel>

    suspend fun joinRoom(
        authorization: String,
        parameters: HashMap<String, Any>
    ): Flow<RoomJoinInfoResponseModel>
}
