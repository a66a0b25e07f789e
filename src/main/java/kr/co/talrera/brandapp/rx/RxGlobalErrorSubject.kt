/*
 * Global error-message channel: post feeds a PublishSubject from any thread, and observe delivers
 * to current subscribers on the main thread.
 */
package kr.co.talrera.brandapp.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object RxGlobalErrorSubject {
    private val errorSubject = PublishSubject.create<String>()

    fun observe(): Observable<String> = errorSubject.observeOn(AndroidSchedulers.mainThread())

    fun post(message: String) {
        errorSubject.onNext(message)
    }
}
