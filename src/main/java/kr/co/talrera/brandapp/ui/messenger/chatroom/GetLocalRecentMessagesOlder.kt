/*
 * Serves a load-more request by first reading older messages from the local store and then
 * deciding whether that page is enough. It fills fresh search params and collects
 * model.searchRecentMessage, which is wrapped in the older-messages progress start and finish
 * calls. On success, a page of exactly 20 is appended to the shown list and the task is marked
 * finished. Any other size is handed, with its local messages and a start number, to
 * getRemoteRecentMessagesOlder2. Error states go to a separate onEach handler, and the function
 * suspends until the flow completes.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchRecentMessage
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse.Data.Message
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.ListTask.LoadMoreMessages

/**
 * LoadMoreMessages 전용: 로컬 DB에서 이전 메시지 가져오기
 * 1. 로컬 먼저 조회
 * 2. 로컬 20개면 -> 종료
 * 3. 로컬 20개 아니면 -> 서버 접근
 */
private suspend fun getLocalRecentMessagesOlder(roomNo:Long, chttMsgNo:Long, model: ChatRoomViewModel,messages: LoadMoreMessages) {
    val params = SearchRecentMessage.Params()
    params.roomNo = roomNo
    params.chttMsgNo = chttMsgNo

    // onStart runs before the first emission, and onCompletion runs whether the flow ends
    // normally, fails or is cancelled, so the progress finish call pairs with the start call.
    model.searchRecentMessage(params)
        .onStart { initOlderMessagesProgress(model) }
        .onCompletion { finishOlderMessagesProgress(model) }
        .onEach { state ->
            if (state is DataState.Success) {
                val newList = state.result
                DevLog.i("ChatRoomViewModel searchRecentMessagesOlder() onSuccess() : newList.size : ${newList.size}")
                val updatedList = arrayListOf<Message>()

                // Only exactly 20 counts as a full page, so both 19 and 21 take the remote branch.
                if (newList.size == 20) {
                    // 가져온 메세지가 20개일 경우
                    val prevList =
                        model.messageListState.value?.list ?: arrayListOf<Message>()

                    // The existing list goes first and the fetched page after it, so the older
                    // messages end up below the current ones.
                    updatedList.addAll(prevList)
                    updatedList.addAll(newList)

                    model.updateMessageList(updatedList)
                    DevLog.i("ChatRoomViewModel listTask << finish : ${messages.javaClass.simpleName}")
                    // Only this branch emits taskFinished here; the other branch leaves that to
                    // the remote call.
                    model.taskFinished.onNext(Unit) // 태스크 종료

                } else {
                    // 가져온 메세지가 20개 아닐경우
                    val lastMsgNo = newList.findLast { it.chttMsgNo != null }?.chttMsgNo
                        ?.let { it - 1 } ?: chttMsgNo

                    // lastMsgNo is one less than the last non-null chttMsgNo in the page (last
                    // 1050 gives 1049). If the page is empty or has no numbers, it falls back to
                    // the requested chttMsgNo.
                    model.getRemoteRecentMessagesOlder2(
                        startItem = messages,
                        localMessages = newList.toMutableList(),
                        fromChttMsgNo = lastMsgNo,
                    )

                }
            }
        }.onEach(getLocalRecentMessagesOlderErrorState(model, messages))
        .collect {}
}
