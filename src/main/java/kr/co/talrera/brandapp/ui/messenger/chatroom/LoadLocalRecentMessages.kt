/*
 * Loads the most recent page of locally stored messages for a room and turns the outcome into
 * view-model updates. It calls the searchRecentMessage use case for a 20-message page and collects
 * its DataState flow. On each Success it publishes the list, reports any initError passed in from
 * an earlier step, connects to the chat server and signals taskFinished. An Error reports
 * InitFlowFailed and signals taskFinished without connecting, and any other state is ignored.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchRecentMessage
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

internal suspend fun loadLocalRecentMessages(
    roomNo: Long,
    viewModel: ChatRoomViewModel,
    initError: Throwable?,
    task: ChatRoomViewModel.ListTask
) {
    val params = SearchRecentMessage.Params().apply {
        this.roomNo = roomNo
        // The page size has to match the 20 checked below, because a page shorter than that is
        // taken to mean there is no more history.
        this.pageSize = 20
    }
    // onEach followed by collect() runs the handler for every emission and keeps the caller
    // suspended until the flow completes.
    viewModel.searchRecentMessage.invoke(params).onEach { dataState ->
        when (dataState) {
            is DataState.Success -> {
                val newList = dataState.result
                DevLog.i("ChatRoomViewModel searchRecentMessages() << onSuccess() : newList.size : ${newList.size}")
                // The list is copied into a mutable one so the two fixed messages can be appended
                // without changing the use case's result.
                newList.toMutableList().run {
                    if (this.isNotEmpty()) {
                        // A short first page means the whole history is loaded
                        if (this.size < 20) {
                            viewModel.endOfList = true
                            val lastMessage = this.last()
                            // The two fixed notice messages are appended only when the last
                            // element is a "normal" message, and they copy its createDateTime. For
                            // example, 7 messages ending in a normal one are published as 9.
                            if (lastMessage.messageType == "normal") {
                                addAll(
                                    listOf(
                                        GetMessageResponse.Data.Message(
                                            content = "즐거운 대화가 되시기를 바라요!:)",
                                            createDateTime = lastMessage.createDateTime
                                        ),
                                        GetMessageResponse.Data.Message(
                                            content = "메시지를 시작하였습니다.",
                                            createDateTime = lastMessage.createDateTime

                                        ),

                                        )
                                )
                            }
                        }
                        viewModel.updateMessageList(this)
                        // initError is a failure carried in from an earlier step. When it is
                        // present, it is reported as InitFlowFailed in place of the server
                        // connection, and a fixed text is used if the throwable has no message.
                        initError?.let {
                            viewModel.errorState.onNext(
                                ChatRoomViewModel.ErrorState.InitFlowFailed(
                                    it.message ?: "초기 데이터 로드 실패"
                                )
                            )
                        } ?: run {
                            viewModel.connectChatServer()
                        }
                        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                        // Emits once to mark the given ListTask as done, and each Success or Error
                        // path emits it exactly once.
                        viewModel.taskFinished.onNext(Unit)
                    } else {
                        // On an empty result nothing is published to the list and endOfList is
                        // left unchanged.
                        initError?.let {
                            viewModel.errorState.onNext(
                                ChatRoomViewModel.ErrorState.InitFlowFailed(
                                    it.message ?: "초기 데이터 로드 실패"
                                )
                            )
                        }
                        DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                        viewModel.taskFinished.onNext(Unit)
                        // In this branch the connection is made after taskFinished, and it is made
                        // even when initError was reported.
                        viewModel.connectChatServer()
                    }
                }
            }
            is DataState.Error -> {
                DevLog.i("ChatRoomViewModel searchRecentMessages() << onError()")
                DevLog.printStackTrace(dataState.error)
                // A search failure is reported without connecting to the chat server.
                viewModel.errorState.onNext(
                    ChatRoomViewModel.ErrorState.InitFlowFailed(
                        dataState.error.message ?: "초기 데이터 로드 실패"
                    )
                )
                DevLog.i("ChatRoomViewModel listTask << finish : ${task::class.java.simpleName}")
                viewModel.taskFinished.onNext(Unit)
            }
            else -> {
            }
        }
    }.collect()
}
