/*
 * Holds a dialog's title, text and callbacks; confirm text and handler default to null.
 */
package kr.co.talrera.brandapp.models.ui

data class AlertDialogModel(
    var title: String,
    var text: String,
    var dismissText: String,
    var onDismiss: () -> Unit,
    var confirmText: String? = null,
    var onConfirm: (() -> Unit)? = null,
    var titleTextSize: Int = 20
)
