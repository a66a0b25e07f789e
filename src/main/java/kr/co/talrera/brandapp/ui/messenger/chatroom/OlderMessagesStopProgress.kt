/*
 * Hides the progress dialog when an older-messages flow ends. Its type matches the lambda
 * Flow.onCompletion takes, so it runs on normal completion, failure or cancellation, and the
 * throwable is ignored.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class OlderMessagesStopProgress(
    private val viewModel: ChatRoomViewModel
) : suspend FlowCollector<DataState<List<GetMessageResponse.Data.Message>>>.(Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<DataState<List<GetMessageResponse.Data.Message>>>,
        throwable: Throwable?
    ) {
        viewModel._progressDialogVisibilityState.onNext(false)
    }
}
