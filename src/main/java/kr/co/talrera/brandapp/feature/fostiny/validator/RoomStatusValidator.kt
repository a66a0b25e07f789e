package kr.co.talrera.brandapp.feature.fostiny.validator

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kr.co.talrera.brandapp.libraries.framework.fostiny.FostinyStatusType
import kr.co.talrera.brandapp.libraries.framework.util.addMinuteByDate
import kr.co.talrera.brandapp.libraries.framework.util.dateDiff

class RoomStatusValidator {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
        timeZone = TimeZone.getTimeZone("Asia/Seoul")
    }

    /**
     * 시작 일시로부터 5분 제한 시간이 초과되었는지 확인합니다.
     *
     * @param startDt 시작 일시
     * @return 시간 초과 여부 (true: 초과, false: 유효)
     */
    fun isInitialTimeLimitExceeded(startDt: Date): Boolean {
        val fiveMinutesLater = addMinuteByDate(startDt, 5)
        // Formatting then parsing drops milliseconds, so all comparisons work in whole seconds of
        // Seoul time.
        val currentTimeString = dateFormat.format(System.currentTimeMillis())
        val currentTime = dateFormat.parse(currentTimeString)
        val limitTime = dateFormat.parse(dateFormat.format(fiveMinutesLater))
        // A null parse result counts as exceeded; otherwise true once now is past start plus 5
        // minutes, assuming dateDiff returns second minus first.
        return currentTime == null || limitTime == null || dateDiff(currentTime, limitTime) < 0
    }

    /**
     * 마지막 퇴장 시간이 5분(300,000ms)을 초과했는지 확인합니다.
     *
     * @param lastLeaveDtm 마지막 퇴장 일시 문자열
     * @return 시간 초과 여부 (true: 5분 초과, false: 5분 이내)
     */
    fun isLastLeaveTimeLimitExceeded(lastLeaveDtm: String): Boolean {
        val currentTime = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
        val leaveTime = dateFormat.parse(lastLeaveDtm)
        // True when more than 300,000 ms have passed since leaving, e.g. leave at 10:00:00 and now
        // 10:05:01.
        return currentTime == null || leaveTime == null || (dateDiff(leaveTime, currentTime) > 5 * 60 * 1000)
    }

    /**
     * 시작 시간이 현재 시간보다 과거인지 확인합니다.
     *
     * @param startDt 시작 일시
     * @return 시작 시간이 현재보다 과거인 여부 (true: 과거, false: 미래 또는 현재)
     */
    fun isStartTimeBeforeNow(startDt: Date): Boolean {
        val currentTime = dateFormat.parse(dateFormat.format(System.currentTimeMillis()))
        val targetDateTime = dateFormat.parse(dateFormat.format(startDt))
        // The 1000 ms margin keeps a start time within one second of now from counting as past.
        return currentTime == null || targetDateTime == null || (dateDiff(targetDateTime, currentTime) < -1000)
    }

    /**
     * 상태가 지정된 상태 목록에 포함되는지 확인합니다.
     *
     * @param status FostinyStatusType 문자열
     * @return 목록 포함 여부
     */
    fun isTerminatedStatus(status: String?): Boolean {
        val terminatedStatuses = setOf(
            FostinyStatusType.COUNSELOR_WAIT.label,
            FostinyStatusType.USER_WAIT.label,
            FostinyStatusType.CONVERSATION_BEFORE.label,
            FostinyStatusType.CONVERSATION_ING.label,
            FostinyStatusType.CREATE.label
        )
        // A null status is never in the set, so it returns false.
        return status in terminatedStatuses
    }

    /**
     * 종합적으로 시간 유효성을 확인합니다.
     *
     * @param startDtm 시작 일시 (문자열)
     * @param lastLeaveDtm 마지막 퇴장 일시 (문자열, null 또는 빈 문자열 가능)
     * @return 시간 초과 여부 (true: 무효, false: 유효)
     */
    fun isTimeInvalid(startDtm: String?, lastLeaveDtm: String?): Boolean {
        // A null start time, or one that fails to parse, makes the time invalid.
        return startDtm?.let {
            val startTime = try {
                dateFormat.parse(startDtm)
            } catch (e: Exception) {
                return true
            }
            // 5분 초과 여부 확인
            if (lastLeaveDtm.isNullOrEmpty()) {
                // 초기 연결 대기상태 확인
                startTime.let { start ->
                    isInitialTimeLimitExceeded(start) || isStartTimeBeforeNow(start)
                }
            } else {
                // 퇴장 상태 확인
                isLastLeaveTimeLimitExceeded(lastLeaveDtm)
            }
        } ?: true
    }
}
