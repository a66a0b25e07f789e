/*
 * Matches the parameter type of Flow.catch: logs the error from the audio-room event flow and
 * emits nothing in its place.
 */
package kr.co.talrera.brandapp.feature.fostiny

import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.feature.fostiny.state.FostinyAudioRoomEvent
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

internal val EventErrorLogger: suspend FlowCollector<FostinyAudioRoomEvent>.(Throwable) -> Unit = { error ->
    DevLog.e("event Error = $error")
}
