package kr.co.talrera.brandapp.ui.messenger.chatroom

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 데이터를 전부 갱신할 때
 * 로컬 DB에 저장하는 과정에서 Throwable 발생 시
 *
 */
private suspend fun FlowCollector<DataState<Unit>>.insertToLocalDbForRefreshCatch(
    t: Throwable
) {
    // Goes on as an Error, so the error handler reports the failed refresh and ends the task.
    DevLog.e("ChatRoomViewModel catch : $t")
    emit(DataState.Error(t))
}
