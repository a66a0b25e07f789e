/*
 * Declares RxJava Retrofit calls for a single chat room: paging its messages, hiding the room,
 * bookmarking a participant and reporting push reception to a statistics endpoint.
 */
package kr.co.talrera.brandapp.remote.api.messenger

import io.reactivex.rxjava3.core.Single

import java.util.HashMap

import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostProfileBookmarkResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatRoomApis {
    /**
     * Retrofit omits null query values, so a call given only roomNo sends just room_no and the
     * server's defaults apply to the rest.
     */
    @GET("/messenger/message/list")
    fun getMessage(
        @Query("room_no") roomNo: Long,
        @Query("msg_no") msgNo: Long? = null,
        @Query("page_count") pageCount: Int? = null,
        @Query("recent") recent: Int? = null
    ): Single<GetMessageResponse>

    @FormUrlEncoded
    @POST("/messenger/room/hide")
    fun hideRoom(
        @Field("room_no") roomNo: Long,
        @Field("hide") hide: Int
    ): Single<PostRoomHideResponseModel>

    @FormUrlEncoded
    @POST("/messenger/room/bookmark")
    fun postProfileBookmark(
        @Field("target_mem_no") targetMemNo: Long,
        @Field("room_no") roomNo: Long,
        @Field("bookmark") bookmark: Int
    ): Single<PostProfileBookmarkResponse>

    /**
     * The annotation holds a full URL, so Retrofit sends this request to that host instead of the
     * configured base URL. The map is serialized by the configured converter, and the reply is
     * returned as a raw, unparsed body.
     */
    @POST("http://stats-api.company.example/statistics/push/reception")
    fun postTpasRecept(@Body parameters: HashMap<String, Any>): Single<ResponseBody>

}
