/*
 * Puts the notification centre's local store and two remote calls behind NotiCenterRepository.
 * Local reads and writes go to NotiCenterDao, and most Rx ones are moved to the io scheduler and
 * delivered on the Android main thread. searchNotiAll, both unread-count queries and deleteBefore
 * are returned as the DAO builds them, so their threading is whatever the DAO and the subscriber
 * set. The remote calls go to NotiCenterApis and fail with CdIsNot99Exception when the response cd
 * is not "99".
 */
package kr.co.talrera.brandapp.network.repository.service

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.local.dao.NotiCenterDao
import kr.co.talrera.brandapp.models.dto.NotiCenterDto
import kr.co.talrera.brandapp.models.local.NotiCenterEntity
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.remote.api.service.NotiCenterApis

class NotiCenterRepositoryImpl @Inject constructor(
    private val dao: NotiCenterDao,
    private val apis: NotiCenterApis
) : NotiCenterRepository {

    override fun searchNotiAll(): Observable<List<NotiCenterEntity>> =
        dao.searchNotiAll()

    /**
     * flatMap comes after observeOn, so the entity-to-DTO mapping runs on the main thread. When
     * the DAO finds no row, the Maybe completes without a value.
     */
    override fun searchLastNoti(): Maybe<NotiCenterDto> =
        dao.searchLastNoti()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(NotiCenterEntityToDtoMapper)

    override fun queryUnreadCount(): Flow<Int> = dao.queryUnreadCount()

    override fun queryUnreadCountSingle(): Single<Int> = dao.queryUnreadCountSingle()

    override fun insertNoti(noti: NotiCenterEntity): Completable =
        dao.insertNoti(noti)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun updateRead(id: Long): Completable =
        dao.updateRead(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun updateReadAll(notiIds: List<Long>): Completable =
        dao.updateReadAll(notiIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun delete(id: Long): Completable =
        dao.delete(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    override fun deleteAll(): Completable =
        dao.deleteAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Unlike delete and deleteAll, this Completable gets no subscribeOn or observeOn here, so the
     * caller must choose its threads.
     */
    override fun deleteBefore(date: Date): Completable = dao.deleteBefore(date)

    /**
     * No schedulers are applied, so the request and GetPushAgreeResponseChecker run on whatever
     * thread the API Single uses or the caller chooses.
     */
    override fun getPushAgreeResponse(
        deviceToken: String,
        consumerKind: String
    ): Single<GetPushAgreeResponse> =
        apis.getPushAgreeResponse(
            deviceToken,
            consumerKind
        )
            .doOnSuccess(GetPushAgreeResponseChecker)

    override fun getBannerResponse(): Single<BannerResponseModel> {
        return apis.getBannerResponse()
            .doOnSuccess(BannerResponseChecker)
    }
}
