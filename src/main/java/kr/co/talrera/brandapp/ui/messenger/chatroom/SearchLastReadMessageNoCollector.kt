/*
 * Starts the first-message load by looking up the room's last read message number and choosing how
 * to fetch messages from the result. On success, that number goes to getRemoteRecentMessages2 with
 * an empty local list, and a null number becomes 0. An EmptyResultSetException falls back to
 * getRecentMessages. Any other error sets InitFlowFailed and signals taskFinished. The function
 * suspends until the flow completes.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import androidx.room.rxjava3.EmptyResultSetException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kr.co.talrera.brandapp.domain.usecase.messenger.local.SearchLastReadMessageNo
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal object SearchLastReadMessageNoCollector {

    suspend fun collectLastReadMessageNo(model: ChatRoomViewModel, roomNo: Long, task: ChatRoomViewModel.ListTask.LoadFirstMessages) {
        // 마지막 읽은 글번호 얻기
        val params = SearchLastReadMessageNo.Params().apply {
            this.roomNo = roomNo
        }

        // Both onEach stages see every emission, and each acts only on its own DataState type, so
        // any other state passes through with no effect.
        model.searchLastReadMessageNo(params)
                .onEach {
                    if (it is DataState.Success) {
                        DevLog.i("ChatRoomViewModel searchLastReadMessageNo() << onSuccess() : ${it.result.chttMsgNo}")
                        model.getRemoteRecentMessages2(task = task, localMessages = mutableListOf(), lastReadMessageNo = it.result.chttMsgNo
                                ?: 0)
                    }
                }
                .onEach {
                    if (it is DataState.Error) {
                        // Room raises this when the query finds no row, so a room with no saved
                        // read position takes the plain recent-message path instead of failing.
                        if (it.error is EmptyResultSetException) {
                            DevLog.i("ChatRoomViewModel searchLastReadMessageNo() << EmptyResultSetException")
                            model.getRecentMessages(task)
                        } else {
                            DevLog.i("ChatRoomViewModel searchLastReadMessageNo() << onError()")
                            DevLog.printStackTrace(it.error)
                            // The fallback text is used only when the error has no message.
                            model.errorState.onNext(ChatRoomViewModel.ErrorState.InitFlowFailed(it.error.message ?: "초기 데이터 로드 실패"))
                            DevLog.i("ChatRoomViewModel listTask << finish : ${task.javaClass.simpleName}")
                            // Of the three outcomes, only this branch emits taskFinished here. The
                            // other two leave it to the method they call.
                            model.taskFinished.onNext(Unit)
                        }
                    }
                }
                .collect()
    }
}
