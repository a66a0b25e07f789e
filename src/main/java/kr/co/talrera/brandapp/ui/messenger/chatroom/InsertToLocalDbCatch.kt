package kr.co.talrera.brandapp.ui.messenger.chatroom

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private suspend fun FlowCollector<DataState<Unit>>.insertToLocalDbCatch(
    t: Throwable
) {
    // The escaped "\$" prints a literal dollar sign, so the log reads "catch : $" followed by the
    // throwable.
    DevLog.e("catch : \$$t")
    // Goes on as an Error, so the error handler reads the local messages and ends the task.
    emit(DataState.Error(t))
}
