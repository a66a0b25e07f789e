/*
 * Ties an RxJava subscription to a Compose effect's lifetime, so when the effect is disposed the
 * held Disposable is disposed too.
 */
package kr.co.talrera.brandapp.ui.cafe.compose

import androidx.compose.runtime.DisposableEffectResult

import io.reactivex.rxjava3.disposables.Disposable

class RollingNoticeDisposableEffect(
    private val disposable: Disposable,
) : DisposableEffectResult {
    override fun dispose() {
        disposable.dispose()
    }
}
