/*
 * Ignores the Disposable it is given and publishes true to the progress-dialog visibility stream,
 * so the dialog shows.
 */
package kr.co.talrera.brandapp.feature.messenger.ui

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ShowProgressConsumer(
    private val viewModel: MessengerViewModel
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        viewModel._progressDialogVisibilityState.onNext(true)
    }
}
