/*
 * Handles the result of saving a page of fetched older messages; only a Success changes anything.
 * The fetched page is added to the caller's loadedMessageList, which is changed in place. A short
 * page marks the end of history and may add notice rows. The result is then appended after the
 * current list, and the view model is told the task finished.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

/**
 * onComplete data가 Unit(null) 확인 필요
 *
 */
private fun insertFetchedToLocalDbOnSuccess(
    dataState: DataState<Unit>,
    viewModel: ChatRoomViewModel,
    loadedMessageList: MutableList<GetMessageResponse.Data.Message>,
    newMessageList: List<GetMessageResponse.Data.Message>,
    listTask: ChatRoomViewModel.ListTask.LoadMoreMessages,
) {
    when (dataState) {
        is DataState.Success -> {
            val data = dataState.result
            DevLog.i("ChatRoomViewModel insertMessages() << onComplete()")
            val mergeMessageList = ArrayList<GetMessageResponse.Data.Message>()
            val latestMessageList = viewModel.messageListState.value?.list ?: ArrayList()
            loadedMessageList.addAll(newMessageList)

            // Fewer than 20 loaded messages is taken as the end of history. For example, 5 already
            // loaded plus 10 new gives 15, so endOfList becomes true.
            if (loadedMessageList.size < 20) {
                viewModel.endOfList = true
                // The two notice rows are added only when the last loaded message has type normal,
                // and both take its createDateTime.
                loadedMessageList.lastOrNull()?.let { message ->
                    if (message.messageType == "normal") {
                        // 채팅 메시지의 마지막일 경우에 안내 문구 추가
                        loadedMessageList.add(
                            GetMessageResponse.Data.Message(
                                content = "즐거운 대화가 되시기를 바라요!:)",
                                createDateTime = message.createDateTime
                            )
                        )
                        // 채팅 메시지의 마지막일 경우에 안내 문구 추가
                        loadedMessageList.add(
                            GetMessageResponse.Data.Message(
                                content = "메시지를 시작하였습니다.",
                                createDateTime = message.createDateTime
                            )
                        )
                    }
                }
            }
            // Current messages come first and loaded ones after, so 30 current plus 17 loaded
            // gives a 47-item list.
            mergeMessageList.addAll(latestMessageList)
            mergeMessageList.addAll(loadedMessageList)
            viewModel.updateMessageList(mergeMessageList)
            DevLog.i("ChatRoomViewModel listTask << finish : ${listTask::class.java.simpleName}")
            viewModel.taskFinished.onNext(Unit)
        }
        else -> {}
    }
}
