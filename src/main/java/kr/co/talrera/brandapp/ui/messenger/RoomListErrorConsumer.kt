/*
 * Handles a failed room list request: logs the error and its stack trace, then, unless the 404
 * check filters it out, publishes a ListTaskFailed state that carries the selected bookmark task
 * so it can be retried.
 */
package kr.co.talrera.brandapp.ui.messenger

import io.reactivex.rxjava3.functions.Consumer
import kr.co.talrera.brandapp.network.repository.CdIsNot99Exception
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel.ErrorState
import kr.co.talrera.brandapp.ui.messenger.MessengerViewModel.ListTask
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.util.isNot404Error

internal class RoomListErrorConsumer(
    private val model: MessengerViewModel,
    private val selected: ListTask.BookmarkSelected,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        DevLog.i("MessengerViewModel getMessengerRoom() << onError()")
        DevLog.printStackTrace(it)
        // Returns early when isNot404Error is false, so those errors publish no error state.
        if (!it.isNot404Error()) return

        // Only CdIsNot99Exception supplies its own message, falling back to networkErrorMsg when
        // that message is null; every other error uses networkErrorMsg.
        if (it is CdIsNot99Exception) {
            model.errorState.onNext(ErrorState.ListTaskFailed(it.message ?: model.networkErrorMsg, selected))
        } else {
            model.errorState.onNext(ErrorState.ListTaskFailed(model.networkErrorMsg, selected))
        }
    }
}
