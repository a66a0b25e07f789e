/*
 * Base ViewModel that owns a CompositeDisposable and a progress-visibility stream delivered on the
 * main thread. Its subscribeDefault extensions for Single and Completable can wrap a source so
 * progress is shown on subscribe and hidden on success or error. Errors go through
 * BaseErrorConsumer, which turns an auth-renewal failure into a global session-expired message
 * instead of passing it on.
 */
package kr.co.talrera.brandapp.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import kr.co.talrera.brandapp.network.exception.DefaultNetworkException
import kr.co.talrera.brandapp.rx.RxGlobalErrorSubject

open class BaseViewModel(private val globalErrorSubject: RxGlobalErrorSubject = RxGlobalErrorSubject) : ViewModel() {
    /**
     * A PublishSubject keeps no last value, so an observer that subscribes late misses earlier
     * visibility changes.
     */
    protected val _progressDialogVisibilityState = PublishSubject.create<Boolean>()
    val progressDialogVisibilityState: Observable<Boolean> =
        _progressDialogVisibilityState.observeOn(AndroidSchedulers.mainThread())

    protected val compositeDisposable = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    protected val networkErrorMsg =
        "오류가 발생했습니다.\\n새로고침 해주세요."

    override fun onCleared() {
        // clear() disposes the current subscriptions but leaves the composite usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun <T : Any> Single<T>.subscribeDefault(
        consumer: Consumer<T>, errorConsumer: (t: Throwable) -> Unit, showProgress: Boolean = true
    ): Disposable =
        run {
            // doOnEvent fires on both success and error, so one true is matched by one false
            // whichever way the Single ends.
            val completable = if (showProgress) {
                this.doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
                    .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
            } else {
                this
            }
            // The returned Disposable is not tracked automatically; callers pass it to
            // addDisposable so that onCleared releases it.
            completable.subscribe(consumer, BaseErrorConsumer(errorConsumer))
        }

    fun Completable.subscribeDefault(
        consumer: Action, errorConsumer: (t: Throwable) -> Unit, showProgress: Boolean = true
    ): Disposable =
        run {
            val completable: Completable = if (showProgress) {
                // For a Completable, doOnEvent receives the error, or null on completion, and
                // hides progress in both cases.
                this.doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
                    .doOnEvent { _progressDialogVisibilityState.onNext(false) }
            } else {
                this
            }
            completable.subscribe(consumer, BaseErrorConsumer(errorConsumer))
        }

    /**
     * Declared inner so it can reach the enclosing view model's globalErrorSubject.
     */
    inner class BaseErrorConsumer(private val consumer: (t: Throwable) -> Unit) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // An auth-renewal failure never reaches the caller's consumer. The session-expired
            // text is posted globally instead, while every other Throwable goes to the consumer.
            if (t is DefaultNetworkException.AuthRenewalFailedException) {
                globalErrorSubject.post("세션이 만료되었습니다.\n다시 로그인 해 주세요.")
            } else {
                consumer(t)
            }
        }
    }
}
