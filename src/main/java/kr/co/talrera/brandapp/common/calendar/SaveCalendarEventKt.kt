/*
 * Converts a SaveCalendarEvent into ContentValues for the calendar events table. toContentValue
 * takes a java.time path on API 26 and above and a Joda-Time path below it. Both paths parse the
 * same pattern, decide the end time the same way and turn the wall-clock fields into epoch
 * milliseconds in the device's default time zone. Any failure gives null, which setCalendarEvents
 * drops.
 */
@file:JvmName("SaveCalendarEventKt")

package kr.co.talrera.brandapp.common.calendar

import android.content.ContentValues
import android.os.Build
import android.provider.CalendarContract.Events
import androidx.annotation.RequiresApi
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.TimeZone
import org.joda.time.format.DateTimeFormat

fun SaveCalendarEvent.toContentValue(calendarId: Long): ContentValues? {
    // A null or wrongly formatted date, like any other error, is caught here, so one bad event
    // does not stop the others.
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            toContentValueUpperO(calendarId)
        } else {
            toContentValueLowerO(calendarId)
        }
    } catch (e: Throwable) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun SaveCalendarEvent.toContentValueUpperO(calendarId: Long): ContentValues {

    val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val start = LocalDateTime.parse(startDate, dateFormatter)
    // A known recruit type ignores endDate and ends 90 days after the start, so "always" gives an
    // end exactly 90 days later. A null or unknown type needs an endDate that parses.
    val end = if (RecruitType.valueOfOrNull(recruitType) == null) {
        LocalDateTime.parse(endDate, dateFormatter)
    } else {
        // 상시 모집, 수시 모집, 채용시 까지
        start.plusDays(90)
    }
    val startCalendarMillis = start.toCalendarMillis()
    val endCalendarMillis = end.toCalendarMillis()
    // This is stored as the event zone so it agrees with the zone the milliseconds were computed
    // in.
    val timeZone = TimeZone.getDefault().id

    return ContentValues().apply {
        put(Events.CALENDAR_ID, calendarId)
        put(Events.DTSTART, startCalendarMillis)
        put(Events.DTEND, endCalendarMillis)
        put(Events.TITLE, title)
        // The URL is kept as the event description.
        put(Events.DESCRIPTION, url)
        put(Events.EVENT_TIMEZONE, timeZone)
    }
}

fun SaveCalendarEvent.toContentValueLowerO(calendarId: Long): ContentValues {

    val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
    val start = dateFormatter.parseLocalDateTime(startDate)
    // Uses the same end rule as the API 26 path.
    val end = if (RecruitType.valueOfOrNull(recruitType) == null) {
        dateFormatter.parseLocalDateTime(endDate)
    } else {
        // 상시 모집, 수시 모집, 채용시 까지
        start.plusDays(90)
    }
    val startCalendarMillis = start.toCalendarMillis()
    val endCalendarMillis = end.toCalendarMillis()
    val timeZone = TimeZone.getDefault().id

    return ContentValues().apply {
        put(Events.CALENDAR_ID, calendarId)
        put(Events.DTSTART, startCalendarMillis)
        put(Events.DTEND, endCalendarMillis)
        put(Events.TITLE, title)
        put(Events.DESCRIPTION, url)
        put(Events.EVENT_TIMEZONE, timeZone)
    }
}

@RequiresApi(Build.VERSION_CODES.O)
fun LocalDateTime.toCalendarMillis(): Long {
    // The return inside apply exits the function with the computed milliseconds.
    Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month.value - 1)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
        set(Calendar.MILLISECOND, 0)
        // The fields are read as local wall-clock time in the device's default zone.
        timeZone = TimeZone.getDefault()
        return timeInMillis
    }
}

fun org.joda.time.LocalDateTime.toCalendarMillis(): Long {
    Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, monthOfYear - 1)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)
        set(Calendar.HOUR_OF_DAY, hourOfDay)
        set(Calendar.MINUTE, minuteOfHour)
        set(Calendar.SECOND, secondOfMinute)
        set(Calendar.MILLISECOND, 0)
        timeZone = TimeZone.getDefault()
        return timeInMillis
    }
}
