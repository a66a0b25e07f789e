/*
 * Base ViewModel that collects Rx subscriptions in one CompositeDisposable, which is cleared in
 * onCleared, and drives a progress dialog through a Boolean PublishSubject. The subscribeDefault
 * extensions on Single and Completable push true on subscribe and false when the source succeeds
 * or fails. They pass errors through BaseErrorConsumer to a plain lambda. Views observe
 * progressDialogVisibilityState, which delivers on the main thread.
 */
package kr.co.talrera.brandapp.libraries.framework.ui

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
import kr.co.talrera.brandapp.libraries.framework.util.isNot404Error

open class BaseViewModel : ViewModel() {

    /**
     * A PublishSubject stores no value, so an observer that subscribes after a setLoading call
     * never sees that call.
     */
    val _progressDialogVisibilityState = PublishSubject.create<Boolean>()
    val progressDialogVisibilityState: Observable<Boolean> =
        _progressDialogVisibilityState.observeOn(AndroidSchedulers.mainThread())

    protected val compositeDisposable = CompositeDisposable()
    open fun getNetworkErrorMsg(): String = "오류가 발생했습니다.\\n새로고침 해주세요."

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // clear disposes every added subscription but leaves the container usable, unlike dispose.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun setLoading(show: Boolean) {
        _progressDialogVisibilityState.onNext(show)
    }

    /**
     * Declared inner, so each instance holds a reference to its enclosing ViewModel.
     */
    inner class BaseErrorConsumer(private val errorConsumer: (Throwable) -> Unit) :
        Consumer<Throwable> {
        override fun accept(t: Throwable) {
            errorConsumer(t)
        }
    }

    /**
     * Plain-method form of the Single extension below; showProgress keeps its default, so this
     * always shows progress.
     */
    fun <T : Any> subscribeDefault(single: Single<T>, success: Consumer<T>, error: (Throwable) -> Unit): Disposable =
        single.subscribeDefault(success, error)

    fun isNot404Error(t: Throwable): Boolean = t.isNot404Error()

    fun <T : Any> Single<T>.subscribeDefault(
        consumer: Consumer<T>,
        errorConsumer: (Throwable) -> Unit,
        showProgress: Boolean = true
    ): Disposable {
        // doOnEvent runs once on success or on error, so the dialog is hidden after either
        // outcome.
        return if (showProgress)
            this.doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
                .doOnEvent { _, _ -> _progressDialogVisibilityState.onNext(false) }
                .subscribe(consumer, BaseErrorConsumer(errorConsumer))
        else this.subscribe(consumer, BaseErrorConsumer(errorConsumer))
    }

    fun Completable.subscribeDefault(
        consumer: Action,
        errorConsumer: (Throwable) -> Unit,
        showProgress: Boolean = true
    ): Disposable {
        // Completable form of the same logic; here doOnEvent receives only the error, which is
        // null on completion.
        return if (showProgress)
            this.doOnSubscribe { _progressDialogVisibilityState.onNext(true) }
                .doOnEvent { _progressDialogVisibilityState.onNext(false) }
                .subscribe(consumer, BaseErrorConsumer(errorConsumer))
        else this.subscribe(consumer, BaseErrorConsumer(errorConsumer))
    }
}
