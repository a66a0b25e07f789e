/*
 * Adapts JanusRemoteDataSource for room creation, room joining and user-token lookup, and the two
 * room calls add the Bearer scheme to the access token before sending.
 */
package kr.co.talrera.brandapp.network.repository.mentoring

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import kr.co.talrera.brandapp.domain.repository.mentoring.JanusRepository
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.UserTokenResponseModel
import kr.co.talrera.brandapp.remote.source.mentoring.JanusRemoteDataSource

class JanusRepositoryImpl @Inject constructor (
    private val remote: JanusRemoteDataSource
) : JanusRepository {

    /**
     * accessToken must arrive without a scheme, so "abc" is sent as "Bearer abc", and params goes
     * through untouched.
     */
    override suspend fun createRoomFlow(accessToken: String, params: HashMap<String, Any>): Flow<RoomInfoResponseModel> {
        return remote.createRoom("Bearer $accessToken", params)
    }

    /**
     * Returns the model directly rather than a Flow, and sends no access token.
     */
    override suspend fun getUserToken(svcId: String) : UserTokenResponseModel {
        return remote.getUserToken(svcId)
    }

    override suspend fun joinRoomFlow(accessToken: String, params: HashMap<String, Any>) : Flow<RoomJoinInfoResponseModel> {
        return remote.joinRoom("Bearer $accessToken", params)
    }
}
