/*
 * Logs the error of a DataState only when it is an Error; any other state is ignored.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.data.DataState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private val socketMessageReceivedTask1OnErrorState = { value: DataState<Unit> ->
    if (value is DataState.Error<Unit>) {
        DevLog.e("onErrorState : $${value.error}")
    }
}
