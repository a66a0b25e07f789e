/*
 * Room database for the noties table that stores Date and category fields through the registered
 * converters. getInstance creates one process-wide instance from the application context under a
 * lock and attaches the version 1-to-2 migration. That migration rebuilds the table in place.
 */
package kr.co.talrera.brandapp.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import kr.co.talrera.brandapp.local.converter.DateConverter
import kr.co.talrera.brandapp.local.converter.NotiCenterCategoryConverter
import kr.co.talrera.brandapp.local.dao.NotiCenterDao
import kr.co.talrera.brandapp.models.local.NotiCenterEntity

@Database(
    entities = [NotiCenterEntity::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(DateConverter::class, NotiCenterCategoryConverter::class)
abstract class NotiCenterDatabase : RoomDatabase() {
    abstract fun notiCenterDao(): NotiCenterDao

    companion object {

        @Volatile
        private var instance: NotiCenterDatabase? = null

        /**
         * Rebuilds noties by renaming it, creating the new definition, copying every column across
         * by name and dropping the old copy, so existing ids and read flags survive.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.beginTransaction()

                // 1)테이블 이름 변경
                database.execSQL("ALTER TABLE noties RENAME TO noties_temp")

                // 2)이름을 변경한 바뀌 테이블에서 데이터를 가져 오기 위해 새로운 테이블 생성
                database.execSQL(
                    """CREATE TABLE noties (
    id integer NOT NULL PRIMARY KEY AUTOINCREMENT,
    read integer NOT NULL DEFAULT 0,
    memIdx integer NOT NULL DEFAULT 0,
    dateTime integer NOT NULL DEFAULT 0,
    isBrazePush integer NOT NULL DEFAULT 0,
    data text NOT NULL DEFAULT ""
); """
                )

                // 3)temp 테이블의 데이터를 대상 테이블로 이동
                database.execSQL("INSERT INTO noties (id, read, memIdx, dateTime, isBrazePush, data) SELECT id, read, memIdx, dateTime, isBrazePush, data FROM noties_temp")

                // 4)테이블 삭제
                database.execSQL("DROP TABLE noties_temp")

                // Marks the work successful before endTransaction, so the rename, copy and drop
                // commit together.
                database.setTransactionSuccessful()
                database.endTransaction()
            }
        }

        /**
         * Double-checked: the second null test inside the lock stops two racing callers from each
         * building a database.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }

        private fun buildDatabase(context: Context) = Room.databaseBuilder(
            context.applicationContext,
            NotiCenterDatabase::class.java, "noticenter.db"
        )
            .addMigrations(MIGRATION_1_2)
            .build()
    }
}
