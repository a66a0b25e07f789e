/*
 * Wraps the notification-center DAO and its remote APIs behind one injected object. Delete,
 * insert, last-notification and mark-read calls subscribe on the IO scheduler and deliver on the
 * Android main thread. The plain queries and deleteBefore return the DAO's streams untouched, so
 * their threading is left to the caller.
 */
package kr.co.talrera.brandapp.network.repository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject
import kr.co.talrera.brandapp.local.dao.NotiCenterDao
import kr.co.talrera.brandapp.models.NotiCenterModel
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel
import kr.co.talrera.brandapp.network.api.NotiCenterApis

class NotiCenterRepository @Inject constructor(
    private val dao: NotiCenterDao,
    private val apis: NotiCenterApis
) {
    fun searchNotiAll() = dao.searchNotiAll()

    fun deleteAll() = dao
        .deleteAll()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun delete(id: Long) = dao
        .delete(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun queryUnreadCount() = dao.queryUnreadCount()

    fun queryUnreadCountSingle() = dao.queryUnreadCountSingle()

    fun searchLastNoti() = dao
        .searchLastNoti()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun insertNoti(noti: NotiCenterModel) = dao
        .insertNoti(noti)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun deleteBefore(date: Date) = dao.deleteBefore(date)

    fun updateRead(id: Long) = dao
        .updateRead(id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun updateReadAll(notiIds: List<Long>) = dao
        .updateReadAll(notiIds)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * doOnSuccess runs the checker on each response. A cd other than "99" throws
     * CdIsNot99Exception carrying msg, which Rx turns into onError, so subscribers see a failure
     * instead of a success.
     */
    fun getBannerResponse(): Single<BannerResponseModel> = apis.getBannerResponse().doOnSuccess(BannerCdChecker())

    /**
     * Applies the same "99" check to the push-agreement response.
     */
    fun getPushAgreeResponse(deviceToken: String, consumerKind:String) = apis.getPushAgreeResponse(deviceToken,consumerKind).doOnSuccess(PushAgreeCdChecker())


}
