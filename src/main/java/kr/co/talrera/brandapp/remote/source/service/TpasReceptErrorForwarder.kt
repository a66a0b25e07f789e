/*
 * Returns the caught reception logging failure as an error Observable with the same throwable,
 * leaving the error unchanged for subscribers.
 */
package kr.co.talrera.brandapp.remote.source.service

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody

internal object TpasReceptErrorForwarder :
    Function<Throwable, ObservableSource<out ResponseBody>> {
    override fun apply(it: Throwable): ObservableSource<out ResponseBody> {
        return Observable.error(it)
    }
}
