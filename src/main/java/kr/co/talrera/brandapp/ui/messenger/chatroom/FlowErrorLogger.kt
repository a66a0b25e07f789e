package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 로컬 DB 저장 흐름의 catch 함수
 */
internal fun FlowErrorLogger(cause: Throwable) {
    // Only logs. Nothing is rethrown or emitted.
    DevLog.e("catch : ${'$'}$cause")
}
