/*
 * Holds calendar-event fields, read by Gson under their own property names.
 */
package kr.co.talrera.brandapp.models.jsinterface

import com.google.gson.annotations.Expose

/**
 * All properties have defaults, so keys missing from the JSON leave empty strings or false.
 */
data class SaveCalendarModel(
    @Expose
    var title: String = "",
    @Expose
    var location: String = "",
    @Expose
    var isAllDay: Boolean = false,
    @Expose
    var startDate: String = "",
    @Expose
    var endDate: String = "",
    @Expose
    var alarm: String = "",
    @Expose
    var notes: String = "",
    @Expose
    var scriptFail: String = "",
)
