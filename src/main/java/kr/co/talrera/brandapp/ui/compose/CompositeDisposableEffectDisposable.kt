/*
 * Lets a Compose DisposableEffect return an RxJava CompositeDisposable, disposing all its
 * subscriptions when the effect leaves.
 */
package kr.co.talrera.brandapp.ui.compose

import androidx.compose.runtime.DisposableEffectResult

import io.reactivex.rxjava3.disposables.CompositeDisposable

class CompositeDisposableEffectDisposable(
    private val disposable: CompositeDisposable
) : DisposableEffectResult {
    override fun dispose() {
        disposable.dispose()
    }
}
