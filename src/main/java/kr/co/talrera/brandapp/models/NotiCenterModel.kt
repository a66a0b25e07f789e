/*
 * Stores a notification as a Room row in table noties, with its payload kept as one string in
 * data. It is parcelable so it can be passed between Android components. getDateTimeString turns
 * dateTime into a Korean label relative to the current clock.
 */
package kr.co.talrera.brandapp.models

import android.os.Parcelable
import android.text.format.DateUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.parcel.Parcelize

/**
 * Leaving id at 0 lets Room generate the key on insert.
 */
@Parcelize
@Entity(tableName = "noties")
data class NotiCenterModel(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id")
    var id:Long = 0L,

    @SerializedName("read")
    var read:Boolean = false,

    @SerializedName("memIdx")
    var memIdx:Long,

    @SerializedName("dateTime")
    var dateTime:Date,

    @SerializedName("isBrazePush")
    var isBrazePush:Boolean = false,

    @SerializedName("data")
    var data:String
) : Parcelable {

    fun getDateTimeString() : String {
        val dateNow = Date()
        // The difference is in milliseconds. A dateTime in the future makes it negative, so it
        // lands in the first branch.
        val timeDiff = dateNow.time - dateTime.time

        // Branches are checked in order, so each integer-divided count is at least 1. For example,
        // 90 minutes gives 1시간 전, and 3 days 5 hours gives 3일 전.
        return when {
            timeDiff < DateUtils.MINUTE_IN_MILLIS -> {
                "방금"
            }
            timeDiff < DateUtils.HOUR_IN_MILLIS  -> {
                "${timeDiff / DateUtils.MINUTE_IN_MILLIS}분 전"
            }
            timeDiff < DateUtils.DAY_IN_MILLIS  -> {
                "${timeDiff / DateUtils.HOUR_IN_MILLIS}시간 전"
            }
            timeDiff < DateUtils.WEEK_IN_MILLIS  -> {
                "${timeDiff / DateUtils.DAY_IN_MILLIS}일 전"
            }
            else -> {
                // A week or more gives an absolute label: two-digit month and day plus the Korean
                // short weekday name.
                val dateFormat = SimpleDateFormat("MM. dd(E)", Locale.KOREA)
                dateFormat.format(dateTime)
            }
        }
    }
}
