/*
 * Room queries over action_log: upsert by id, delete one row or all rows, and read by id or by
 * send state.
 */
package com.obleria.sdk.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
internal interface ActionLogDao {
    @Upsert
    suspend fun upsert(actionLog: ActionLog): Long

    /**
     * These queries are not suspend functions, so they must run off the main thread.
     */
    @Query("DELETE FROM action_log WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM action_log")
    fun deleteAll()

    @Query("SELECT * FROM action_log WHERE state = :state")
    fun getActionLogsByState(state: ActionLogState): List<ActionLog>

    @Query("SELECT * FROM action_log WHERE id = :id")
    fun getActionLogById(id: Long): ActionLog
}
