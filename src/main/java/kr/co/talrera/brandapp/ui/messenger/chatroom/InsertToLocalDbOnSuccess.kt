/*
 * On a successful local save, calls getLocalRecentMessages2 with the task and a null throwable.
 * The error path makes the same call with the throwable instead.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * insert 함수의 return은  void
 * onComplete data가 Unit(null) 확인 필요
 */
private fun insertToLocalDbOnSuccess(
    dataState: DataState<Unit>,
    viewModel: ChatRoomViewModel,
    listTask: ChatRoomViewModel.ListTask,
) {
    when (dataState) {
        is DataState.Success -> {
            val data = dataState.result
            DevLog.i("ChatRoomViewModel insertToLocalDB() onComplete()")
            viewModel.getLocalRecentMessages2(listTask, null)
        }
        else -> {}
    }
}
