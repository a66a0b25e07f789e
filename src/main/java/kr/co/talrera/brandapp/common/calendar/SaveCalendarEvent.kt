/*
 * Event data read by Gson, where any field may be null. The dates are parsed later with the
 * pattern yyyy-MM-dd HH:mm:ss.
 */
package kr.co.talrera.brandapp.common.calendar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveCalendarEvent(
    @SerializedName("title") @Expose val title: String?,
    @SerializedName("startDate") @Expose val startDate: String?,
    @SerializedName("endDate") @Expose val endDate: String?,
    @SerializedName("url") @Expose val url: String?,
    @SerializedName("recruitType") @Expose val recruitType: String?
)
