/*
 * Declares Single-returning messenger calls for sending messages, listing and searching rooms,
 * fetching the blacklist, looking up one room, and postTerm.
 */
package kr.co.talrera.brandapp.domain.repository.messenger

import io.reactivex.rxjava3.core.Single

import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithHiringSpecSeq
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithRoomNo
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessengerRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSearchMessengerRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.PostSendMessage
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.GetProfileBlacklistResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomResponse

interface MessengerRepository {
    /**
     * Overload taking hiring spec sequence, receiver number and text as plain strings; the
     * overload below takes a PostSendMessage.Params object, and both emit BaseResponseModel.
     */
    fun postSendMessage(hiringSpecSeq: String, receiveMemNo: String, chttMsgCnnt: String): Single<BaseResponseModel>
    fun postSendMessage(params: PostSendMessage.Params): Single<BaseResponseModel>
    /**
     * Room listing and room search emit the same GetRoomListResponse type.
     */
    fun getMessengerRoom(params: GetMessengerRoom.Params) : Single<GetRoomListResponse>
    fun getSearchMessengerRoom(params: GetSearchMessengerRoom.Params) : Single<GetRoomListResponse>
    fun getBlacklist() : Single<GetProfileBlacklistResponse>
    /**
     * A single room can be resolved either by hiring spec sequence or by room number; both lookups
     * emit GetRoomResponse.
     */
    fun getChatRoomInfoWithHiringSpecSeq(params: GetChatRoomWithHiringSpecSeq.Params) : Single<GetRoomResponse>
    fun getChatRoomInfoWithRoomNo(params: GetChatRoomWithRoomNo.Params) : Single<GetRoomResponse>
    fun postTerm() : Single<BaseResponseModel>
}
