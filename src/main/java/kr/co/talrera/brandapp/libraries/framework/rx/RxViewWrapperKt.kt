/*
 * Extension form of RxViewWrapper.clicks that takes a throttle window in milliseconds; the JvmName
 * annotation fixes the class name that Java code calls.
 */
@file:JvmName("RxViewWrapperKt")

package kr.co.talrera.brandapp.libraries.framework.rx

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

fun View.clicksThrottle(throttleDuration: Int = 1000): Observable<Unit> {
    return this.clicks()
        .throttleFirst(throttleDuration.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext {
            // runCatching falls back to the numeric id when the entry-name lookup throws, as it
            // does for a view without an id.
            DevLog.i(runCatching { this.resources.getResourceEntryName(this.id) }.getOrDefault(this.id.toString()) + " click")
        }
}
