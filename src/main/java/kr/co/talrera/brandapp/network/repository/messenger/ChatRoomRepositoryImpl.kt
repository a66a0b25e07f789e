/*
 * Turns chat-room requests into RxJava Singles over ChatRoomApis. Each call subscribes on the IO
 * scheduler and delivers on the Android main thread. Every call except the device-registration one
 * then checks the response's cd with a Consumer object that throws CdIsNot99Exception unless cd is
 * "99". RxJava turns that throw into onError, so a server-side failure reaches subscribers as an
 * error, not as a success. Boolean flags go over the wire as 1 for true and 0 for false. The class
 * extends MessengerCommonRepositoryImpl and hands it the same CommonAPIs and PrefDefault.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.ChatRoomRepository
import kr.co.talrera.brandapp.domain.usecase.messenger.GetLastMessage
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessage
import kr.co.talrera.brandapp.domain.usecase.messenger.HideRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostProfileBookmarkResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel
import kr.co.talrera.brandapp.remote.api.messenger.ChatRoomApis
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs

import okhttp3.ResponseBody

class ChatRoomRepositoryImpl @Inject constructor(api: ChatRoomApis, commonApi: CommonAPIs, preferences: PrefDefault)
    : MessengerCommonRepositoryImpl(commonApi, preferences), ChatRoomRepository {

    /**
     * Keeps the injected ChatRoomApis as a property so that every override below can reach it.
     */
    private val chatRoomApis = api
    private val commonApis = commonApi
    private val chatRoomPreferences = preferences

    /**
     * Uses the same endpoint as getMessages but validates with LastMessagesCdChecker. Because
     * doOnSuccess follows observeOn, the cd check and any exception it throws run on the main
     * thread before subscribers see the result.
     */
    override fun getLastMessages(params: GetLastMessage.Params): Single<GetMessageResponse> {
        // msgNo and newerThanMsgNo keep the API's defaults
        return chatRoomApis.getMessage(roomNo = params.roomNo, pageCount = params.pageCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(LastMessagesCdChecker)
    }

    /**
     * The arguments are positional, so their order must match ChatRoomApis.getMessage, and a
     * newerThanMsgNo of true is sent as 1, false as 0.
     */
    override fun getMessages(params: GetMessage.Params): Single<GetMessageResponse> {
        return chatRoomApis.getMessage(
            params.roomNo,
            params.msgNo,
            params.pageCount,
            if (params.newerThanMsgNo) 1 else 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MessagesCdChecker)
    }

    /**
     * A hide value of true sends 1 and false sends 0, and RoomHideCdChecker turns any cd other
     * than "99" into an error.
     */
    override fun hideRoom(params: HideRoom.Params): Single<PostRoomHideResponseModel> {
        return chatRoomApis.hideRoom(
            params.roomNo,
            if (params.hide) 1 else 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(RoomHideCdChecker)
    }

    /**
     * The bookmark flag is sent as 1 or 0 after the target member and room numbers.
     */
    override fun postProfileBookmark(params: PostProfileBookmark.Params): Single<PostProfileBookmarkResponse> {
        return chatRoomApis.postProfileBookmark(
            params.targetMemNo,
            params.roomNo,
            if (params.bookmark) 1 else 0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(ProfileBookmarkCdChecker)
    }

    /**
     * Unlike the other calls, this returns the raw ResponseBody with no cd check, so callers must
     * read the body themselves to learn the outcome.
     */
    override fun postTpasRecept(
        appVersion: String,
        deviceId: String,
        deviceModel: String,
        deviceToken: String,
        deviceVersion: String,
        nt: String,
        batchId: String
    ): Single<ResponseBody> {
        // The keys are the names the endpoint receives. consumer_kind and os_type are fixed here,
        // and the other seven come straight from the parameters.
        val paramMap: HashMap<String, Any> = HashMap<String, Any>().apply {
            this["app_version"] = appVersion
            this["consumer_kind"] = "brand"
            this["device_id"] = deviceId
            this["device_model"] = deviceModel
            this["device_token"] = deviceToken
            this["device_version"] = deviceVersion
            this["os_type"] = "Android"
            this["nt"] = nt
            this["batchid"] = batchId
        }

        return chatRoomApis.postTpasRecept(paramMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
