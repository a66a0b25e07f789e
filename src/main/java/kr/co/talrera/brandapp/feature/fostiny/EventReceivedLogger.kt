/*
 * Debug-logs each audio-room event received, using its string form.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kr.co.talrera.brandapp.feature.fostiny.state.FostinyAudioRoomEvent
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal val EventReceivedLogger: suspend (FostinyAudioRoomEvent) -> Unit = { event ->
    DevLog.d("event Received: $event")
}
