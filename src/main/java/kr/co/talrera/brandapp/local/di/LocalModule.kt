/*
 * Hilt module installed in the singleton component that supplies the app's three Room databases,
 * their DAOs and the objects built on them. Each database provider feeds its DAO provider, and the
 * DAOs in turn feed ActionLog and MessageLocalDataSourceImpl, so Hilt resolves the chain from
 * database to DAO to consumer on first injection. Every provider is @Singleton, so each database
 * is created once per application component.
 */
package kr.co.talrera.brandapp.local.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.local.dao.ActionLogDao
import kr.co.talrera.brandapp.local.dao.MessageDao
import kr.co.talrera.brandapp.local.dao.NotiCenterDao
import kr.co.talrera.brandapp.local.db.ActionLogDatabase
import kr.co.talrera.brandapp.local.db.MessageDatabase
import kr.co.talrera.brandapp.local.db.NotiCenterDatabase
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSource
import kr.co.talrera.brandapp.local.source.messenger.MessageLocalDataSourceImpl
import kr.co.talrera.brandapp.local.util.ActionLog

/**
 * 로컬 데이터 생성 모듈
 *
 * 알림, 메신저, 액션 로그 등 앱 내부에서 저장되는 데이터를 의존성 주입해 설정 및 관리한다.
 */
@InstallIn(SingletonComponent::class)
@Module
class LocalModule {
    /**
     * 액션 로그 의존성 주입
     */
    @Singleton
    @Provides
    fun provideActionLogger(actinoLogDao: ActionLogDao): ActionLogger {
        // ActionLog receives the DAO directly and is exposed as the ActionLogger type.
        return ActionLog(actinoLogDao)
    }

    /**
     * 알림센터 로컬 데이터 의존성 주입
     * [NotiCenterDatabase]
     */
    @Singleton
    @Provides
    fun provideNotiCenterDatabase(@ApplicationContext context: Context): NotiCenterDatabase {
        // Delegates to the database's own getInstance, so this binding and any direct getInstance
        // caller share one object.
        return NotiCenterDatabase.getInstance(context)
    }


    /**
     * 알림센터 DataBase Dao 의존성 주입
     * [NotiCenterDao]
     */
    @Singleton
    @Provides
    fun provideNotiCenterDao(db: NotiCenterDatabase): NotiCenterDao {
        return db.notiCenterDao()
    }

    /**
     * 액션로그 로컬 데이터 의존성 주입
     * [ActionLogDatabase]
     */
    @Singleton
    @Provides
    fun provideActionLogDatabase(@ApplicationContext context: Context): ActionLogDatabase {
        // allowMainThreadQueries lets the non-suspending ActionLogDao calls run on the main thread
        // without Room's thread check throwing.
        return Room.databaseBuilder(context, ActionLogDatabase::class.java, "ActionLog.db")
            .allowMainThreadQueries()
            .build()
    }

    /**
     * 액션로그 DataBase Dao 의존성 주입
     * [ActionLogDao]
     */
    @Singleton
    @Provides
    fun provideActionLogDao(actionLogDatabase: ActionLogDatabase): ActionLogDao {
        return actionLogDatabase.actionLogDao()
    }

    /**
     * 메신저 로컬 데이터베이스 의존성 주입
     * [MessageDatabase]
     */
    @Singleton
    @Provides
    fun provideMessageDatabase(@ApplicationContext context: Context): MessageDatabase {

        // Adds four nullable link columns to messages; the statements give no default, so rows
        // that existed before the upgrade hold null in each.
        val migration1to2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                DevLog.i("MIGRATION_1_2")
                val SQL_1 = "ALTER TABLE messages ADD COLUMN linkSearchUrl TEXT"
                db.execSQL(SQL_1)
                val SQL_2 = "ALTER TABLE messages ADD COLUMN linkTitle TEXT"
                db.execSQL(SQL_2)
                val SQL_3 = "ALTER TABLE messages ADD COLUMN linkImageUrl TEXT"
                db.execSQL(SQL_3)
                val SQL_4 = "ALTER TABLE messages ADD COLUMN linkUrl TEXT"
                db.execSQL(SQL_4)
            }
        }

        // Unlike the action-log database, main-thread queries stay disallowed here; the MessageDao
        // calls are suspend functions or a Completable.
        return Room.databaseBuilder(context, MessageDatabase::class.java, "messenger.db")
            .addMigrations(migration1to2)
            .build()
    }

    /**
     * 메신저 데이터베이스 Dao 객체 의존성 주입
     * [MessageDao]
     */
    @Singleton
    @Provides
    fun provideMessageDao(messageDatabase: MessageDatabase): MessageDao {
        return messageDatabase.messageDao()
    }

    /**
     * 메신저 로컬 데이터 통신 클래스 의존성 주입
     * [MessageLocalDataSourceImpl]
     */
    @Singleton
    @Provides
    fun provideMessageLocalDataSource(dao: MessageDao): MessageLocalDataSource {
        return MessageLocalDataSourceImpl(dao)
    }
}
