package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.runtime.MutableState

/**
 * Clears any open messenger dialog by resetting its state to None.
 */
private class DismissDialogLambda(private val state: MutableState<MessengerDialogState>) : () -> Unit {
    override fun invoke() {
        setDialogState(state, MessengerDialogState.None)
    }
}
