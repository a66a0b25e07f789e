package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.models.response.messenger.Room
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel
import kr.co.talrera.brandapp.util.GAFabricAnalytics

private class RoomChatClickLambda(private val model: MessengerViewModel) : (Room) -> Unit {
    override fun invoke(room: Room) {
        // The analytics event is sent before the view model handles the click, on every room tap.
        GAFabricAnalytics.sendEventMessenger("msg_main_chat_btn")
        model.onClick(room)
    }
}
