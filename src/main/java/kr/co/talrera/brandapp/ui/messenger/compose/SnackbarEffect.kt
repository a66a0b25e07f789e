/*
 * Shows an indefinite snackbar for a Showing state and runs its optional click handler only when
 * the user presses the action button.
 */
package kr.co.talrera.brandapp.ui.messenger.compose

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import kr.co.talrera.brandapp.feature.messenger.ui.MessengerViewModel

internal suspend fun showSnackbarMessage(
    scaffoldState: ScaffoldState,
    state: MessengerViewModel.SnackbarState.Showing
) {
    // With Indefinite duration this call returns only on an action press or a dismissal, such as
    // the dismiss SnackbarConsumer makes when the next state arrives. A dismissal lands in
    // Dismissed and does nothing.
    when (scaffoldState.snackbarHostState.showSnackbar(state.text, state.buttonText, SnackbarDuration.Indefinite)) {
        SnackbarResult.ActionPerformed -> state.onClick?.invoke()
        SnackbarResult.Dismissed -> Unit
    }
}
