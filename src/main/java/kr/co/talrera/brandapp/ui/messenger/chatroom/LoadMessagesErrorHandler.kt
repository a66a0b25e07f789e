/*
 * Handles a failed page request during a load-more by publishing either an error or the messages
 * already gathered. Because it is a (Throwable) -> Unit, it can be passed wherever an error
 * callback is expected.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal class LoadMessagesErrorHandler(
    private val loadedMessages: List<GetMessageResponse.Data.Message>,
    private val viewModel: ChatRoomViewModel,
    private val loadMoreMessages: ChatRoomViewModel.ListTask.LoadMoreMessages
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        DevLog.i("ChatRoomViewModel getMessages() << onError()")
        DevLog.printStackTrace(error)
        // A 404 error falls through with no state change and no taskFinished signal.
        if (error.isNot404Error()) {
            if (loadedMessages.isEmpty()) {
                viewModel.errorState.onNext(ChatRoomViewModel.ErrorState.ScrollFlowFailed(error.message ?: "스크롤 데이터 로드 실패"))
            } else {
                val newList = ArrayList<GetMessageResponse.Data.Message>()
                // The current list comes first, so 30 shown plus 10 loaded gives 40 with the
                // loaded ones at the end. A null state counts as an empty list.
                newList.addAll(
                    (viewModel.messageListState.value as ChatRoomViewModel.MessageListHolder?)?.list ?: ArrayList()
                )
                newList.addAll(loadedMessages)
                viewModel.updateMessageList(newList)
            }
            DevLog.i("ChatRoomViewModel listTask << finish : ${loadMoreMessages::class.java.simpleName}")
            viewModel.taskFinished.onNext(Unit)
        }
    }
}
