/*
 * Reports a failed save during a full refresh. On Error it logs the stack trace and publishes
 * RefreshFlowFailed with the throwable's message, or a fixed text when that message is null. It
 * then signals taskFinished; other states are ignored.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 데이터를 전부 갱신할 때
 * 로컬 DB에 저장하는 과정에서 Error 발생 시
 *
 */
private fun insertToLocalDbForRefreshOnError(
    dataState: DataState<Unit>,
    viewModel: ChatRoomViewModel
) {
    when (dataState) {
        is DataState.Error -> {
            val throwable = dataState.error
            DevLog.i("ChatRoomViewModel insertToLocalDB() onError()")
            DevLog.printStackTrace(throwable)
            viewModel.errorState.onNext(ChatRoomViewModel.ErrorState.RefreshFlowFailed(throwable.message ?: "추가 데이터 로드 실패"))
            viewModel.taskFinished.onNext(Unit)
        }
        else -> { }
    }
}
