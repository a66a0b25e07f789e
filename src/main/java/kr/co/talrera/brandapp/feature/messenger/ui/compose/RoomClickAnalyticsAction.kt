/*
 * Packages the room-list tap as a plain (Room) -> Unit value, so a list can take it as its click
 * callback while the analytics client and view model stay captured in the instance.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics
import kr.co.talrera.brandapp.models.remote.response.messenger.Room

/**
 * 쪽지리스트 아이템 클릭
 */
private class RoomClickAnalyticsAction(
    private val analytics: GAFabricAnalytics,
    private val model: MessengerViewModel
) : (Room) -> Unit {

    override fun invoke(room: Room) {
        // Logs the analytics event before handing the click to the view model.
        analytics.sendEventMessenger("msg_main_chat_btn")
        model.onClick(room)
    }
}
