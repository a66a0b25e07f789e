/*
 * Holds an error dialog's message and its retry and close callbacks; message stays mutable.
 */
package kr.co.talrera.brandapp.ui.compose

data class ErrorDialogModel(
    var message: String,
    val onRetry: () -> Unit,
    val onClose: () -> Unit
)
