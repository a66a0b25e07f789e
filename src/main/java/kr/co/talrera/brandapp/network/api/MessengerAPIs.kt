/*
 * Declares Retrofit endpoints for the messenger room list and for sending messages: blacklist
 * lookup, room lookup, paged and filtered room lists, a widget room list, terms consent, and
 * message sending. getChatRoomInfoWithRoomNo and getChatRoomInfoWithHiringSpecSeq share one path
 * and differ only in which query parameter they send.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.response.BaseResponseModel
import kr.co.talrera.brandapp.models.response.messenger.GetProfileBlacklistResponse
import kr.co.talrera.brandapp.models.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.response.messenger.GetRoomResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MessengerAPIs {

    /**
     * 차단된 memNo 조회
     */
    @GET("/messenger/profile/blacklist")
    fun getBlacklist(): Single<GetProfileBlacklistResponse>

    /**
     * roomNo 에 따른 ChatRoom 정보
     */
    @GET("/messenger/room")
    fun getChatRoomInfoWithRoomNo(
        @Query("room_no") roomNo : Long
    ): Single<GetRoomResponse>

    /**
     * hiringSepcSeq 에 따른 ChatRoom 정보
     */
    @GET("/messenger/room")
    fun getChatRoomInfoWithHiringSpecSeq(
        @Query("hiring_spec_seq") hiringSpecSeq : Long
    ): Single<GetRoomResponse>

    /**
     * page and pageCount are always sent, while each filter defaults to null and is then omitted.
     * A Boolean filter that is passed becomes true or false text, so page 1, count 20 and bookmark
     * = true yield page=1&page_count=20&bookmark=true.
     */
    @GET("/messenger/room/list")
    fun getMessengerRoom(
        @Query("page") page: Int,
        @Query("page_count") pageCount: Int,
        @Query("search") search: String? = null,
        @Query("search_type") searchType: String? = null,
        @Query("bookmark") bookmark: Boolean? = null,
        @Query("new_msg") new_msg: Boolean? = null,
        @Query("expire") expire: Boolean? = null,
        @Query("hide") hide: Boolean? = null
    ): Single<GetRoomListResponse>

    /**
     * Sends credentials as form fields instead of using the query-based list, yet parses into the
     * same GetRoomListResponse, and any field left null is omitted.
     */
    @FormUrlEncoded
    @POST("/data/room-list")
    fun getMessengerRoomWidget(
        @Field("consumer_kind") consumerKind: String? = null,
        @Field("access_token") accessToken: String? = null,
        @Field("device_token") deviceToken: String? = null,
        @Field("pc_id") pcId: String? = null
    ): Single<GetRoomListResponse>

    /**
     * The two postSendMessage overloads below share one path, and Kotlin picks between them by
     * argument types. The first addresses a recipient by hiring spec sequence and member number,
     * and the second addresses an existing room by its Long room_no.
     */
    @POST("/messenger/profile/save-term")
    fun postTerm(): Single<BaseResponseModel>

    // ----- 프로필로 채팅하기 -----
    @FormUrlEncoded
    @POST("/noti/my/message")
    fun postSendMessage(
        @Field("device_token") device_token: String,
        @Field("consumer_kind") consumer_kind: String,
        @Field("access_token") access_token: String,
        @Field("hiring_spec_seq") hiring_spec_seq: String,
        @Field("receive_mem_no") receive_mem_no: String,
        @Field("chtt_msg_cnnt") chtt_msg_cnnt: String
    ): Single<BaseResponseModel>

    // ----- 채팅방 들어가서 채팅보내기 -----
    @FormUrlEncoded
    @POST("/noti/my/message")
    fun postSendMessage(
        @Field("device_token") device_token: String,
        @Field("consumer_kind") consumer_kind: String,
        @Field("access_token") access_token: String,
        @Field("room_no") room_no: Long,
        @Field("chtt_msg_cnnt") chtt_msg_cnnt: String
    ): Single<BaseResponseModel>
}
