/*
 * Room database for MessageEntity rows at schema version 2; the 1-to-2 migration is attached where
 * the database is built.
 */
package kr.co.talrera.brandapp.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import kr.co.talrera.brandapp.local.dao.MessageDao
import kr.co.talrera.brandapp.models.local.MessageEntity

@Database(entities = [MessageEntity::class],
    version = 2, exportSchema = false)
abstract class MessageDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao
}
