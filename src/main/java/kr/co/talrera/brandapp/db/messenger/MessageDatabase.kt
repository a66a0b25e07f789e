/*
 * Room database for the messenger message cache at schema version 2, handed out as one lazily
 * created instance. getInstance uses double-checked locking on the companion with a volatile
 * field. The builder registers MIGRATION_1_2, so a version 1 file is upgraded in place by adding
 * the four link columns instead of failing to open.
 */
package kr.co.talrera.brandapp.db.messenger

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kr.co.talrera.brandapp.models.response.messenger.GetMessageResponse
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

@Database(entities = [GetMessageResponse.Data.Message::class], version = 2, exportSchema = false)
abstract class MessageDatabase : RoomDatabase() {

    abstract fun messageDao(): MessageDao

    companion object {

        @Volatile
        private var instance: MessageDatabase? = null

        private fun buildDatabase(context: Context): MessageDatabase {
            return Room.databaseBuilder(context.applicationContext, MessageDatabase::class.java, "messenger.db")
                    .addMigrations(MIGRATION_1_2)
                    .build()
        }

        fun getInstance(context: Context): MessageDatabase =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get null in the four new TEXT columns. These columns must match
                // the link properties of the message entity, or Room's schema check fails when the
                // database opens.
                DevLog.i("MIGRATION_1_2")

                // link msgs
                database.execSQL("ALTER TABLE messages ADD COLUMN linkSearchUrl TEXT")
                database.execSQL("ALTER TABLE messages ADD COLUMN linkTitle TEXT")
                database.execSQL("ALTER TABLE messages ADD COLUMN linkImageUrl TEXT")
                database.execSQL("ALTER TABLE messages ADD COLUMN linkUrl TEXT")

            }
        }

    }
}
