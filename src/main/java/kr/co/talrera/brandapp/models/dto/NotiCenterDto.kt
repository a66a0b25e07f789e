/*
 * Gson model of one notification-center entry whose payload is carried as a string in data. Kotlin
 * callers must supply memIdx, dateTime and data, while id defaults to 0 and read to false.
 */
package kr.co.talrera.brandapp.models.dto

import com.google.gson.annotations.SerializedName

import java.util.Date

data class NotiCenterDto(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("read")
    var read: Boolean = false,
    @SerializedName("memIdx")
    var memIdx: Long,
    @SerializedName("dateTime")
    var dateTime: Date,
    @SerializedName("isBrazePush")
    var isBrazePush: Boolean = false,
    @SerializedName("data")
    var data: String
)
