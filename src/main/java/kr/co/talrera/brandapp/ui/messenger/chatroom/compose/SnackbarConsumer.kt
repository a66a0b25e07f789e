/*
 * Puts the view model's snackbar states on the scaffold. Each incoming state first dismisses any
 * current snackbar, and a Showing state then launches a new indefinite snackbar in the given
 * scope.
 */
package kr.co.talrera.brandapp.ui.messenger.chatroom.compose

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.ui.messenger.chatroom.ChatRoomViewModel

internal class SnackbarConsumer(
    private val scaffoldState: ScaffoldState,
    private val scope: CoroutineScope,
) : Consumer<ChatRoomViewModel.SnackbarState> {
    override fun accept(state: ChatRoomViewModel.SnackbarState) {
        // Dismissing first lets a non-Showing state simply clear the snackbar, and lets a new
        // Showing state replace the previous one.
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()

        if (state is ChatRoomViewModel.SnackbarState.Showing) {
            scope.launch {
                // showSnackbar suspends until its action is pressed or it is dismissed, and
                // onClick, if set, runs only on ActionPerformed.
                when (scaffoldState.snackbarHostState.showSnackbar(state.text, state.buttonText, SnackbarDuration.Indefinite)) {
                    SnackbarResult.ActionPerformed -> state.onClick?.invoke()
                    SnackbarResult.Dismissed -> Unit
                }
            }
        }
    }
}
