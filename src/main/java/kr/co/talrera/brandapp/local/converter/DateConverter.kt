/*
 * Lets Room store Date fields as epoch-millisecond Long columns, and the two functions exactly
 * invert each other.
 */
package kr.co.talrera.brandapp.local.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun fromDate(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun toDate(timeInMillis: Long): Date {
        return Date(timeInMillis)
    }
}
