/*
 * Turns each snackbar state from an RxJava stream into Material snackbar calls. Any visible
 * snackbar is dismissed first, and only a Showing state starts a new one in the given coroutine
 * scope.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.material.ScaffoldState
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

internal class SnackbarConsumer(
    private val scaffoldState: ScaffoldState,
    private val scope: CoroutineScope
) : Consumer<MessengerViewModel.SnackbarState> {
    override fun accept(state: MessengerViewModel.SnackbarState) {
        // Dismissing first matters because the host shows one snackbar at a time, so an indefinite
        // one would keep a new one waiting. It also means that any state other than Showing just
        // clears the snackbar.
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        if (state is MessengerViewModel.SnackbarState.Showing) {
            // showSnackbarMessage suspends until the snackbar closes, so it runs in a launched
            // coroutine, which keeps accept from waiting on it.
            scope.launch { showSnackbarMessage(scaffoldState, state) }
        }
    }
}
