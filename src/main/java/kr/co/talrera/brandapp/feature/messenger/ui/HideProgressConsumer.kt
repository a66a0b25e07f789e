/*
 * Receives a room-list result and an error, ignores both, and publishes false to the
 * progress-dialog visibility stream, so the dialog hides whether the request succeeded or failed.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import io.reactivex.rxjava3.functions.BiConsumer
import kr.co.talrera.brandapp.models.remote.response.messenger.GetRoomListResponse

internal class HideProgressConsumer(
    private val viewModel: MessengerViewModel
) : BiConsumer<GetRoomListResponse?, Throwable?> {
    override fun accept(response: GetRoomListResponse?, e: Throwable?) {
        viewModel._progressDialogVisibilityState.onNext(false)
    }
}
