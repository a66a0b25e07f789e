/*
 * Handles the response to a room-hide request by closing the activity only when the response
 * reports success.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.libraries.components.BaseComposeActivity
import kr.co.talrera.brandapp.models.remote.response.messenger.PostRoomHideResponseModel

internal class HideRoomConsumer(
    private val activity: BaseComposeActivity,
) : Consumer<PostRoomHideResponseModel> {
    override fun accept(model: PostRoomHideResponseModel) {
        // A null data value, or a success that is false or null, leaves the activity open.
        if (model.data?.success == true) {
            activity.finish()
        }
    }
}
