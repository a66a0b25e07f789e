/*
 * On a successful save during a full refresh, puts the new messages in front of the current list
 * and pushes the list. It then connects to the chat server and signals taskFinished; other states
 * do nothing.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

/**
 * 데이터를 전부 갱신할 때
 * 로컬 DB에 저장하는 과정에서 성공.
 *
 */
private fun insertToLocalDbForRefreshOnSuccess(
    dataState: DataState<Unit>,
    viewModel: ChatRoomViewModel,
    newMessageList: List<GetMessageResponse.Data.Message>,
    listTask: ChatRoomViewModel.ListTask.RefreshMessages
) {
    when (dataState) {
        is DataState.Success -> {
            val data = dataState.result
            DevLog.i("ChatRoomViewModel insertToLocalDB() onComplete()")
            val latestMessageList = viewModel.messageListState.value?.list ?: mutableListOf()
            // The batch is reversed before being inserted at index 0, so new [a, b, c] over
            // current [x] gives [c, b, a, x].
            latestMessageList.addAll(0, newMessageList.reversed())
            viewModel.updateMessageList(latestMessageList)
            viewModel.connectChatServer()

            DevLog.i("ChatRoomViewModel listTask << finish : ${listTask::class.java.simpleName}")
            viewModel.taskFinished.onNext(Unit)
        }
        else -> {}
    }
}
