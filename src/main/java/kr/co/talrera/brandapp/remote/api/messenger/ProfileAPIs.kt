/*
 * Declares RxJava Retrofit calls for messenger profiles: reading another member's profile or one's
 * own, saving one's profile, checking suggestion history and setting a block on a chat
 * participant.
 */
package kr.co.talrera.brandapp.remote.api.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.models.remote.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.SuggestHistoryResponse

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileAPIs {
    /**
     * The member number is an Int here, while the room number is a Long.
     */
    @GET("/messenger/profile/member")
    fun getMemberProfileInfo(
        @Query("target_mem_no") targetMemNo: Int,
        @Query("room_no") roomNo: Long
    ): Single<ProfileResponse>

    @GET("/messenger/profile")
    fun getMyProfileInfo(): Single<ProfileResponse>

    /**
     * Although this is a POST, every value goes in the query string rather than the body. Null
     * values are omitted, so only the settings the caller supplies are sent, and the reply is left
     * as a raw ResponseBody.
     */
    @POST("/messenger/profile/save")
    fun setProfileInfo(
        @Query("chtt_start_time") chttStartTime: Int?,
        @Query("chtt_end_time") chttEndTime: Int?,
        @Query("content") content: String?
    ): Single<ResponseBody>

    /**
     * 제안 이력 확인 API
     */
    @GET("/messenger/profile/schedule")
    fun getSuggestHistory(
        @Query("target_mem_no") targetMemNo: Int,
        @Query("room_no") roomNo: Int
    ): Single<SuggestHistoryResponse>

    /**
     * 채팅방 참가자 차단 설정 API
     *
     * @param targetMemNo: 상대 회원번호
     * @param roomNo: 채팅방번호
     * @param block: 차단 설정 값
     */
    @FormUrlEncoded
    @POST("/messenger/room/block")
    fun blockMember(
        @Field("target_mem_no") targetMemNo: Int,
        @Field("room_no") roomNo: Int,
        @Field("block") block: Int
    ): Single<BlockResponse>


}
