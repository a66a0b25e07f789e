/*
 * Calls getMoreMessengerRoom on the given view model every time it is invoked, passing no
 * arguments.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

private class LoadMoreRoomsReference(
    private val receiver: MessengerViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.getMoreMessengerRoom()
    }
}
