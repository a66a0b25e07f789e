/*
 * Either Error, which wraps an ErrorDialogModel, or the single None object.
 */
package kr.co.talrera.brandapp.models.ui

sealed class ErrorDialogState {
    class Error(val model: ErrorDialogModel) : ErrorDialogState()
    object None : ErrorDialogState()
}
