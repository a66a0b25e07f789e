/*
 * Carries an error message, empty by default, with retry and close callbacks.
 */
package kr.co.talrera.brandapp.models.ui

data class ErrorDialogModel(
    var message: String = "",
    val onRetry: () -> Unit,
    val onClose: () -> Unit
)
