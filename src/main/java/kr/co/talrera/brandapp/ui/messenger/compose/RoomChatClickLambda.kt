/*
 * On a room click, first sends the "msg_main_chat_btn" event through the app's gaFabricAnalytics,
 * then hands the room to the view model's onClick.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.App
import kr.co.talrera.brandapp.models.remote.response.messenger.Room
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

private class RoomChatClickLambda(private val model: MessengerViewModel) : (Room) -> Unit {
    override fun invoke(room: Room) {
        App.instance.gaFabricAnalytics.sendEventMessenger("msg_main_chat_btn")
        model.onClick(room)
    }
}
