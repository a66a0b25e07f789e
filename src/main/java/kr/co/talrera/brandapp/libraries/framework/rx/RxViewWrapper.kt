/*
 * Static wrapper that turns a View's clicks into a throttled, logged Observable delivered on the
 * main thread.
 */
package kr.co.talrera.brandapp.libraries.framework.rx

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class RxViewWrapper {
    companion object {
        @JvmStatic
        fun clicks(view: View): Observable<Unit> {
            // throttleFirst keeps the first click and drops any others for 1000 ms, so taps at 0,
            // 400 and 1200 ms pass only 0 and 1200.
            return view.clicks()
                .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ClicksLogConsumer(view))
        }
    }
}
