package kr.co.talrera.brandapp.ui.messenger

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the progress dialog when a request is subscribed, emitting true and ignoring the given
 * Disposable.
 */
internal class ShowProgressOnSubscribe(
    private val model: MessengerViewModel,
) : Consumer<Disposable> {
    override fun accept(it: Disposable) { model._progressDialogVisibilityState.onNext(true) }
}
