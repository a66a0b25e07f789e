package kr.co.talrera.brandapp.ui.widget.messenger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import kr.co.talrera.brandapp.common.storage.PrefDefault
import kr.co.talrera.brandapp.libraries.framework.messenger.MessengerFilter
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse
import kr.co.talrera.brandapp.remote.api.messenger.CommonAPIs
import kr.co.talrera.brandapp.remote.api.messenger.MessengerAPIs

/**
 * 메신저 위젯 채팅방 목록 (/data/room-list: 토큰을 폼으로 보낸다)
 */
class MessengerWidgetRepository @Inject constructor(
    private val messengerAPIs: MessengerAPIs,
    private val commonAPIs: CommonAPIs,
    private val preferences: PrefDefault
) {
    /**
     * 위젯 API 는 페이지/필터 없이 최근 채팅방을 준다
     */
    fun getMessengerRoom(page: Int, pageCount: Int, filter: MessengerFilter): Single<GetRoomListResponse> =
        messengerAPIs.getMessengerRoomWidget(
            consumerKind = "brand",
            accessToken = preferences.accessToken,
            deviceToken = preferences.deviceToken,
            pcId = preferences.pcid
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
