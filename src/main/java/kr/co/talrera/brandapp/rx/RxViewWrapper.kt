/*
 * Builds click streams that keep only the first click in each throttle window, timed on the main
 * thread. Each accepted click is logged with the view's resource entry name, or its numeric id
 * when the lookup fails.
 */
package kr.co.talrera.brandapp.rx

import android.view.View
import com.jakewharton.rxbinding4.view.RxView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

class RxViewWrapper {
    companion object {
        @JvmStatic
        fun clicks(view: View): Observable<Unit> {
            return RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { DevLog.i("${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())} click") }
        }
    }
}

/**
 * Works like clicks but takes the window in milliseconds from the caller. With the default 1000,
 * taps at 0, 400 and 1100 ms give events at 0 and 1100.
 */
fun View.clicksThrottle(throttleDuration: Int = 1000): Observable<Unit> {
    return RxView.clicks(this)
        .throttleFirst(throttleDuration.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext { DevLog.i("${runCatching { resources.getResourceEntryName(id) }.getOrDefault(id.toString())} click") }
}
