/*
 * Reads rows from a CalendarContract.Calendars cursor into Calendar values, one for each row that
 * has a non-null _ID.
 */
package kr.co.talrera.brandapp.common.calendar

import android.database.Cursor
import android.provider.CalendarContract

data class Calendar(
        var id: Long = 0,
        var name: String? = "",
        var accountName: String? = "",
        var accountType: String? = "",
) {
    companion object {
        /**
         * Walks the cursor from its first row to its last, and an empty cursor gives an empty
         * list. Rows whose _ID is null are skipped. A null name or account column is stored as
         * null, replacing the empty-string default. The cursor is left open, so closing it stays
         * with the caller.
         */
        fun create(cursor: Cursor):List<Calendar> {
            val calendarList: MutableList<Calendar> = mutableListOf()
            cursor.apply {
                if (moveToFirst()) {
                    do {
                        val calendar = Calendar()

                        val columnIndexId = getColumnIndex(CalendarContract.Calendars._ID)
                        // Example: rows with IDs 1, null and 3 give a two-item list holding
                        // calendars 1 and 3.
                        val id: Long? = if (isNull(columnIndexId)) null else getLong(columnIndexId)

                        id?.let {
                            calendar.id = it

                            val columnIndexName = getColumnIndex(CalendarContract.Calendars.NAME)
                            calendar.name = if (isNull(columnIndexName)) null else getString(columnIndexName)

                            val columnIndexAccountName = getColumnIndex(CalendarContract.Calendars.ACCOUNT_NAME)
                            calendar.accountName = if (isNull(columnIndexAccountName)) null else getString(
                                    columnIndexAccountName)

                            val columnIndexAccountType = getColumnIndex(CalendarContract.Calendars.ACCOUNT_TYPE)
                            calendar.accountType = if (isNull(columnIndexAccountType)) null else getString(
                                    columnIndexAccountType)

                            calendarList.add(calendar)
                        }

                    } while (moveToNext())
                }
            }
            return calendarList
        }
    }
}
