/*
 * Wraps the chat room API calls in Singles that run the request on the IO scheduler and deliver
 * the result on the Android main thread. Boolean options are turned into 1 or 0 before they reach
 * the API. Each reply except the device registration one passes through a small checker object
 * that throws when cd is not "99", so such a reply reaches subscribers as an error rather than a
 * success. The registration call returns the raw body with no check.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.models.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostProfileBookmarkResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel
import kr.co.talrera.brandapp.network.api.ChatRoomApis
import kr.co.talrera.brandapp.network.api.CommonAPIs
import okhttp3.ResponseBody

//데이터 가져오는 작업을 담당하는 레포지토리
class ChatRoomRepository @Inject constructor(
    private val chatRoomApi: ChatRoomApis,
    private val commonApi: CommonAPIs
) : MessengerCommonRepository(commonApi) {
    /**
     * Fetches the newest page of a room by leaving msgNo and the direction flag to getMessage's
     * own defaults; pageCount defaults to 20.
     */
    fun getLastMessages(
        roomNo: Long,
        pageCount: Int = 20
    ): Single<GetMessageResponse> = chatRoomApi.getMessage(roomNo, pageCount = pageCount)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(LastMessagesChecker)

    /**
     * Pages relative to msgNo, which is passed on even when null; newerThanMsgNo is sent as a
     * number, so true gives 1 and false gives 0.
     */
    fun getMessages(
        roomNo: Long,
        msgNo: Long?,
        pageCount: Int = 20,
        newerThanMsgNo: Boolean = false
    ): Single<GetMessageResponse> = chatRoomApi
        .getMessage(roomNo, msgNo, pageCount, if (newerThanMsgNo) 1 else 0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(MessagesChecker)

    /**
     * hide = true sends 1 and false sends 0, so one call both hides and unhides a room.
     */
    fun hideRoom(
        roomNo: Long,
        hide: Boolean
    ): Single<PostRoomHideResponseModel> = chatRoomApi.hideRoom(roomNo, if (hide) 1 else 0)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(RoomHideChecker)

    /**
     * bookmark defaults to true, so callers must pass false explicitly to send 0.
     */
    fun postProfileBookmark(
        targetMemNo: Long,
        roomNo: Long,
        bookmark: Boolean = true
    ): Single<PostProfileBookmarkResponse> =
        chatRoomApi.postProfileBookmark(targetMemNo, roomNo, if (bookmark) 1 else 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(ProfileBookmarkChecker)


    /**
     * Collects the device details in a map under the API's key names, with consumer_kind fixed to
     * "brand" and os_type to "Android" whatever the caller passes.
     */
    fun postTpasRecept(
        appVersion: String,
        deviceId: String,
        deviceModel: String,
        deviceToken: String,
        deviceVersion: String,
        nt: String,
        batchId: String
    ): Single<ResponseBody> {
        val params: HashMap<String, Any> = HashMap()
        params["app_version"] = appVersion
        params["consumer_kind"] = "brand"
        params["device_id"] = deviceId
        params["device_model"] = deviceModel
        params["device_token"] = deviceToken
        params["device_version"] = deviceVersion
        params["os_type"] = "Android"
        params["nt"] = nt
        params["batchid"] = batchId

        // No checker is attached here, so the body arrives unparsed and any failure reported
        // inside it still reaches onSuccess.
        return chatRoomApi.postTpasRecept(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Throwing inside doOnSuccess turns the Single into an error carrying response.msg, so a reply
     * whose cd is not "99" is seen in onError; the object is stateless, so one instance serves
     * every call.
     */
    private object LastMessagesChecker : Consumer<GetMessageResponse> {
        override fun accept(response: GetMessageResponse) {
            if (response.cd != "99") {
                throw CdIsNot99Exception(response.msg)
            }
        }
    }

    private object MessagesChecker : Consumer<GetMessageResponse> {
        override fun accept(response: GetMessageResponse) {
            if (response.cd != "99") {
                throw CdIsNot99Exception(response.msg)
            }
        }
    }

    /**
     * Same cd rule as the message checkers, applied to the room hide reply.
     */
    private object RoomHideChecker : Consumer<PostRoomHideResponseModel> {
        override fun accept(response: PostRoomHideResponseModel) {
            if (response.cd != "99") {
                throw CdIsNot99Exception(response.msg)
            }
        }
    }

    /**
     * Same cd rule, applied to the bookmark reply.
     */
    private object ProfileBookmarkChecker : Consumer<PostProfileBookmarkResponse> {
        override fun accept(response: PostProfileBookmarkResponse) {
            if (response.cd != "99") {
                throw CdIsNot99Exception(response.msg)
            }
        }
    }
}
