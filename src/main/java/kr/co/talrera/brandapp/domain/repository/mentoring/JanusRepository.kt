/*
 * Declares suspend calls that create and join rooms, each taking an access token and a
 * string-keyed parameter map and returning a Flow of its response model.
 */
package kr.co.talrera.brandapp.domain.repository.mentoring

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.UserTokenResponseModel

interface JanusRepository {
    suspend fun createRoomFlow(accessToken:String, params: HashMap<String, Any>) : Flow<RoomInfoResponseModel>
    suspend fun joinRoomFlow(accessToken:String, params: HashMap<String, Any>): Flow<RoomJoinInfoResponseModel>
    /**
     * Returns its model directly, not wrapped in a Flow like the room calls.
     */
    suspend fun getUserToken(svcId:String): UserTokenResponseModel
}
