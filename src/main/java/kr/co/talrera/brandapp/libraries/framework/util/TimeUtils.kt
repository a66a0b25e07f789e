/*
 * Provides a static check of whether a stored millisecond timestamp is more than seven days in the
 * past.
 */
package kr.co.talrera.brandapp.libraries.framework.util

import java.util.Calendar
import java.util.Date

class TimeUtils {
    companion object {
        /**
         * parameter 시간 기준으로 7일이 지났는지 판단
         * @param baseTime 기준 시간
         */
        fun is7daysLater(baseTime: Long): Boolean {
            val now = Date()
            val baseDate = Date(baseTime)
            val calendar = Calendar.getInstance()
            calendar.time = baseDate
            // Adding to DAY_OF_YEAR rolls over month and year ends.
            calendar.add(Calendar.DAY_OF_YEAR, 7)
            // The comparison is strict, so baseTime at noon on day 1 returns true only after noon
            // on day 8.
            return calendar.time < now
        }
    }
}
