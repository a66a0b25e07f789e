/*
 * Declares Retrofit endpoints for creating, looking up, searching and joining mentoring rooms.
 * Each method takes the Authorization header value as its first argument and wraps its model in
 * Response, so callers can check the HTTP status code.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import kr.co.talrera.brandapp.models.menotring.RoomInfoResponseModel
import kr.co.talrera.brandapp.models.menotring.RoomJoinInfoResponseModel
import kr.co.talrera.brandapp.models.menotring.SearchRoomsResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Bodies and filters are untyped maps: createRoom and joinRoom serialize theirs with the Retrofit
 * instance's converter, while searchRooms turns each map entry into a query parameter from the
 * value's toString.
 */
interface JanusAPIs {
    /**
     * 멘토링 생성하기
     */
    @POST("/room")
    fun createRoom(
        @Header("Authorization") token : String,
        @Body parameters : HashMap<String, Any>
    ): Single<Response<RoomInfoResponseModel>>

    /**
     * 멘토링 방 정보 가져오기
     */
    @GET("/room/{roomId}")
    fun getRoomInfo(
        @Header("Authorization") token : String,
        @Path("roomId") roomId : String
    ): Single<Response<RoomInfoResponseModel>>

    /**
     * 멘토링방 검색하기
     */
    @GET("/room")
    fun searchRooms(
            @Header("Authorization") token : String,
            @QueryMap parameters : HashMap<String, Any>
    ): Single<Response<SearchRoomsResponseModel>>

    /**
     * 멘토링 방 입장하기
     */
    @POST("/room/join")
    fun joinRoom(
            @Header("Authorization") token : String,
            @Body parameters : HashMap<String, Any>
    ): Single<Response<RoomJoinInfoResponseModel>>
}
