/*
 * Reacts to each DataState from an older-messages search, but acts only on an Error. For an Error
 * it emits ScrollFlowFailed, using a fixed text when the error has no message, and then signals
 * taskFinished for the LoadMoreMessages task. Success and other states pass through untouched.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse

class OlderMessagesErrorHandler(
    private val viewModel: ChatRoomViewModel,
    private val messages: ChatRoomViewModel.ListTask.LoadMoreMessages
) : suspend (DataState<List<GetMessageResponse.Data.Message>>) -> Unit {
    override suspend fun invoke(dataState: DataState<List<GetMessageResponse.Data.Message>>) {
        if (dataState is DataState.Error) {
            DevLog.i("ChatRoomViewModel searchRecentMessagesOlder() onError()")
            DevLog.printStackTrace(dataState.error)
            viewModel.errorState.onNext(ChatRoomViewModel.ErrorState.ScrollFlowFailed(dataState.error.message ?: "스크롤 데이터 로드 실패"))

            DevLog.i("ChatRoomViewModel listTask << finish : ${messages::class.java.simpleName}")
            viewModel.taskFinished.onNext(Unit)
        }
    }
}
