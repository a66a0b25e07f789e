/*
 * Declares suspend Retrofit calls for a live mentoring room. One reads room info by chatIdx, and
 * the rest post form fields that record a break-away, member status, a memo, waiting-room entry
 * and remaining time. Every post reuses the same response model, and each method returns the
 * parsed body directly.
 */
package kr.co.talrera.brandapp.remote.api.mentoring

import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * These methods return the body type rather than Response, so Retrofit throws an HttpException on
 * a non-2xx status and callers need to catch it. Optional fields default to null, and Retrofit
 * leaves null fields out of the form, so a call given only chatIdx posts just that one field.
 */
interface MentoringServiceAPIs {

    /**
     * 실시간 멘토링 방 정보 조회 API
     */
    @GET("/mentoring/room/info")
    suspend fun getAudioChatInfo(
        @Query("chatIdx") chatIdx: Long
    ): AudioChatRoomInfoResponseModel

    /**
     * 멘토링 방 이탈 정보 저장 API
     */
    @FormUrlEncoded
    @POST("/mentoring/room/set-break-away")
    suspend fun setAudioBreakAway(
        @Field("chatIdx") chatIdx: Long,
        @Field("memIdx") memIdx: String? = null,
        @Field("chatRemainTime") chatRemainTime: Long? = null,
        @Field("lastLeveDtm") lastLeveDtm: Long? = null
    ): AudioChatBeakAwayResponseModel

    /**
     * 멘토링 멤버 정보 업데이트 API
     */
    @FormUrlEncoded
    @POST("/mentoring/room/set-member")
    suspend fun setMemberInfo(
        @Field("chatIdx") chatIdx: Long,
        @Field("linkKeyNo") linkKeyNo: String? = null,
        @Field("status") status: String? = null
    ): AudioChatBeakAwayResponseModel

    /**
     * 멘토링 중 메모 저장 API
     */
    @FormUrlEncoded
    @POST("/mentoring/room/set-memo")
    suspend fun setMemoInfo(
        @Field("chatIdx") chatIdx: Long,
        @Field("memo") memo: String? = null
    ): AudioChatBeakAwayResponseModel

    /**
     * 대기실 입장 시 멤버 정보를 서버에 업데이트 하는 api
     */
    @FormUrlEncoded
    @POST("/mentoring/room/set-pre-room")
    suspend fun setPreRoomInfo(
        @Field("chatIdx") chatIdx: Long,
        @Field("memIdx") memIdx: String? = null,
        @Field("typeCode") typeCode: String? = null
    ): AudioChatBeakAwayResponseModel

    /**
     * 남은시간 업데이트 api
     */
    @FormUrlEncoded
    @POST("/mentoring/room/set-time")
    suspend fun setTimeUpdate(
        @Field("chatIdx") chatIdx: Long,
        @Field("linkKeyNo") linkKeyNo: String? = null,
        @Field("chatRemainTime") chatRemainTime: Long? = null
    ): AudioChatBeakAwayResponseModel
}
