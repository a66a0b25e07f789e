/*
 * Loads the cafe tab's profile, banner list, cafe list and program list from CafeRepository and
 * pushes each result into its own Rx subject for the screen to observe. Every fetch failure is
 * logged and routed through one private error subject, which initViewModel turns into an
 * ErrorDialogState carrying retry and dismiss actions for that specific fetch. Those action
 * objects call back into this model, so a retry reruns the same fetch method. All subscriptions
 * are kept in compositeDisposable, which onDestroy disposes, and a first-created flag is kept in
 * SavedStateHandle.
 */
package kr.co.talrera.brandapp.ui.cafe

import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kr.co.talrera.brandapp.models.response.cafe.CafeMainBannerListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainCafeListResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProfileResponseModel
import kr.co.talrera.brandapp.models.response.cafe.CafeMainProgramListResponseModel
import kr.co.talrera.brandapp.network.repository.CafeRepository
import kr.co.talrera.brandapp.network.repository.NotiCenterRepository
import kr.co.talrera.brandapp.ui.BaseViewModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * Cafe 탭 UI 데이터 관리 ViewModel
 */
@HiltViewModel
class CafeViewModel @Inject constructor(
    val repository: CafeRepository,
    val notiCenterRepository: NotiCenterRepository,
    private val savedState: SavedStateHandle
): BaseViewModel() {

    private var firstCreated = false

    /**
     * One case per fetch, each carrying the failure, so initViewModel can pick the matching retry
     * and dismiss actions.
     */
    sealed class ErrorState {
        class GetCafeMainProfileError(val t: Throwable) : ErrorState()
        class GetCafeMainProgramList(val t: Throwable) : ErrorState()
        class GetCafeMainBannerList(val t: Throwable) : ErrorState()
        class GetCafeMainCafeList(val t: Throwable) : ErrorState()
    }

    /**
     * BehaviorSubject replays the latest profile to a subscriber that attaches after the fetch
     * finished; cafeListState below behaves the same way.
     */
    val profileState = BehaviorSubject.create<CafeMainProfileResponseModel>()
    /**
     * PublishSubject emits only to current subscribers, so a banner list delivered before the
     * screen subscribes is not redelivered; programListState behaves the same.
     */
    val bannerListState = PublishSubject.create<CafeMainBannerListResponseModel>()
    val cafeListState = BehaviorSubject.create<CafeMainCafeListResponseModel>()
    val programListState = PublishSubject.create<CafeMainProgramListResponseModel>()

    /**
     * Fed by the four fetch error handlers; as a PublishSubject, an error emitted before
     * initViewModel subscribes produces no dialog.
     */
    private val errorSubject = PublishSubject.create<ErrorState>()
    /**
     * Carries Error with a dialog model to show, or None after a retry or dismiss action runs.
     */
    val errorDialogState = PublishSubject.create<ErrorDialogState>()

    /**
     * Runs the unread-count query on the io scheduler and delivers counts on the Android main
     * thread.
     */
    val unReadNotiCountState: Observable<Int> = notiCenterRepository
        .queryUnreadCount()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    /**
     * Call once, before the fetches: each call adds another subscription to errorSubject, so every
     * error would then emit one dialog per call.
     */
    fun initViewModel(){
        // All four cases share the same message and differ only in which fetch the retry action
        // reruns and which dismiss action is attached.
        compositeDisposable += errorSubject.subscribe {
            when(it){
                is ErrorState.GetCafeMainBannerList -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                positive = RetryBannerListAction(this),
                                negative = DismissBannerListErrorAction(this)
                            )
                        )
                    )
                }
                is ErrorState.GetCafeMainCafeList -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                positive = RetryCafeListAction(this),
                                negative = DismissCafeListErrorAction(this)
                            )
                        )
                    )
                }
                is ErrorState.GetCafeMainProfileError -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                positive = RetryProfileAction(this),
                                negative = DismissProfileErrorAction(this)
                            )
                        )
                    )
                }
                is ErrorState.GetCafeMainProgramList -> {
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = "오류가 발생하여 페이지를 찾을 수 없습니다.\n새로고침 해 주세요.",
                                positive = RetryProgramListAction(this),
                                negative = DismissProgramListErrorAction(this)
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * 메인배너 목록 리스트
     */
    fun getCafeMainBannerList(){
        // Success emits to bannerListState; failure is logged and forwarded as
        // GetCafeMainBannerList, the pattern the other three fetches repeat with their own subject
        // and error case.
        compositeDisposable += repository.getCafeMainBannerList().subscribeDefault(
            { response ->
                DevLog.i("CafeViewModel getCafeMainBannerList() success")
                bannerListState.onNext(response)
            },
            { t ->
                DevLog.printStackTrace(t)

                errorSubject.onNext(
                    ErrorState.GetCafeMainBannerList(t)
                )
            }
        )
    }

    /**
     * 메인 카페 목록 리스트
     */
    fun getCafeMainCafeList(){
        compositeDisposable += repository.getCafeMainCafeList().subscribeDefault(
            { response ->
                DevLog.i("CafeViewModel getCafeMainCafeList() success")
                cafeListState.onNext(response)
            },
            { t ->
                DevLog.printStackTrace(t)

                errorSubject.onNext(
                    ErrorState.GetCafeMainCafeList(t)
                )
            }
        )
    }

    /**
     * 유저 프로필 정보 가져오기
     */
    fun getCafeMainProfile(){
        // ProfileStateValidator throws when data.state is Else, so such a response skips
        // profileState and reaches the error handler as GetCafeMainProfileError, showing the retry
        // dialog; a response with null data passes the check.
        compositeDisposable += repository.getCafeMainProfile().doOnSuccess(ProfileStateValidator).subscribeDefault(
            { response ->
                DevLog.i("CafeViewModel getCafeMainProfile() success")
                profileState.onNext(response)
            },
            { t ->
                DevLog.printStackTrace(t)

                errorSubject.onNext(
                    ErrorState.GetCafeMainProfileError(t)
                )
            }
        )
    }

    /**
     * 메인프로그램 정보 가져오기
     */
    fun getCafeMainProgramList(){
        compositeDisposable += repository.getCafeMainProgramList().subscribeDefault(
            { response ->
                DevLog.i("CafeViewModel getCafeMainProgramList() success")
                programListState.onNext(response)
            },
            { t ->
                DevLog.printStackTrace(t)

                errorSubject.onNext(
                    ErrorState.GetCafeMainProgramList(t)
                )
            }
        )
    }

    /**
     * Stores the flag in SavedStateHandle so it survives process recreation, and also keeps it in
     * the in-memory field.
     */
    fun setFirstCreated(first: Boolean) {
        savedState["isFirstCreated"] = first
        firstCreated = first
    }

    /**
     * Returns false when the key was never set, for example on a fresh ViewModel with no saved
     * state.
     */
    fun isFirstCreated(): Boolean {
        return savedState["isFirstCreated"] ?: false
    }

    /**
     * ViewModel 내부에서 사용하던 Rx Object 정리
     */
    fun onDestroy(){
        // After dispose, the CompositeDisposable disposes anything added later right away, so
        // fetches started after this call are cancelled.
        compositeDisposable.dispose()
    }
}
