/*
 * Declares the notification store and two remote lookups. Writes (delete, insert, mark read)
 * return Completable, and stored notices are read as an Observable stream. searchLastNoti returns
 * a Maybe, so it can complete with no value, while the push-consent and banner requests each
 * return a Single.
 */
package kr.co.talrera.brandapp.domain.repository.service

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.models.dto.NotiCenterDto
import kr.co.talrera.brandapp.models.local.NotiCenterEntity
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse

interface NotiCenterRepository {
    fun deleteAll(): Completable
    fun deleteBefore(date: Date): Completable
    fun delete(id: Long): Completable
    fun insertNoti(noti: NotiCenterEntity): Completable
    fun updateRead(id: Long): Completable
    fun updateReadAll(notiIds: List<Long>): Completable
    fun searchNotiAll(): Observable<List<NotiCenterEntity>>
    /**
     * The unread count comes both as a coroutine Flow and as a one-shot RxJava Single, so callers
     * can use either style.
     */
    fun queryUnreadCount(): Flow<Int>
    fun queryUnreadCountSingle(): Single<Int>
    fun searchLastNoti(): Maybe<NotiCenterDto>
    fun getPushAgreeResponse(
        deviceToken: String,
        consumerKind: String
    ): Single<GetPushAgreeResponse>

    fun getBannerResponse(): Single<BannerResponseModel>
}
