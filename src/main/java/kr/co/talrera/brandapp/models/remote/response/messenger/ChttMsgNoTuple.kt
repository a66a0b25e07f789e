/*
 * Result row for an androidx.room query that reads only the chttMsgNo column; the value is null
 * when the column is null.
 */
package kr.co.talrera.brandapp.models.remote.response.messenger

import androidx.room.ColumnInfo

data class ChttMsgNoTuple(
        @ColumnInfo(name = "chttMsgNo")
        val chttMsgNo: Long?
)
