package kr.co.talrera.brandapp.models.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "actionlog")
data class ActionLogModel(
        @ColumnInfo(name="logStr")
        var logStr : String?
) {
        /**
         * Left at 0, Room treats the key as unset and assigns the next value on insert.
         */
        @PrimaryKey(autoGenerate = true)
        var idx = 0
}
