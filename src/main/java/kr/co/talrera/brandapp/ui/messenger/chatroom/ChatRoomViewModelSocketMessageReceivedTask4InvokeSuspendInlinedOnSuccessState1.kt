/*
 * Returns the Success counterpart to the Task4 error handler: it logs that updateCheckReadAll
 * completed and emits taskFinished. States other than Success are ignored.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private fun socketMessageReceivedTask4OnSuccessState(
    received: ChatRoomViewModel.ListTask.SocketMessageReceived,
    viewModel: ChatRoomViewModel
) = { value: DataState<Unit> ->
    if (value is DataState.Success<Unit>) {
        DevLog.i("ChatRoomViewModel updateCheckReadAll() onComplete()")
        DevLog.i("ChatRoomViewModel listTask << finish : ${received::class.java.simpleName}")
        viewModel.taskFinished.onNext(Unit)
    }
}
