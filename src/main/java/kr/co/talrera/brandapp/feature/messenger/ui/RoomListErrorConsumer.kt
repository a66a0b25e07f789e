/*
 * Handles a failed room-list request. It logs the error and its stack trace first. Unless the
 * error is a 404, it publishes a ListTaskFailed error state carrying the BookmarkSelected task it
 * was built with. ListTaskRetryAction can later re-enqueue that task from the state.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ErrorState
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel.ListTask
import kr.co.talrera.brandapp.libraries.framework.network.CdIsNot99Exception
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error

internal class RoomListErrorConsumer(
    private val viewModel: MessengerViewModel,
    private val bookmarkSelected: ListTask.BookmarkSelected
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        DevLog.i("MessengerViewModel getMessengerRoom() << onError()")
        DevLog.printStackTrace(it)

        // A 404 ends here, with only the log lines above and no error state published.
        if (it.isNot404Error) {
            if (it is CdIsNot99Exception) {
                // A CdIsNot99Exception shows its own message, falling back to the generic network
                // message when that message is null.
                val message = it.message ?: viewModel.getNetworkErrorMsg()
                viewModel.errorState.onNext(
                    ErrorState.ListTaskFailed(
                        message,
                        bookmarkSelected
                    )
                )
            } else {
                // Any other non-404 error gets the generic network error message.
                viewModel.errorState.onNext(
                    ErrorState.ListTaskFailed(
                        viewModel.getNetworkErrorMsg(),
                        bookmarkSelected
                    )
                )
            }
        }
    }
}
