/*
 * Room database holding only the ActionLogModel table at schema version 1, with no exported
 * schema, and exposing its DAO.
 */
package kr.co.talrera.brandapp.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import kr.co.talrera.brandapp.local.dao.ActionLogDao
import kr.co.talrera.brandapp.models.local.ActionLogModel

@Database(entities = [ActionLogModel::class], version = 1, exportSchema = false)
abstract class ActionLogDatabase : RoomDatabase() {
    abstract fun actionLogDao(): ActionLogDao
}
