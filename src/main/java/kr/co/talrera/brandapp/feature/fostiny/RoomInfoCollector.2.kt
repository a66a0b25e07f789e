/*
 * Handles a room-info response for the preview screen. It stores the data on the activity and tags
 * crash reports with page, user and room keys. It then either marks the approach as wrong when the
 * data is absent, or validates and applies it. Finally it sets memType from the selected role.
 * Invalid data returns early and skips that last step.
 */
package kr.co.talrera.brandapp.feature.fostiny

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemRoleType
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyMemType
import kr.co.talrera.brandapp.models.remote.response.fostiny.FostinyAudioChatRoomInfoResponseModel

/**
 * roomInfo 결과 처리:
 *  - roomInfo 존재 → [applyRoomInfo]로 상태 반영 후 memType 확정.
 *  - roomInfo 없음 → waitingState + setStatus("wrongApproach").
 *  - isValidRoomInfo false → return.
 */
internal class RoomInfoCollector(
    private val activity: FostinyAudioPreviewActivity,
) : FlowCollector<FostinyAudioChatRoomInfoResponseModel> {
    override suspend fun emit(value: FostinyAudioChatRoomInfoResponseModel) {
        activity.roomInfo = value.data
        val data = value.data

        // Any exception while tagging crash reports is swallowed, so reporting problems never stop
        // the room handling below.
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("page", "preview")
            crashlytics.setCustomKey("userName", activity.preferences.userName)
            crashlytics.setCustomKey("mem_idx", activity.preferences.memIdx)
            // Only the counselor role is tagged "counselor"; any other role, including a null
            // roomInfo, is tagged "user".
            if (activity.roomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label) {
                crashlytics.setCustomKey("mem_type", "counselor")
            } else {
                crashlytics.setCustomKey("mem_type", "user")
            }
            crashlytics.setCustomKey("room_no", activity.roomNo)
        } catch (_: Exception) {
        }

        if (data == null) {
            activity.setWaitingState(false)
            activity.fostinyStatusLogger.setStatus("wrongApproach")
        } else {
            // Returning here leaves memType at whatever value it held before.
            if (!activity.isValidRoomInfo(data)) return
            activity.applyRoomInfo(data)
        }

        // This is also reached when the data is null, so a missing room still ends up as CLIENT.
        activity.memType =
            if (activity.roomInfo?.selMemRole == FostinyMemRoleType.COUNSELOR.label)
                FostinyMemType.COUNSEL.label else FostinyMemType.CLIENT.label
    }
}
