/*
 * Runs the request that registers a test device token off the main thread and reports its outcome
 * through two hot subjects, one for the response model and one for a typed error. Views must
 * subscribe before calling addTestDeviceToken, because a PublishSubject replays nothing to late
 * subscribers.
 */
package kr.co.talrera.brandapp.ui.devset

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

import kr.co.talrera.brandapp.domain.usecase.service.addtest.AddTestDeviceTokenUseCase
import kr.co.talrera.brandapp.libraries.framework.ui.BaseViewModel
import kr.co.talrera.brandapp.models.remote.response.AddTestTokenResponseModel

@HiltViewModel
class DevViewModel @Inject constructor(
    private val addTestDeviceTokenUseCase: AddTestDeviceTokenUseCase
) : BaseViewModel() {

    val addTestTokenResponseModel: PublishSubject<AddTestTokenResponseModel> = PublishSubject.create()
    val errorState: PublishSubject<ErrorState> = PublishSubject.create()

    fun addTestDeviceToken(requestBody: String) {
        // Work runs on the io scheduler and results arrive on the main thread. A null error
        // message becomes an empty string.
        val disposable = addTestDeviceTokenUseCase(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { addTestTokenResponseModel.onNext(it) },
                { errorState.onNext(ErrorState.AddTestDeviceTokenFailed(it.message ?: "")) }
            )
        addDisposable(disposable)
    }

    sealed class ErrorState {
        class AddTestDeviceTokenFailed(val message: String) : ErrorState()
    }
}
