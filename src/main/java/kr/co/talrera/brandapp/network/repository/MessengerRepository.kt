/*
 * Wraps the messenger endpoints as RxJava Singles. Every method builds its API call, runs it on
 * the io scheduler, delivers on the Android main thread, then hands the success value to a cd
 * check object. Because that check sits in doOnSuccess after observeOn, it runs on the main
 * thread, and a thrown CdIsNot99Exception reaches subscribers as onError instead of a value.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.data.Preferences
import kr.co.talrera.brandapp.models.remote.response.BaseResponseModel
import kr.co.talrera.brandapp.models.response.messenger.GetProfileBlacklistResponse
import kr.co.talrera.brandapp.models.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomResponse
import kr.co.talrera.brandapp.network.api.CommonAPIs
import kr.co.talrera.brandapp.network.api.MessengerAPIs

/**
 * The CommonAPIs instance is passed up to MessengerCommonRepository; every call below goes through
 * messengerApis.
 */
class MessengerRepository @Inject constructor(
    api: MessengerAPIs,
    commonAPIs: CommonAPIs
) : MessengerCommonRepository(commonAPIs) {

    private val messengerApis: MessengerAPIs = api
    private val commonApis: CommonAPIs = commonAPIs

    fun getBlacklist(): Single<GetProfileBlacklistResponse> =
        messengerApis.getBlacklist()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(BlacklistResultCheck)

    /**
     * Looks up a chat room by hiring spec sequence; it returns the same type as
     * getChatRoomInfoWithRoomNo but is checked by HiringSpecRoomCheck.
     */
    fun getChatRoomInfoWithHiringSpecSeq(hiringSpecSeq: Long): Single<GetRoomResponse> =
        messengerApis.getChatRoomInfoWithHiringSpecSeq(hiringSpecSeq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(HiringSpecRoomCheck)

    fun getChatRoomInfoWithRoomNo(roomNo: Long): Single<GetRoomResponse> =
        messengerApis.getChatRoomInfoWithRoomNo(roomNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(RoomNoRoomCheck)

    /**
     * Sends at most one filter flag: the matching flag is true and the other three are null; with
     * the default All, all four are null. Example: UnRead sends readCttYn = true and the rest
     * null.
     */
    fun getMessengerRoom(
        page: Int = 1,
        pageCount: Int = 10,
        filter: MessengerFilter = MessengerFilter.All
    ): Single<GetRoomListResponse> =
        messengerApis.getMessengerRoom(
            page = page,
            cnt = pageCount,
            bookmarkYn = if (filter == MessengerFilter.Bookmark) true else null,
            readCttYn = if (filter == MessengerFilter.UnRead) true else null,
            expireRoomYn = if (filter == MessengerFilter.Expire) true else null,
            exitRoomYn = if (filter == MessengerFilter.Exit) true else null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(RoomListCheck)

    /**
     * Career maps searchType to "hispTitle", Company to "company", and any other filter to null.
     * By default this asks for page 1 with 10 rooms.
     */
    fun getSearchMessengerRoom(
        keyword: String,
        page: Int = 1,
        pageCount: Int = 10,
        filter: SearchFilter = SearchFilter.Career
    ): Single<GetRoomListResponse> =
        messengerApis.getMessengerRoom(
            page = page,
            cnt = pageCount,
            keyword = keyword,
            searchType = when (filter) {
                SearchFilter.Career -> "hispTitle"
                SearchFilter.Company -> "company"
                else -> null
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(SearchRoomListCheck)

    /**
     * The device token goes as workType and web is fixed to "brand". Both tokens are read from
     * Preferences when this method is called, not on subscribe, so re-subscribing the returned
     * Single reuses the same values.
     */
    fun postSendMessage(
        hiringSpecSeq: String,
        receiveMemNo: String,
        chttMsgCnnt: String
    ): Single<BaseResponseModel> =
        messengerApis.postSendMessage(
            workType = Preferences.getDeviceToken(),
            web = "brand",
            token = Preferences.getAccessToken(),
            hiringSpecSeq = hiringSpecSeq,
            receiveMemNo = receiveMemNo,
            message = chttMsgCnnt
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(HiringSpecMessageCheck)

    fun postTerm(): Single<BaseResponseModel> =
        messengerApis.postTerm()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(TermCheck)

    /**
     * Overload that targets an existing room by number instead of a hiring spec and receiver,
     * validated by RoomMessageCheck.
     */
    fun postSendMessage(
        roomNo: Long,
        chttMsgCnnt: String
    ): Single<BaseResponseModel> =
        messengerApis.postSendMessage(
            workType = Preferences.getDeviceToken(),
            web = "brand",
            token = Preferences.getAccessToken(),
            roomNo = roomNo,
            message = chttMsgCnnt
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(RoomMessageCheck)
}
