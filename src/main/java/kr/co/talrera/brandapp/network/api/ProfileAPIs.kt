/*
 * Declares Retrofit endpoints for messenger profiles: blocking a member in a room, reading another
 * member's profile or one's own, reading schedule-coordination history, and saving one's profile.
 * Member and room numbers are Int here, except room_no in getMemberProfileInfo, which is Long.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import kr.co.talrera.brandapp.models.response.messenger.BlockResponse
import kr.co.talrera.brandapp.models.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.response.messenger.SuggestHistoryResponse
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * setProfileInfo puts its three nullable values in the query string of a POST, leaving out any
 * that are null. It returns the raw ResponseBody, so parsing is left to the caller, while
 * blockMember sends form fields instead.
 */
interface ProfileAPIs {
    /**
     * 프로필 차단 변경하기
     */
    @POST("/messenger/room/block")
    @FormUrlEncoded
    fun blockMember(
        @Field("target_mem_no") target_mem_no: Int,
        @Field("room_no") room_no: Int,
        @Field("block") block: Int
    ): Single<BlockResponse>

    /**
     * 선택한 프로필 조회
     */
    @GET("/messenger/profile/member")
    fun getMemberProfileInfo(
        @Query("target_mem_no") target_mem_no: Int,
        @Query("room_no") room_no: Long
    ): Single<ProfileResponse>

    /**
     * 내 프로필 조회
     */
    @GET("/messenger/profile")
    fun getMyProfileInfo(): Single<ProfileResponse>

    /**
     * 대화 일정 조율 기록 가져오기
     */
    @GET("/messenger/profile/schedule")
    fun getSuggestHistory(
        @Query("target_mem_no") target_mem_no: Int,
        @Query("room_no") room_no: Int,
    ): Single<SuggestHistoryResponse>

    /**
     * profile 등록
     */
    @POST("/messenger/profile/save")
    fun setProfileInfo(
        @Query("chtt_start_time") chtt_start_time: Int?,
        @Query("chtt_end_time") chtt_end_time: Int?,
        @Query("content") content: String?,
    ): Single<ResponseBody>
}
