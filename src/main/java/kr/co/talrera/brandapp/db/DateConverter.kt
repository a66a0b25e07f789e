package kr.co.talrera.brandapp.db

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room 저장용 변환: java.util.Date <-> 에포크 기준 밀리초(Long)
 */
class DateConverter {

    @TypeConverter
    fun fromDate(date: Date): Long {
        // Stored as epoch milliseconds; toDate reverses it exactly.
        return date.time
    }

    @TypeConverter
    fun toDate(timeInMillis: Long): Date {
        return Date(timeInMillis)
    }

}
