/*
 * Room access to the actionlog table: append entries, read them oldest first by idx, and delete
 * all rows or every row up to an idx.
 */
package kr.co.talrera.brandapp.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kr.co.talrera.brandapp.models.local.ActionLogModel

@Dao
interface ActionLogDao {

    @Insert
    fun insert(log: ActionLogModel)

    @Query("SELECT * FROM actionlog ORDER BY idx ASC")
    fun getAll(): List<ActionLogModel>

    @Query("DELETE FROM actionlog")
    fun deleteAll()

    @Query("DELETE FROM actionlog WHERE idx <= :endIdx")
    fun delete(endIdx: Int)
}
