/*
 * Writes a caught throwable to the error log through DevLog.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal object LogCollectErrorCollector {

    fun log(t: Throwable) {
        DevLog.e("catch : $$t")
    }
}
