/*
 * On a failed local save, passes the task and the throwable to getLocalRecentMessages2. The
 * success path makes the same call with null; other states are ignored.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 로컬 DB에 저장하는 과정에서 Error 발생 시
 *
 */
private fun insertToLocalDbOnError(
    dataState: DataState<Unit>,
    viewModel: ChatRoomViewModel,
    listTask: ChatRoomViewModel.ListTask
) {
    when (dataState) {
        is DataState.Error -> {
            val throwable = dataState.error
            DevLog.i("ChatRoomViewModel insertToLocalDB() onError()")
            viewModel.getLocalRecentMessages2(listTask, throwable)
        }
        else -> {}
    }
}
