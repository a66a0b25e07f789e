/*
 * Hides the progress dialog when a room list request ends by emitting false on the progress
 * visibility state.
 */
package kr.co.talrera.brandapp.ui.messenger

import io.reactivex.rxjava3.functions.BiConsumer
import kr.co.talrera.brandapp.models.response.messenger.GetRoomListResponse

internal class HideProgressOnResult(
    private val model: MessengerViewModel,
) : BiConsumer<GetRoomListResponse?, Throwable?> {
    /**
     * Both arguments are ignored, so the dialog hides whether a response or an error arrived.
     */
    override fun accept(response: GetRoomListResponse?, e: Throwable?) {
        model._progressDialogVisibilityState.onNext(false)
    }
}
