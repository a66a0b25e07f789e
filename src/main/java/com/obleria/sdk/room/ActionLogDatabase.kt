/*
 * Holds the single Room database of action logs, created on the first call from the application
 * context so that no shorter-lived context is kept.
 */
package com.obleria.sdk.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [ActionLog::class],
    version = 1,
    exportSchema = false
)
internal abstract class ActionLogDatabase : RoomDatabase() {
    abstract fun actionLogDao(): ActionLogDao

    companion object {
        private var INSTANCE: ActionLogDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ActionLogDatabase? {
            if (INSTANCE == null) {
                synchronized(ActionLogDatabase::class) {
                    // When the schema version changes and no migration exists, the tables are
                    // dropped and rebuilt, which discards stored logs.
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        ActionLogDatabase::class.java,
                        "log-database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            // This is never null once built, despite the nullable return type.
            return INSTANCE
        }
    }
}
