package kr.co.talrera.brandapp.ui.messenger.chatroom

import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * 데이터를 전부 갱신할 때
 * 로컬 DB에 저장하는 과정에서 Throwable 발생 시
 *
 */
private fun insertToLocalDbForRefreshCatch(
    t: Throwable
) {
    // Only logs. No state is emitted, and taskFinished is not signalled.
    DevLog.e("ChatRoomViewModel catch : $t")

}
