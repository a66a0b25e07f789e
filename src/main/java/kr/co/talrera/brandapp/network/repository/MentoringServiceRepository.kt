/*
 * Exposes the mentoring audio chat endpoints as RxJava Singles. Each method logs a "start" event
 * and runs the request on the io scheduler. It then switches to the main thread and hands the
 * response to a consumer object that logs the cd and throws unless it is "99". Five of the six
 * methods share the AudioChatBeakAwayResponseModel response type.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kr.co.talrera.brandapp.models.menotring.AudioChatBeakAwayResponseModel
import kr.co.talrera.brandapp.models.remote.response.mentoring.AudioChatRoomInfoResponseModel
import kr.co.talrera.brandapp.network.api.MentoringServiceAPIs
import kr.co.talrera.brandapp.util.GAFabricAnalytics
import retrofit2.Response
import javax.inject.Inject

class MentoringServiceRepository @Inject constructor(private val api: MentoringServiceAPIs) {

    fun getAudioChatInfo(chatIdx: Long): Single<Response<AudioChatRoomInfoResponseModel>> {
        // The start event is sent when the method is called, even if the returned Single is never
        // subscribed.
        GAFabricAnalytics.sendLogEvent("dev_api", "get_audio_chatInfo", "start")
        // Because doOnSuccess follows observeOn, the consumer's logging and throw run on the main
        // thread before the subscriber sees the result.
        return api.getAudioChatInfo(chatIdx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(AudioChatInfoConsumer)
    }

    fun setAudioBreakAway(
        chatIdx: Long,
        memIdx: String,
        chatRemainTime: Long,
        lastLeveDtm: Long
    ): Single<Response<AudioChatBeakAwayResponseModel>> {
        GAFabricAnalytics.sendLogEvent("dev_api", "set_audio_break_away", "start")

        // The arguments go to the API unchanged; AudioBreakAwayConsumer logs under the same
        // set_audio_break_away name as the start event.
        return api.setAudioBreakAway(chatIdx, memIdx, chatRemainTime, lastLeveDtm)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(AudioBreakAwayConsumer)
    }

    fun setMemberInfo(
        chatIdx: Long,
        linkKeyNo: String,
        status: String
    ): Single<Response<AudioChatBeakAwayResponseModel>> {
        GAFabricAnalytics.sendLogEvent("dev_api", "set_memeber_info", "start")

        return api.setMemberInfo(chatIdx, linkKeyNo, status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MemberInfoConsumer)
    }

    fun setMemoInfo(
        chatIdx: Long,
        memo: String
    ): Single<Response<AudioChatBeakAwayResponseModel>> {
        GAFabricAnalytics.sendLogEvent("dev_api", "set_memo_info", "start")

        // Nothing is validated here, so an empty memo still reaches the API.
        return api.setMemoInfo(chatIdx, memo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(MemoInfoConsumer)

    }

    fun setPreRoomInfo(
        chatIdx: Long,
        memIdx: String,
        typeCode: String,
    ): Single<Response<AudioChatBeakAwayResponseModel>> {
        GAFabricAnalytics.sendEvent("dev_api", "set_pre_room_info", "start")
        return api.setPreRoomInfo(chatIdx, memIdx, typeCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(PreRoomInfoConsumer)
    }

    fun setTimeUpdate(
        chatIdx: Long,
        linkKeyNo: String,
        chatRemainTime: Long,
    ): Single<Response<AudioChatBeakAwayResponseModel>> {
        GAFabricAnalytics.sendEvent("dev_api", "set_time_update", "start")
        // As in the other methods, a cd other than "99" reaches the subscriber as an
        // AudioAPiException error from TimeUpdateConsumer.
        return api.setTimeUpdate(chatIdx, linkKeyNo, chatRemainTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(TimeUpdateConsumer)
    }

}
