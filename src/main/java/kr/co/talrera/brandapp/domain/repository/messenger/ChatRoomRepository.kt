/*
 * Declares RxJava Single calls for a chat room; most take Params objects nested in the matching
 * use-case classes.
 */
package kr.co.talrera.brandapp.domain.repository.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.domain.usecase.messenger.GetLastMessage
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessage
import kr.co.talrera.brandapp.domain.usecase.messenger.HideRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.PostProfileBookmark
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostProfileBookmarkResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel

import okhttp3.ResponseBody

interface ChatRoomRepository {
    fun getMessages(params: GetMessage.Params) : Single<GetMessageResponse>
    /**
     * Shares the GetMessageResponse type with getMessages, so callers handle both results the same
     * way.
     */
    fun getLastMessages(params: GetLastMessage.Params) : Single<GetMessageResponse>
    fun hideRoom(params: HideRoom.Params) : Single<PostRoomHideResponseModel>
    /**
     * Takes seven plain strings rather than a Params object and emits the raw okhttp3 ResponseBody
     * instead of a parsed model, leaving parsing to the caller.
     */
    fun postTpasRecept(
        appVersion: String,
        deviceId: String,
        deviceModel: String,
        deviceToken: String,
        deviceVersion: String,
        nt: String,
        batchId: String
    ): Single<ResponseBody>

    fun  postProfileBookmark(params: PostProfileBookmark.Params) : Single<PostProfileBookmarkResponse>
}
