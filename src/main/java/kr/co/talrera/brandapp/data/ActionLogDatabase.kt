/*
 * Room database holding the action log table. It is handed out as one lazily built, process-wide
 * instance, and its DAO comes from actionLogDao.
 */
package kr.co.talrera.brandapp.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import kr.co.talrera.brandapp.models.ActionLogModel

@Database(entities = [ActionLogModel::class], version = 1, exportSchema = false)
abstract class ActionLogDatabase: RoomDatabase(){

    abstract fun actionLogDao(): ActionLogDao

    companion object {

        private var instance: ActionLogDatabase? = null
        private val lock = Any() // uses this lock object to synchronize writes to instance throughout all threads

        // 호출 방법: ActionLogDatabase.getInstance(context)
        @JvmStatic
        fun getInstance(context: Context): ActionLogDatabase {
            // The null check and the build both run under lock, so concurrent first callers still
            // create only one database.
            synchronized(lock) {
                if(instance == null) { // get database instance
                    // applicationContext is kept instead of the caller's context, so an Activity
                    // passed in is not held by the singleton. allowMainThreadQueries lets the
                    // DAO's blocking calls run on the main thread.
                    instance = Room.databaseBuilder(context.applicationContext, ActionLogDatabase::class.java, "ActionLog.db")
                        .allowMainThreadQueries()
                        .build()
                }
                return instance!!
            }
        }
    }
}
