/*
 * Room DAO for the action log table. It appends entries, reads them oldest first by idx, and
 * deletes either a leading range or every row.
 */
package kr.co.talrera.brandapp.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kr.co.talrera.brandapp.models.ActionLogModel

@Dao
interface ActionLogDao {

    @Insert
    fun insert(log: ActionLogModel)

    @Query("SELECT * FROM actionlog ORDER BY idx ASC") // ASC: 오름차순(default), DESC: 내림차순
    fun getAll(): List<ActionLogModel>

    /**
     * Removes every entry up to and including endIdx, so a caller can clear exactly the rows it
     * has already read with getAll.
     */
    @Query("DELETE FROM actionlog WHERE idx <= :endIdx")
    fun delete(endIdx: Int)

    @Query("DELETE FROM actionlog")
    fun deleteAll()

}
