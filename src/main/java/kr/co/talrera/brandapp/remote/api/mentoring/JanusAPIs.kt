/*
 * Declares suspend Retrofit calls that create a room and join a user to one. Each call posts a
 * caller-built map as the body and takes the Authorization header value as an argument.
 */
package kr.co.talrera.brandapp.remote.api.mentoring

import java.util.HashMap

import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.RoomJoinInfoResponseModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Both methods return a Retrofit Response, so an HTTP error status comes back as a value to check
 * rather than as an exception.
 */
interface JanusAPIs {
    /**
     * Janus 방 생성
     */
    @POST("/room")
    suspend fun createRoomFlow(
        @Header("Authorization") authorization: String,
        @Body parameters: HashMap<String, Any>
    ): Response<RoomInfoResponseModel>

    /**
     * Janus 방에 사용자를 참여시키고 참여 정보를 받음
     */
    @POST("/room/join")
    suspend fun joinRoomFlow(
        @Header("Authorization") authorization: String,
        @Body parameters: HashMap<String, Any>
    ): Response<RoomJoinInfoResponseModel>
}
