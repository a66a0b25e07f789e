/*
 * Room row for one logged ad request and response; id 0 lets Room assign the key, and new rows
 * start NOT_SENT.
 */
package com.obleria.sdk.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "action_log")
internal data class ActionLog(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val adRequest: String?,
    val adResponse: String?,
    val state: ActionLogState = ActionLogState.NOT_SENT
)
