/*
 * Declares Retrofit endpoints for a single chat room: paging its messages, hiding it, bookmarking
 * a member in it, and logging push reception. The reception log posts to an absolute URL, which in
 * Retrofit overrides the base URL, so it reaches a separate statistics host with a map body.
 */
package kr.co.talrera.brandapp.network.api

import io.reactivex.rxjava3.core.Single
import java.util.HashMap
import kr.co.talrera.brandapp.models.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.response.messenger.PostProfileBookmarkResponse
import kr.co.talrera.brandapp.models.response.messenger.PostRoomHideResponseModel
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * In getMessage only room_no is required, while msg_no, page_count and recent default to null, and
 * Retrofit then leaves them out of the query string.
 */
interface ChatRoomApis {
    /**
     * ChatRoom 에서 훑은 메세지 목록
     */
    @GET("/messenger/message/list")
    fun getMessage(
        @Query("room_no") room_no: Long,
        @Query("msg_no") msg_no: Long? = null,
        @Query("page_count") page_count: Int? = null,
        @Query("recent") recent: Int? = null
    ): Single<GetMessageResponse>

    /**
     * 채팅방 숨김 설정
     */
    @POST("/messenger/room/hide")
    @FormUrlEncoded
    fun hideRoom(
        @Field("room_no") room_no: Long,
        @Field("hide") hide: Int
    ): Single<PostRoomHideResponseModel>

    /**
     * The bookmark value is an Int, sent as its decimal text in the form body together with the
     * member and room numbers.
     */
    @FormUrlEncoded
    @POST("/messenger/room/bookmark")
    fun postProfileBookmark(
        @Field("target_mem_no") target_mem_no: Long,
        @Field("room_no") room_no: Long,
        @Field("bookmark") bookmark: Int
    ): Single<PostProfileBookmarkResponse>

    // ----- TPAS Log API -----
    @POST("http://stats-api.jobsite.example/statistics/push/reception")
    fun postTpasRecept(
        @Body parameters : HashMap<String, Any>
    ) : Single<ResponseBody>
}
