/*
 * Shows the progress dialog when an older-messages flow starts. Its type matches the receiver
 * lambda that Flow.onStart takes, and the collector is never used.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class OlderMessagesStartProgress(
    private val viewModel: ChatRoomViewModel
) : suspend FlowCollector<DataState<List<GetMessageResponse.Data.Message>>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataState<List<GetMessageResponse.Data.Message>>>) {
        viewModel._progressDialogVisibilityState.onNext(true)
    }
}
