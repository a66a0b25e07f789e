/*
 * Either no error dialog is shown, or Error carries the model to display.
 */
package kr.co.talrera.brandapp.ui.compose

sealed class ErrorDialogState {
    object None : ErrorDialogState()
    class Error(val model: ErrorDialogModel) : ErrorDialogState()
}
