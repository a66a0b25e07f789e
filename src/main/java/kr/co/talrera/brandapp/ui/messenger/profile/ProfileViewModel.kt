/*
 * Loads the user's messenger profile from MyPageRepository, saves edits to it, and exposes the
 * results on Rx subjects that the screen observes. A load publishes the whole profile on one
 * BehaviorSubject, and its parsed chat hours and intro text on others. A save patches the cached
 * profile and emits true on setProfileResponse. Failures that pass isNot404Error go to the private
 * errorState stream, and initViewModel turns them into retry dialogs on errorDialogState.
 * initViewModel should run before any load or save, because errorState is a PublishSubject and
 * drops events that arrive while nothing is subscribed.
 */
package kr.co.talrera.brandapp.ui.messenger.profile

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kr.co.talrera.brandapp.base.BaseViewModel
import kr.co.talrera.brandapp.models.response.messenger.ProfileResponse.ProfileResponseModel
import kr.co.talrera.brandapp.network.repository.MyPageRepository
import kr.co.talrera.brandapp.ui.compose.ErrorDialogModel
import kr.co.talrera.brandapp.ui.compose.ErrorDialogState
import kr.co.talrera.brandapp.util.isNot404Error

@HiltViewModel
class ProfileViewModel @Inject internal constructor(
    private val repository: MyPageRepository
) : BaseViewModel() {
    /**
     * BehaviorSubjects keep their last value, so a late subscriber still gets the current profile,
     * hours and intro; a successful save copies profileState's current value as its base.
     */
    val profileState: BehaviorSubject<ProfileResponseModel> = BehaviorSubject.create()
    val startTimeState: BehaviorSubject<Int> = BehaviorSubject.create()
    val endTimeState: BehaviorSubject<Int> = BehaviorSubject.create()
    val introduceState: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Emits only true, once for each successful save, and replays nothing to later subscribers.
     */
    val setProfileResponse: PublishSubject<Boolean> = PublishSubject.create()
    private val errorState: PublishSubject<ErrorState> = PublishSubject.create()
    val errorDialogState: PublishSubject<ErrorDialogState> = PublishSubject.create()

    /**
     * Each case carries what its retry needs; SetProifleInfoError keeps the submitted hours and
     * text so the dialog can send them again unchanged.
     */
    sealed class ErrorState {
        class GetMyProfileInfoError(
            val message: String
        ): ErrorState()
        class SetProifleInfoError(
            val message: String,
            val startTime: Int,
            val endTime: Int,
            val content: String
        ): ErrorState()
    }

    /**
     * Fallbacks in a worked case: null data becomes an empty ProfileResponseModel, a
     * chttPsblStrTime of "10" gives 10 while "ten" or null gives 9, and a null intdCnnt gives an
     * empty string.
     */
    fun getMyProfileInfo() {
        addDisposable(
            subscribeDefault(
                repository.getMyProfileInfo(),
                onSuccess = {
                    val profile = it.data ?: ProfileResponseModel()
                    profileState.onNext(profile)
                    // Chat-available hours fall back to 9 to 18 when missing or not a number
                    startTimeState.onNext(profile.chttPsblStrTime?.toIntOrNull() ?: 9)
                    endTimeState.onNext(profile.chttPsblEndTime?.toIntOrNull() ?: 18)
                    introduceState.onNext(profile.intdCnnt ?: "")
                },
                onFailure = {
                    if(it.isNot404Error()) {
                        errorState.onNext(
                            ErrorState.GetMyProfileInfoError(
                                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
                            )
                        )
                    }
                })
        )
    }

    fun initViewModel() {
        // Each call adds another subscription, so calling it twice would emit every dialog state
        // twice.
        compositeDisposable += errorState.subscribe {
            when (it) {
                is ErrorState.GetMyProfileInfoError -> {
                    // Both buttons end by emitting None to close the dialog; the positive one
                    // first starts a fresh load.
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = it.message,
                                positiveCallback = {
                                    getMyProfileInfo()
                                    errorDialogState.onNext(ErrorDialogState.None)
                                },
                                negativeCallback = {
                                    errorDialogState.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }

                is ErrorState.SetProifleInfoError -> {
                    // The positive button sends the exact values from the failed save again, then
                    // closes the dialog.
                    errorDialogState.onNext(
                        ErrorDialogState.Error(
                            ErrorDialogModel(
                                message = it.message,
                                positiveCallback = {
                                    setProfileInfo(
                                        it.startTime,
                                        it.endTime,
                                        it.content
                                    )
                                    errorDialogState.onNext(ErrorDialogState.None)
                                },
                                negativeCallback = {
                                    errorDialogState.onNext(ErrorDialogState.None)
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    fun onDestroy() {
        // A disposed CompositeDisposable disposes anything added later right away, so the results
        // of saves started after this are not delivered.
        compositeDisposable.dispose()
    }

    /**
     * Does not check the hours itself; SaveProfileClickAction rejects a start hour that is not
     * below the end hour before it calls here.
     */
    fun setProfileInfo(startTime: Int, endTime: Int, content: String) {
        compositeDisposable += subscribeDefault(
            repository.setProfileInfo(
                startTime,
                endTime,
                content
            ),
            onSuccess = {
                profileState.value?.let {
                    // Hours are stored back as strings: saving 10 and 18 stores "10" and "18",
                    // which getMyProfileInfo parses back to the same numbers. If no profile was
                    // ever loaded, this patch is skipped but true is still emitted.
                    val profile = it.copy(
                        chttPsblStrTime = "$startTime",
                        chttPsblEndTime = "$endTime",
                        intdCnnt = content
                    )
                    profileState.onNext(profile)
                }
                setProfileResponse.onNext(true)
            },
            onFailure = {
                if(it.isNot404Error()) {
                    errorState.onNext(
                        ErrorState.SetProifleInfoError(
                            it.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
                            startTime,
                            endTime,
                            content
                        )
                    )
                }
            })
    }
}
