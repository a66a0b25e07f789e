/*
 * Maps each view-model SnackbarState onto the Scaffold's snackbar host, showing a Showing state as
 * an indefinite snackbar in the given scope.
 */
package kr.co.talrera.brandapp.feature.messenger.ui.compose

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

internal class SnackbarStateConsumer(
    private val scaffoldState: ScaffoldState,
    private val scope: CoroutineScope
) : Consumer<MessengerViewModel.SnackbarState> {

    override fun accept(state: MessengerViewModel.SnackbarState) {

        // Dismissing first lets any other state hide the snackbar, and makes a new one replace the
        // current one rather than queue behind it.
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()

        if (state is MessengerViewModel.SnackbarState.Showing) {

            scope.launch {

                // This suspends until the action is tapped or the snackbar is dismissed; only a
                // tap runs onClick.
                when (scaffoldState.snackbarHostState.showSnackbar(
                    state.text,
                    state.buttonText,
                    SnackbarDuration.Indefinite
                )) {

                    SnackbarResult.Dismissed -> {}
                    SnackbarResult.ActionPerformed -> state.onClick?.invoke()
                }
            }
        }
    }

}
