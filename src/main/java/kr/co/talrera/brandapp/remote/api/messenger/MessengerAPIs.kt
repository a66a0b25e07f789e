/*
 * Declares RxJava Retrofit calls for the messenger room list, room lookup, message notifications,
 * saving terms and the blacklist. Some paths are shared by two methods that differ only in which
 * identifying parameters they send, so the caller picks the one that matches the key it holds.
 */
package kr.co.talrera.brandapp.remote.api.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.GetProfileBlacklistResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessengerAPIs {
    /**
     * Every filter is optional. Retrofit drops null query values and writes Booleans as true or
     * false, so unset filters are simply absent from the URL.
     */
    @GET("/messenger/room/list")
    fun getMessengerRoom(
        @Query("page") page: Int,
        @Query("page_count") pageCount: Int,
        @Query("search") search: String? = null,
        @Query("search_type") searchType: String? = null,
        @Query("bookmark") bookmark: Boolean? = null,
        @Query("new_msg") newMsg: Boolean? = null,
        @Query("expire") expire: Boolean? = null,
        @Query("hide") hide: Boolean? = null,
    ): Single<GetRoomListResponse>

    /**
     * Posts credentials and device identifiers as optional form fields and parses the reply into
     * the same room-list model as getMessengerRoom.
     */
    @FormUrlEncoded
    @POST("/data/room-list")
    fun getMessengerRoomWidget(
        @Field("consumer_kind") consumerKind: String? = null,
        @Field("access_token") accessToken: String? = null,
        @Field("device_token") deviceToken: String? = null,
        @Field("pc_id") pcId: String? = null
    ): Single<GetRoomListResponse>

    @FormUrlEncoded
    @POST("/noti/my/message")
    fun postSendMessage(
        @Field("device_token") deviceToken: String,
        @Field("consumer_kind") consumerKind: String,
        @Field("access_token") accessToken: String,
        @Field("room_no") roomNo: Long,
        @Field("chtt_msg_cnnt") chttMsgCnnt: String
    ): Single<BaseResponseModel>

    /**
     * Overloads the method above on the same path, sending hiring_spec_seq and receive_mem_no
     * instead of a room number. Kotlin picks between the two by argument types.
     */
    @FormUrlEncoded
    @POST("/noti/my/message")
    fun postSendMessage(
        @Field("device_token") deviceToken: String,
        @Field("consumer_kind") consumerKind: String,
        @Field("access_token") accessToken: String,
        @Field("hiring_spec_seq") hiringSpecSeq: String,
        @Field("receive_mem_no") receiveMemNo: String,
        @Field("chtt_msg_cnnt") chttMsgCnnt: String
    ): Single<BaseResponseModel>

    @POST("/messenger/profile/save-term")
    fun postTerm(): Single<BaseResponseModel>

    @GET("/messenger/room")
    fun getChatRoomInfoWithRoomNo(
        @Query("room_no") roomNo: Long,
    ): Single<GetRoomResponse>

    /**
     * Uses the same path as getChatRoomInfoWithRoomNo but is keyed by hiring_spec_seq instead of
     * room_no.
     */
    @GET("/messenger/room")
    fun getChatRoomInfoWithHiringSpecSeq(
        @Query("hiring_spec_seq") hiringSpecSeq: Long,
    ): Single<GetRoomResponse>

    @GET("/messenger/profile/blacklist")
    fun getBlacklist(): Single<GetProfileBlacklistResponse>
}
