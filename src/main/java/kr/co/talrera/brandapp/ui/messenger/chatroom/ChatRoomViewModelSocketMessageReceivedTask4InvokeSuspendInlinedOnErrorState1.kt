/*
 * Returns a handler for the Task4 result that, only on Error, prints the stack trace and emits
 * taskFinished, so the list task still ends after a failure.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private fun socketMessageReceivedTask4OnErrorState(
    received: ChatRoomViewModel.ListTask.SocketMessageReceived,
    viewModel: ChatRoomViewModel
) = { value: DataState<Unit> ->
    if (value is DataState.Error<Unit>) {
        DevLog.printStackTrace(value.error)
        DevLog.i("ChatRoomViewModel listTask << finish : ${received::class.java.simpleName}")
        viewModel.taskFinished.onNext(Unit)
    }
}
