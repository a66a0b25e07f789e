/*
 * Callbacks for the grouped outcome of a calendar permission request.
 */
package kr.co.talrera.brandapp.common.calendar

interface CalendarPermissionResult {
    fun onPermittedAll()
    fun onDenied()
    fun onExplained()
}
