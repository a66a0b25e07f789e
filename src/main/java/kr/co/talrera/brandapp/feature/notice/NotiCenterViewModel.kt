/*
 * Keeps the notification center's state in Rx subjects that the screen subscribes to.
 * initViewModel prunes stored notifications and loads today's and earlier lists, which are joined
 * with the selected category so both filtered streams re-emit when either side changes.
 * loadNotiCenterData fetches push consent and the top banner and, on failure, publishes an error
 * dialog whose retry reloads. Writes run on the io scheduler and are only logged on failure, and
 * every subscription lives in compositeDisposable until onDestroy clears it.
 */
package kr.co.talrera.brandapp.feature.notice

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Calendar
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.repository.service.NotiCenterRepository
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.DeleteUseCase
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterDataUseCase
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.GetNotiCenterListUseCase
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadAllUseCase
import kr.co.talrera.brandapp.domain.usecase.service.noticenter.UpdateReadUseCase
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.util.DevLog
import kr.co.talrera.brandapp.models.remote.NotiCenterCategory
import kr.co.talrera.brandapp.models.remote.NotiCenterListItemModel
import kr.co.talrera.brandapp.models.remote.response.BannerResponseModel
import kr.co.talrera.brandapp.models.remote.response.GetPushAgreeResponse
import kr.co.talrera.brandapp.models.ui.ErrorDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState

/**
 * 알림함 ViewModel
 */
@HiltViewModel
class NotiCenterViewModel @Inject constructor(
    private val notiCenterRepository: NotiCenterRepository,
    private val getNotiCenterListUseCase: GetNotiCenterListUseCase,
    private val getNotiCenterDataUseCase: GetNotiCenterDataUseCase,
    private val updateReadUseCase: UpdateReadUseCase,
    private val updateReadAllUseCase: UpdateReadAllUseCase,
    private val deleteUseCase: DeleteUseCase,
) : BaseViewModel() {

    val filterSelectedState = BehaviorSubject.createDefault(NotiCenterCategory.All)

    // 오늘 / 이전 알림 목록 (필터 적용 전)
    private val notiListState = BehaviorSubject.create<Pair<List<NotiCenterListItemModel>, List<NotiCenterListItemModel>>>()
    /**
     * combineLatest waits for both sources; notiListState has no default, so nothing is emitted
     * until initViewModel delivers lists. E.g. lists of 3 and 5 items with a filter matching 1 and
     * 2 of them emit (1, 2), and switching back to All re-emits (3, 5) without reloading.
     */
    private val filteredList = Observable.combineLatest(notiListState, filterSelectedState) { lists, filter ->
        lists.first.filterBy(filter) to lists.second.filterBy(filter)
    }
    val notiListToday: Observable<List<NotiCenterListItemModel>> = filteredList.map { it.first }
    val notiListNotToday: Observable<List<NotiCenterListItemModel>> = filteredList.map { it.second }

    val pushAgreeResponseState = BehaviorSubject.create<GetPushAgreeResponse.Data>()
    val bannerState = BehaviorSubject.create<BannerResponseModel.Data.NotifTopBanner>()
    val errorDialogState = BehaviorSubject.createDefault<ErrorDialogState>(ErrorDialogState.None)

    /**
     * All returns the same list; any other category keeps the matching items in order, possibly
     * none.
     */
    private fun List<NotiCenterListItemModel>.filterBy(filter: NotiCenterCategory) =
        if (filter == NotiCenterCategory.All) this else filter { it.category == filter }

    fun initViewModel() {
        // 최근 30일 이내 알림만 남긴다
        val before = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }.time
        // onErrorComplete lets a failed cleanup still load the list, while a failed load is only
        // logged and leaves notiListState unchanged. The cutoff is 30 calendar days back, e.g.
        // March 31 gives March 1.
        compositeDisposable += notiCenterRepository.deleteBefore(before)
            .onErrorComplete()
            .andThen(getNotiCenterListUseCase())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notiListState.onNext(it) }, { DevLog.printStackTrace(it) })
    }

    fun loadNotiCenterData() {
        compositeDisposable += getNotiCenterDataUseCase()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeDefault({ (pushAgree, banner) ->
                banner.data?.notifTopBanner?.let { bannerState.onNext(it) }
                // The banner is published only when its top-banner part is non-null, leaving
                // bannerState as it was otherwise, but push consent is always published.
                pushAgreeResponseState.onNext(pushAgree.data)
            }, {
                DevLog.printStackTrace(it)
                // Retry resets the dialog to None before loading again, so a repeated failure
                // publishes a fresh Error; close only resets it.
                errorDialogState.onNext(
                    ErrorDialogState.Error(
                        ErrorDialogModel(
                            message = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                            onRetry = {
                                errorDialogState.onNext(ErrorDialogState.None)
                                loadNotiCenterData()
                            },
                            onClose = { errorDialogState.onNext(ErrorDialogState.None) }
                        )
                    )
                )
            })
    }

    fun onDestroy() {
        // clear, unlike dispose, leaves the container usable, so calls made after onDestroy still
        // subscribe.
        compositeDisposable.clear()
    }

    fun setFilter(category: NotiCenterCategory) {
        // The new category makes combineLatest re-filter the last loaded lists; the repository is
        // not queried.
        filterSelectedState.onNext(category)
    }

    fun updateRead(id: Long) = run(updateReadUseCase(id))

    fun updateReadAll(items: List<NotiCenterListItemModel>) = run(updateReadAllUseCase(items.map { it.id }))

    fun delete(id: Long) = run(deleteUseCase(id))

    /**
     * No observeOn is needed because the success callback is empty; adding to compositeDisposable
     * lets onDestroy cancel a write still running.
     */
    private fun run(completable: Completable) {
        compositeDisposable += completable
            .subscribeOn(Schedulers.io())
            .subscribe({}, { DevLog.printStackTrace(it) })
    }
}
