/*
 * Declares the Retrofit calls that keep a conversation room in step with the server: reading room
 * info, pushing to the counselor, updating member status, reporting time, recording break-aways
 * and writing logs. Every request is keyed by conversation_room_no, except
 * setTestChangePayAndMethod, which uses room. Each write call is a form-encoded POST whose
 * optional fields default to null, which Retrofit leaves out of the body, and every write call
 * returns the same response model. In the time-update and break-away pairs, the plain call sends
 * remain_time_second where the pay-later call sends progress_time_second.
 */
package kr.co.talrera.brandapp.remote.api.fostiny

import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FostinyServiceAPIs {
    /**
     * The room number is appended as a query parameter; for example, 42 gives
     * conversation_room_no=42.
     */
    @GET("/fostiny/conversation/room-info")
    suspend fun getAudioChatInfo(
        @Query("conversation_room_no") conversationRoomNo: Long
    ): FostinyAudioChatRoomInfoResponseModel

    /**
     * The event field defaults to "" rather than null, so unlike mem_no and call_from it is always
     * sent, as an empty value when the caller gives none.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/send-push-to-counselor")
    suspend fun sendPushToCounselor(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("mem_no") memNo: String? = null,
        @Field("call_from") callFrom: String? = null,
        @Field("event") event : String = ""
    ): FostinyAudioChatBeakAwayResponseModel

    /**
     * Only the room number is required; a call with just that argument posts a single field.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/update-member-in-room")
    suspend fun setMemberInfo(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("link_key_no") linkKeyNo: String? = null,
        @Field("status") status: String? = null,
        @Field("mem_type") memType: String? = null,
        @Field("history_comment") historyComment: String? = null
    ): FostinyAudioChatBeakAwayResponseModel

    /**
     * Matches setMemberInfo but can also carry progress_time_second.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/update-member-in-room-on-pay-later")
    suspend fun setMemberInfoPayLater(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("link_key_no") linkKeyNo: String? = null,
        @Field("status") status: String? = null,
        @Field("mem_type") memType: String? = null,
        @Field("progress_time_second") progressTimeSecond: Long? = null,
        @Field("history_comment") historyComment: String? = null
    ): FostinyAudioChatBeakAwayResponseModel

    /**
     * If remainTimeSecond is left null, the body holds only conversation_room_no.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/update-remain-time-second-of-room")
    suspend fun setTimeUpdate(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("remain_time_second") remainTimeSecond: Long? = null,
    ): FostinyAudioChatBeakAwayResponseModel

    @FormUrlEncoded
    @POST("/fostiny/conversation/update-progress-time-second-of-room")
    suspend fun setTimeUpdatePayLater(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("progress_time_second") progressTimeSecond: Long? = null,
    ): FostinyAudioChatBeakAwayResponseModel

    /**
     * This call uses the field names room, method and pay rather than the conversation_room_no
     * naming used by the rest.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/test")
    suspend fun setTestChangePayAndMethod(
        @Field("room") room: Long,
        @Field("method") method: String? = null,
        @Field("pay") pay: String? = null,
    ): FostinyAudioChatBeakAwayResponseModel

    /**
     * Carries two member pairs: mem_no and mem_type for one member, and remain_mem_no and
     * remain_mem_type for the other. last_leave_time_millis is in milliseconds, while
     * progress_time_second is in seconds.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/update-by-break-away-in-room-on-pay-later")
    suspend fun setAudioBreakAwayPayLater(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("mem_no") memNo: String? = null,
        @Field("mem_type") memType: String? = null,
        @Field("remain_mem_no") remainMemNo: String? = null,
        @Field("remain_mem_type") remainMemType: String? = null,
        @Field("progress_time_second") progressTimeSecond: Long? = null,
        @Field("last_leave_time_millis") lastLeaveTimeMillis: Long? = null,
        @Field("history_comment") historyComment: String? = null,
    ): FostinyAudioChatBeakAwayResponseModel

    /**
     * Takes the same fields as setAudioBreakAwayPayLater, with remain_time_second in place of
     * progress_time_second.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/update-by-break-away-in-room")
    suspend fun setAudioBreakAway(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("mem_no") memNo: String? = null,
        @Field("mem_type") memType: String? = null,
        @Field("remain_mem_no") remainMemNo: String? = null,
        @Field("remain_mem_type") remainMemType: String? = null,
        @Field("remain_time_second") remainTimeSecond: Long? = null,
        @Field("last_leave_time_millis") lastLeaveTimeMillis: Long? = null,
        @Field("history_comment") historyComment: String? = null
    ): FostinyAudioChatBeakAwayResponseModel

    /**
     * Both log_type and mem_type are optional, so a log row can be posted with only the room
     * number.
     */
    @FormUrlEncoded
    @POST("/fostiny/conversation/insert-log")
    suspend fun setInsertLog(
        @Field("conversation_room_no") conversationRoomNo: Long,
        @Field("log_type") logType: String? = null,
        @Field("mem_type") memType: String? = null
    ): FostinyAudioChatBeakAwayResponseModel
}
