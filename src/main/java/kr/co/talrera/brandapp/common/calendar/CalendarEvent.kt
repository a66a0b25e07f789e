/*
 * Turns rows from a CalendarContract.Events cursor into CalendarEvent values holding the ID,
 * title, description, start and end times and time zone. Rows without an _ID are skipped.
 */
package kr.co.talrera.brandapp.common.calendar

import android.database.Cursor
import android.provider.CalendarContract

/**
 * dtstart and dtend hold the provider's DTSTART and DTEND values, which CalendarContract defines
 * as milliseconds since the epoch in UTC. eventTimeZone holds the zone name the event uses.
 */
data class CalendarEvent(
        var id: Long = 0,
        var title: String? = "",
        var description: String? = "",
        var dtstart: Long? = 0,
        var dtend: Long? = 0,
        var eventTimeZone: String? = "",
) {
    companion object {
        /**
         * Scans from the first row to the last, and an empty cursor returns an empty list. The
         * cursor stays open and ends past its last row, so the caller must close it.
         */
        fun create(cursor: Cursor):List<CalendarEvent> {

            val eventList: MutableList<CalendarEvent> = mutableListOf()

            cursor.apply {
                if (moveToFirst()) {
                    do {
                        val event = CalendarEvent()

                        val columnIndexId = getColumnIndex(CalendarContract.Events._ID)
                        val id: Long? = if (isNull(columnIndexId)) null else getLong(columnIndexId)

                        id?.let {
                            event.id = it

                            val columnIndexTitle = getColumnIndex(CalendarContract.Events.TITLE)
                            event.title = if (isNull(columnIndexTitle)) null else getString(columnIndexTitle)

                            val columnIndexDescription = getColumnIndex(CalendarContract.Events.DESCRIPTION)
                            event.description = if (isNull(columnIndexDescription)) null else getString(columnIndexDescription)

                            val columnIndexDtstart = getColumnIndex(CalendarContract.Events.DTSTART)
                            // A null DTSTART or DTEND is kept as null rather than the 0 default,
                            // so callers must check it before using it as a time.
                            event.dtstart = if (isNull(columnIndexDtstart)) null else getLong(columnIndexDtstart)

                            val columnIndexDtend = getColumnIndex(CalendarContract.Events.DTEND)
                            event.dtend = if (isNull(columnIndexDtend)) null else getLong(columnIndexDtend)

                            val columnIndexTimezone = getColumnIndex(CalendarContract.Events.EVENT_TIMEZONE)
                            event.eventTimeZone = if (isNull(columnIndexTimezone)) null else getString(columnIndexTimezone)

                            eventList.add(event)
                        }

                    } while (moveToNext())
                }
            }

            return eventList
        }
    }
}
