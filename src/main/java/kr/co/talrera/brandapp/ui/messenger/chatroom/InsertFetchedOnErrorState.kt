/*
 * Handles the error result of saving fetched messages locally during a load-more task. Non-error
 * states are ignored.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.response.messenger.GetMessageResponse.Data.Message
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.ErrorState.ScrollFlowFailed
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel.ListTask.LoadMoreMessages

/**
 * 로컬 DB 저장 onError 함수
 */
private fun insertFetchedOnErrorState(state: DataState<Unit>, list:List<Message>, model: ChatRoomViewModel, messages: LoadMoreMessages) {
    if (state is DataState.Error) {
        val error = state.error

        DevLog.i("ChatRoomViewModel insertMessages() << onError()")
        DevLog.printStackTrace(error)

        // With nothing fetched, the failure is reported as ScrollFlowFailed, using a fallback text
        // when the error has no message. Otherwise the fetched messages are still shown even
        // though saving failed.
        if(list.isEmpty()){
            model.errorState.onNext(ScrollFlowFailed(error.message ?: "스크롤 데이터 로드 실패"))
        }else{
            val updatedList = arrayListOf<Message>()

            val prevList =
                model.messageListState.value?.list ?: arrayListOf<Message>()

            updatedList.addAll(prevList)
            updatedList.addAll(list) // 가져온 메세지를 기존 목록 아래부분에 붙이기

            model.updateMessageList(updatedList)
        }
        DevLog.i("ChatRoomViewModel listTask << finish : ${messages.javaClass.simpleName}")
        // taskFinished is emitted on both error paths, so the list task ends whether or not
        // messages were shown.
        model.taskFinished.onNext(Unit)
    }
}
