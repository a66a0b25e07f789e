/*
 * Reads, deletes and inserts events in the device calendar through the CalendarContract content
 * provider. Callers look up the calendar with findDefaultCalendar, may remove earlier copies with
 * deleteIfExists, then insert with setCalendarEvents. The provider calls need the calendar
 * permissions to be granted already. Query failures and null cursors become empty lists instead of
 * being thrown.
 */
package kr.co.talrera.brandapp.common.calendar

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import kr.co.talrera.brandapp.common.extension.openExternalCalendar

class CalendarProvider {
            companion object {
                const val DEFAULT_CALENDAR_ID = 1L
                const val DEFAULT_CALENDAR_NAME = "My calendar"

                private fun queryCalendars(context: Context): List<Calendar> {
                    // A null cursor or any exception from Calendar.create yields an empty list,
                    // and use closes the cursor either way.
                    return context.contentResolver.query(Calendars.CONTENT_URI, null, null, null, null)?.use {
                        try {
                            Calendar.create(it)
                        } catch (e: Throwable) {
                            emptyList()
                        }
                    } ?: emptyList()
                }

                private fun queryEvents(context: Context, calendarId: Long): List<CalendarEvent> {
                    val uri = Events.CONTENT_URI
                    val projection = arrayOf(Events._ID, Events.TITLE, Events.DESCRIPTION, Events.DTSTART, Events.DTEND, Events.EVENT_TIMEZONE)
                    val selection = "(${Events.CALENDAR_ID} = ?)"
                    val selectionArgs = arrayOf(calendarId.toString())
                    // Events are sorted newest start first, so a title match in deleteIfExists
                    // picks the event that starts latest.
                    val sortOrder = "${Events.DTSTART} DESC"
                    return context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use {
                        try {
                            CalendarEvent.create(it)
                        } catch (e: Throwable) {
                            emptyList()
                        }
                    } ?: emptyList()
                }

                private fun deleteEvents(context: Context, events: List<CalendarEvent>) {
                    events.forEach { event ->
                        val uri = ContentUris.withAppendedId(Events.CONTENT_URI, event.id)
                        // Each event is deleted through its own id-appended URI, and the returned
                        // row count is ignored.
                        context.contentResolver.delete(uri, null, null)
                    }
                }

                fun deleteIfExists(context: Context, calendar: Calendar, saveEvents: List<SaveCalendarEvent>) {
                    val queryEvents = queryEvents(context, calendar.id)
                    // Events are matched by title alone. Each saved event removes at most one
                    // existing event, the first one found with an equal title, and saved events
                    // with no match are skipped.
                    val deleteEvents = saveEvents.mapNotNull { saveEvent ->
                        queryEvents.find { queryEvent -> queryEvent.title == saveEvent.title }
                    }
                    deleteEvents(context, deleteEvents)
                }

                fun findDefaultCalendar(context: Context): Calendar? {
                    return queryCalendars(context).find {
                        // Both the id and the name must match, otherwise null is returned.
                        it.id == DEFAULT_CALENDAR_ID && it.name == DEFAULT_CALENDAR_NAME
                    }
                }

                fun setCalendarEvents(context: Context, calendarEvents: List<SaveCalendarEvent>, calendar: Calendar): CalendarInsertResult {
                    // Events whose dates fail to convert are dropped. For example, with three
                    // events and one bad date, two rows go to bulkInsert and the result pairs its
                    // count with 2.
                    val valuesList = calendarEvents.mapNotNull { event -> event.toContentValue(calendar.id) }.toTypedArray()
                    return if (valuesList.isEmpty()) {
                        // There is nothing valid to insert, so the provider is not called.
                        CalendarInsertResult()
                    } else {
                        var uri = Events.CONTENT_URI
                        // The insert is made as a sync adapter for the account only when both
                        // account fields are known; otherwise the plain events URI is used.
                        if (calendar.accountName != null && calendar.accountType != null) {
                            uri = appendAccountParams(uri, calendar.accountName!!, calendar.accountType!!)
                        }
                        CalendarInsertResult(
                            context.contentResolver.bulkInsert(uri, valuesList),
                            valuesList.size
                        )
                    }
                }

                /**
                 * CalendarContract expects the account name and type alongside
                 * CALLER_IS_SYNCADAPTER.
                 */
                private fun appendAccountParams(uri: Uri, accountName: String, accountType: String): Uri =
                    uri
                        .buildUpon()
                        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                        .appendQueryParameter(Events.ACCOUNT_NAME, accountName)
                        .appendQueryParameter(Events.ACCOUNT_TYPE, accountType)
                        .build()

                /**
                 * Delegates to the Context extension of the same name.
                 */
                fun openExternalCalendar(context: Context) {
                    context.openExternalCalendar()
                }
            }
}
