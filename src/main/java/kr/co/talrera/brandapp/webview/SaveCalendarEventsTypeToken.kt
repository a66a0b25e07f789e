/*
 * Captures List<SaveCalendarEvent> as a runtime type so Gson can deserialize into it.
 */
package kr.co.talrera.brandapp.webview

import com.google.gson.reflect.TypeToken

import kr.co.talrera.brandapp.common.calendar.SaveCalendarEvent

class SaveCalendarEventsTypeToken: TypeToken<List<SaveCalendarEvent>>()
