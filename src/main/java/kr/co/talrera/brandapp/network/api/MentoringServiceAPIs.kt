/*
 * Declares Retrofit endpoints that read and update one audio mentoring room, each keyed by
 * chatIdx. One GET returns room info, and five form-encoded POSTs write member status, memo,
 * remaining time, pre-room data and break-away data, all parsed into the same response model.
 * Every result is wrapped in Response, so the caller sees the HTTP status code.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.menotring.AudioChatRoomInfoResponseModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * In each POST below, every field besides chatIdx defaults to null and Retrofit then omits it from
 * the form body, so a call sends chatIdx plus only the values it passes.
 */
interface MentoringServiceAPIs {

    @GET("/mentoring/room/info")
    fun getAudioChatInfo(
        @Query("chatIdx") chatIdx: Long,
    ): Single<Response<AudioChatRoomInfoResponseModel>>

    @FormUrlEncoded
    @POST("/mentoring/room/set-member")
    fun setMemberInfo(
        @Field("chatIdx") chatIdx: Long,
        @Field("linkKeyNo") linkKeyNo: String? = null,
        @Field("status") status: String? = null
    ): Single<Response<AudioChatBeakAwayResponseModel>>

    @FormUrlEncoded
    @POST("/mentoring/room/set-memo")
    fun setMemoInfo(
        @Field("chatIdx") chatIdx: Long,
        @Field("memo") memo: String? = null
    ): Single<Response<AudioChatBeakAwayResponseModel>>

    @FormUrlEncoded
    @POST("/mentoring/room/set-time")
    fun setTimeUpdate(
        @Field("chatIdx") chatIdx: Long,
        @Field("linkKeyNo") linkKeyNo: String? = null,
        @Field("chatRemainTime") chatRemainTime: Long? = null
    ): Single<Response<AudioChatBeakAwayResponseModel>>

    @FormUrlEncoded
    @POST("/mentoring/room/set-pre-room")
    fun setPreRoomInfo(
        @Field("chatIdx") chatIdx: Long,
        @Field("memIdx") memIdx: String? = null,
        @Field("typeCode") typeCode: String? = null
    ): Single<Response<AudioChatBeakAwayResponseModel>>

    /**
     * chatRemainTime and lastLeveDtm are Long values, sent as decimal text only when given.
     */
    @FormUrlEncoded
    @POST("/mentoring/room/set-break-away")
    fun setAudioBreakAway(
        @Field("chatIdx") chatIdx: Long,
        @Field("memIdx") memIdx: String? = null,
        @Field("chatRemainTime") chatRemainTime: Long? = null,
        @Field("lastLeveDtm") lastLeveDtm: Long? = null
    ): Single<Response<AudioChatBeakAwayResponseModel>>

}
