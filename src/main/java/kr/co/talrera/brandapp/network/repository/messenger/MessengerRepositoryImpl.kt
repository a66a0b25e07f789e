/*
 * Wraps the messenger HTTP calls so that each returns a Single that subscribes on the io scheduler
 * and delivers on the Android main thread. Each call then passes the response through its own
 * Consumer, which throws CdIsNot99Exception for any cd other than "99". Because the throw happens
 * inside doOnSuccess, RxJava turns a delivered response into an onError for the subscriber. Both
 * message-sending calls read deviceToken and accessToken from PrefDefault when the method is
 * called, not when the Single is subscribed.
 */
package kr.co.talrera.brandapp.network.repository.messenger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.domain.repository.messenger.MessengerRepository
import kr.co.talrera.brandapp.domain.repository.messenger.SearchFilter
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithHiringSpecSeq
import kr.co.talrera.brandapp.domain.usecase.messenger.GetChatRoomWithRoomNo
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMessengerRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.GetSearchMessengerRoom
import kr.co.talrera.brandapp.domain.usecase.messenger.PostSendMessage
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.remote.response.messenger.GetProfileBlacklistResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomResponse
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs

/**
 * Hands commonAPIs and preferences to the MessengerCommonRepositoryImpl superclass, so both
 * classes share the same instances. The private api is visible only to this class.
 */
class MessengerRepositoryImpl @Inject constructor(
    private val api: MessengerAPIs,
    private val commonAPIs: CommonAPIs,
    private val preferences: PrefDefault
) : MessengerCommonRepositoryImpl(
    commonAPIs,
    preferences
), MessengerRepository {

    /** 쪽지 */
    override fun postSendMessage(params: PostSendMessage.Params): Single<BaseResponseModel> =
        api.postSendMessage(
            deviceToken = preferences.deviceToken,
            consumerKind = "brand",
            accessToken = preferences.accessToken,
            roomNo = params.roomNo,
            chttMsgCnnt = params.chttMsgCnnt,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(SendMessageParamsCdCheck)

    /**
     * Turns the single MessengerFilter into at most one true flag. For example, Bookmark sends
     * bookmark=true and leaves newMsg, expire and hide null. A filter that matches none of the
     * four leaves all four flags null.
     */
    override fun getMessengerRoom(params: GetMessengerRoom.Params): Single<GetRoomListResponse> {
        // The check is chained after observeOn, so MessengerRoomListCdCheck runs on the main
        // thread.
        return api.getMessengerRoom(
            page = params.page,
            pageCount = params.pageCount,
            bookmark = if (params.filter == MessengerFilter.Bookmark) true else null,
            newMsg = if (params.filter == MessengerFilter.UnRead) true else null,
            expire = if (params.filter == MessengerFilter.Expire) true else null,
            hide = if (params.filter == MessengerFilter.Exit) true else null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MessengerRoomListCdCheck)
    }

    /**
     * Uses the same api.getMessengerRoom endpoint as the room list, but sends the keyword and
     * searchType instead of the filter flags.
     */
    override fun getSearchMessengerRoom(params: GetSearchMessengerRoom.Params): Single<GetRoomListResponse> {
        // Company maps to "company" and Career maps to "hispTitle". Any other filter gives a null
        // searchType, and the keyword is still sent.
        val searchType = when (params.filter) {
            SearchFilter.Company -> "company"
            SearchFilter.Career -> "hispTitle"
            else -> null
        }
        // No bookmark, newMsg, expire or hide arguments are passed here, and the result is checked
        // by SearchRoomListCdCheck.
        return api.getMessengerRoom(
            page = params.page,
            pageCount = params.pageCount,
            search = params.keyword,
            searchType = searchType,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(SearchRoomListCdCheck)
    }

    /**
     * Fetches one room by roomNo. If cd is not "99", the subscriber receives an error instead of
     * the room.
     */
    override fun getChatRoomInfoWithRoomNo(params: GetChatRoomWithRoomNo.Params): Single<GetRoomResponse> =
        api.getChatRoomInfoWithRoomNo(params.roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(RoomNoCdCheck)

    /**
     * Same chain as the roomNo lookup, keyed by hiringSpecSeq and checked by
     * HiringSpecRoomCdCheck.
     */
    override fun getChatRoomInfoWithHiringSpecSeq(params: GetChatRoomWithHiringSpecSeq.Params): Single<GetRoomResponse> =
        api.getChatRoomInfoWithHiringSpecSeq(params.hiringSpecSeq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(HiringSpecRoomCdCheck)

    /**
     * Takes no parameters; a cd other than "99" becomes an onError carrying the server msg.
     */
    override fun getBlacklist(): Single<GetProfileBlacklistResponse> =
        api.getBlacklist().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(BlacklistCdCheck)

    /**
     * Overload that names the conversation by hiringSpecSeq and receiveMemNo instead of roomNo. It
     * sends the same tokens and consumerKind "brand" as the Params version.
     */
    override fun postSendMessage(
        hiringSpecSeq: String,
        receiveMemNo: String,
        chttMsgCnnt: String
    ): Single<BaseResponseModel> =
        api.postSendMessage(
            deviceToken = preferences.deviceToken,
            consumerKind = "brand",
            accessToken = preferences.accessToken,
            hiringSpecSeq = hiringSpecSeq,
            receiveMemNo = receiveMemNo,
            chttMsgCnnt = chttMsgCnnt
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(SendMessageSeqCdCheck)

    /**
     * Posts with no arguments and checks the result with PostTermCdCheck.
     */
    override fun postTerm(): Single<BaseResponseModel> =
        api.postTerm().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(PostTermCdCheck)
}
