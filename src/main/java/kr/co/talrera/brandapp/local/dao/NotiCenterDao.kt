/*
 * Room access to the noties notification table, mostly through RxJava types plus one Flow. The
 * Observable and Flow queries emit again whenever the table changes, while the Single and Maybe
 * queries read once. Writes return Completables that run on subscription.
 */
package kr.co.talrera.brandapp.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.models.local.NotiCenterEntity
import java.util.Date

@Dao
interface NotiCenterDao {

    @Insert
    fun insertNoti(noti: NotiCenterEntity): Completable

    @Query("SELECT * FROM noties ORDER BY dateTime DESC")
    fun searchNotiAll(): Observable<List<NotiCenterEntity>>

    @Query("SELECT count(noties.id) FROM noties WHERE read = 0")
    fun queryUnreadCount(): Flow<Int>

    @Query("SELECT count(noties.id) FROM noties WHERE read = 0")
    fun queryUnreadCountSingle(): Single<Int>

    /**
     * Completes empty when no notification is stored.
     */
    @Query("SELECT * FROM noties ORDER BY dateTime DESC LIMIT 1")
    fun searchLastNoti(): Maybe<NotiCenterEntity>

    @Query("UPDATE noties SET read = 1 WHERE id in (:notiIds)")
    fun updateReadAll(notiIds: List<Long>): Completable

    @Query("UPDATE noties SET read = 1 WHERE id = :id")
    fun updateRead(id: Long): Completable

    @Query("DELETE FROM noties")
    fun deleteAll(): Completable

    @Query("DELETE FROM noties WHERE id = :id")
    fun delete(id: Long): Completable

    /**
     * The strict comparison keeps rows dated exactly at the given Date, which is stored through
     * DateConverter.
     */
    @Query("DELETE FROM noties WHERE dateTime < :date")
    fun deleteBefore(date: Date): Completable
}
