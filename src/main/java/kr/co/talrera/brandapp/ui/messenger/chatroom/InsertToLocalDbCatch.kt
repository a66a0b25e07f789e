package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

private fun insertToLocalDbCatch(
    t: Throwable
) {
    // The escaped "\$" prints a literal dollar sign, so the log reads "catch : $" followed by the
    // throwable.
    DevLog.e("catch : \$$t")
}
