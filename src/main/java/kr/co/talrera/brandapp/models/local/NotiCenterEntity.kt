/*
 * Models a notification-center record as a Room row in the noties table, Parcelable between
 * Android components and copied field by field into NotiCenterDto.
 */
package kr.co.talrera.brandapp.models.local

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.talrera.brandapp.models.dto.NotiCenterDto

@Entity(tableName = "noties")
@Parcelize
data class NotiCenterEntity(
    @PrimaryKey(autoGenerate = true)
    @SerializedName("id") var id: Long = 0,
    @SerializedName("read") var read: Boolean = false,
    @SerializedName("memIdx") var memIdx: Long,
    @SerializedName("dateTime") var dateTime: Date,
    @SerializedName("isBrazePush") var isBrazePush: Boolean = false,
    @SerializedName("data") var data: String
): Parcelable {


    /**
     * Picks the first age bracket that fits and divides with integers, e.g. a diff of 5,400,000 ms
     * yields 1 hour; a future dateTime gives a negative diff and lands in the first bracket, and
     * ages of a week or more show a Korean-locale date instead.
     */
    fun getDateTimeString(): String {
        val date = Date()
        val diff = date.time - dateTime.time

        if (diff < 60 * 1000) {
            return "방금"
        }

        if (diff < 60 * 60 * 1000) {
            return "${diff / (60 * 1000)}분 전"
        }

        if (diff < 60 * 60 * 24 * 1000) {
            return "${diff / (60 * 60 * 1000)}시간 전"
        }

        if (diff < 60 * 60 * 24 * 7 * 1000) {
            return "${diff / (60 * 60 * 24 * 1000)}일 전"
        }

        return SimpleDateFormat("MM. dd(E)", Locale.KOREA).format(dateTime)
    }
}

fun NotiCenterEntity.toNotiCenterDto(): NotiCenterDto {
    return NotiCenterDto(this.id, this.read, this.memIdx, this.dateTime, this.isBrazePush, this.data)
}
