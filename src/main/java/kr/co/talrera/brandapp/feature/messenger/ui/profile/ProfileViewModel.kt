/*
 * Holds the messenger profile screen state in Rx subjects and runs loading and saving through two
 * use cases. getMyProfileInfo fills profileState along with separate subjects for the start hour,
 * end hour and introduction. setProfileInfo saves the values and then patches profileState.
 * Failures go into a private errorState stream, which initViewModel turns into errorDialogState
 * dialogs whose retry repeats the failed call.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import kr.co.talrera.brandapp.domain.usecase.messenger.GetMyProfileInfo
import kr.co.talrera.brandapp.domain.usecase.messenger.SetProfile
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse
import kr.co.talrera.brandapp.models.remote.response.messenger.ProfileResponse.ProfileResponseModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogModel
import kr.co.talrera.brandapp.models.ui.ErrorDialogState
import okhttp3.ResponseBody

@HiltViewModel
class ProfileViewModel @Inject constructor(
  private val getMyProfileInfoUseCase: GetMyProfileInfo,
  private val setProfileUseCase: SetProfile
) : BaseViewModel() {
  // screen State
  val profileState: BehaviorSubject<ProfileResponseModel> = BehaviorSubject.create()
  /**
   * These are BehaviorSubjects, so they replay their latest value and a view that subscribes after
   * loading still receives the current hours and introduction.
   */
  val startTimeState: BehaviorSubject<Int> = BehaviorSubject.create()
  val endTimeState: BehaviorSubject<Int> = BehaviorSubject.create()
  val introduceState: BehaviorSubject<String> = BehaviorSubject.create()
  /**
   * Emits true after a save succeeds; as a PublishSubject it does not replay that value to later
   * subscribers.
   */
  val setProfileResponse: PublishSubject<Boolean> = PublishSubject.create()

  // dialog state
  private val errorState: PublishSubject<ErrorState> = PublishSubject.create()
  /**
   * Only initViewModel's errorState subscription feeds this stream, with either an Error that
   * carries retry and close callbacks or None to hide the dialog.
   */
  val errorDialogState: PublishSubject<ErrorDialogState> = PublishSubject.create()

  sealed class ErrorState() {
    class GetMyProfileInfoError(val message: String) : ErrorState()
    // Keeps the arguments of the failed save so the dialog's retry can resend exactly the same
    // values.
    class SetProifleInfoError(
      val message: String,
      val startTime: Int,
      val endTime: Int,
      val content: String
    ) : ErrorState()
  }

  private fun onProfileResponse(response: ProfileResponse) {
    val profile = response.data ?: ProfileResponseModel()
    profileState.onNext(
      profile
    )
    // A missing or non-numeric hour falls back to the range 9 to 18; for example, a
    // chttPsblStrTime of "9a" gives null from toIntOrNull and so becomes 9.
    startTimeState.onNext(profile.chttPsblStrTime?.toIntOrNull() ?: 9)
    endTimeState.onNext(profile.chttPsblEndTime?.toIntOrNull() ?: 18)
    introduceState.onNext(profile.intdCnnt ?: "")
  }

  private fun onSetProfileResponse(
    startTime: Int,
    endTime: Int,
    content: String,
    data: ResponseBody
  ) {
    // Patches the cached profile with the values that were sent and does not read data; if no
    // profile has loaded yet, nothing is patched but success is still emitted below.
    profileState.value?.let { value ->
      profileState.onNext(
        value.copy(
          chttPsblStrTime = startTime.toString(),
          chttPsblEndTime = endTime.toString(),
          intdCnnt = content
        )
      )
    }
    setProfileResponse.onNext(true)
  }

  fun getMyProfileInfo() {
    addDisposable(
      subscribeDefault(
        getMyProfileInfoUseCase.get(),
        { response ->
          onProfileResponse(response)
        },
        {
          // Errors for which isNot404Error returns false are dropped with no dialog; any other
          // error uses the throwable's message, or a fixed fallback text when the message is null.
          if (isNot404Error(it)) {
            errorState.onNext(
              ErrorState.GetMyProfileInfoError(
                it.message ?: "오류가 발생했습니다.\n새로고침 해주세요."
              )
            )
          }
        }
      )
    )
  }

  fun initViewModel() {
    // errorState is a PublishSubject, so errors emitted before this subscription exists never
    // reach the dialog stream.
    val disposable = errorState
      .subscribe { state ->
        when (state) {
          is ErrorState.GetMyProfileInfoError -> {
            errorDialogState.onNext(
              ErrorDialogState.Error(
                ErrorDialogModel(
                  message = state.message,
                  onRetry = {
                    getMyProfileInfo()
                    errorDialogState.onNext(ErrorDialogState.None)
                  },
                  onClose = {
                    errorDialogState.onNext(ErrorDialogState.None)
                  }
                )
              )
            )
          }

          is ErrorState.SetProifleInfoError -> {
            // Retry resends the stored save arguments first and then clears the dialog.
            errorDialogState.onNext(
              ErrorDialogState.Error(
                ErrorDialogModel(
                  message = state.message,
                  onRetry = {
                    setProfileInfo(
                      startTime = state.startTime,
                      endTime = state.endTime,
                      content = state.content
                    )
                    errorDialogState.onNext(ErrorDialogState.None)
                  },
                  onClose = {
                    errorDialogState.onNext(ErrorDialogState.None)
                  }
                )
              )
            )
          }
        }
      }
    compositeDisposable += disposable
  }

  fun onDestroy() {
    // Disposes the subscriptions that initViewModel and setProfileInfo added to
    // compositeDisposable.
    compositeDisposable.dispose()
  }

  fun setProfileInfo(startTime: Int, endTime: Int, content: String) {
    val params = SetProfile.Params(chttStartTime = startTime, chttEndTime = endTime, content = content)
    compositeDisposable += subscribeDefault(
      setProfileUseCase.get(params),
      { data ->
        onSetProfileResponse(startTime, endTime, content, data)
      },
      { r ->
        if (isNot404Error(r)) {
          errorState.onNext(
            ErrorState.SetProifleInfoError(
              r.message ?: "오류가 발생했습니다.\n새로고침 해주세요.",
              startTime,
              endTime,
              content
            )
          )
        }
      }
    )
  }
}
