/*
 * Invokes updateCheckRead with the given message number and collects the resulting flow until it
 * completes. Both Success and Error emit taskFinished, so the list task is marked finished
 * whichever way the update ends.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.talrera.brandapp.domain.usecase.messenger.local.UpdateCheckRead
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private suspend fun socketMessageReceivedTask2(
    chttMsgNo: Long,
    viewModel: ChatRoomViewModel,
    received: ChatRoomViewModel.ListTask.SocketMessageReceived
){
    // Suspends until the flow completes, because collect() is terminal. Each emission passes
    // through both onEach stages, and each stage reacts to one state only.
    viewModel.updateCheckRead.invoke(
        UpdateCheckRead.Params()
            .also { it.chttMsgNo = chttMsgNo }
    ).onEach { value ->
        // 읽음 처리 완료
        if (value is DataState.Success<Unit>) {
            DevLog.i("ChatRoomViewModel listTask << finish : ${received::class.java.simpleName}")
            viewModel.taskFinished.onNext(Unit)
            DevLog.i("ChatRoomViewModel updateCheckRead() onComplete()")
        }
    }.onEach { value ->
        // 읽음 처리 실패
        if (value is DataState.Error<Unit>) {
            DevLog.i("ChatRoomViewModel listTask << finish : ${received::class.java.simpleName}")
            viewModel.taskFinished.onNext(Unit)
            DevLog.printStackTrace(value.error)
        }
    }.collect()
}
