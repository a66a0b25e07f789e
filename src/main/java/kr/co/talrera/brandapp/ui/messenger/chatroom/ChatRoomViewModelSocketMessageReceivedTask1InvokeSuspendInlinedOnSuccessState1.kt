/*
 * Returns a handler that, on Success only, prepends the socket message to the message list, sends
 * a read receipt when another member wrote it, then signals that the task is finished.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.socketmessage.SubscribingMessage

private fun socketMessageReceivedTask1OnSuccessState(
    viewModel: ChatRoomViewModel,
    message: SubscribingMessage,
    received: ChatRoomViewModel.ListTask.SocketMessageReceived,
) = { value: DataState<Unit> ->
    if (value is DataState.Success<Unit>) {
        val messageList = viewModel.messageListState.value?.list ?: arrayListOf()
        // Index 0 is the newest slot; when there is no current list, a new list holding only this
        // message is stored.
        messageList.add(0, message)
        viewModel.updateMessageList(messageList)
        // 다른 멤버의 메시지일 때만 처리
        if ((message as GetMessageResponse.Data.Message).chttMemNo != viewModel.myMemNo) {
            viewModel.sendRead2(message)
        }
        DevLog.i("ChatRoomViewModel listTask << finish : ${received::class.java.simpleName}")
        // Emitted only on Success, so any other state leaves taskFinished silent.
        viewModel.taskFinished.onNext(Unit)
    }
}
