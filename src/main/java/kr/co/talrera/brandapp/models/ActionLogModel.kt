package kr.co.talrera.brandapp.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "actionlog")
data class ActionLogModel(
        @ColumnInfo(name = "logStr") var logStr: String?) {
    /**
     * Room assigns idx on insert; zero marks a row not yet saved.
     */
    @PrimaryKey(autoGenerate = true)
    var idx: Int = 0
}
