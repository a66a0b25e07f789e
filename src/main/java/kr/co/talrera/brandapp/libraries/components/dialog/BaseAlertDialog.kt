/*
 * Builds alert dialogs in two steps. The nested Builder first gathers title, body, button settings
 * and listeners into small config objects. Then build() creates a BaseAlertDialog on
 * CustomAlertDialog's layout and copies each setting onto its views. Nothing reaches a dialog
 * before build(), so later Builder calls affect only dialogs built afterwards.
 */
package kr.co.talrera.brandapp.libraries.components.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import kr.co.talrera.brandapp.libraries.components.R

/**
 * 제목, 본문, 확인/취소 버튼을 Builder 로 설정하는 알림 다이얼로그 (CustomAlertDialog 의 화면을 쓴다).
 */
class BaseAlertDialog(activity: Activity) : CustomAlertDialog(activity) {

    fun setConfirmButtonText(text: String) = setConfirmText(text)

    class Builder(private val activity: Activity) {
        // build() passes this to setCloseable, which maps to Dialog.setCancelable; it is true
        // unless changed.
        private var cancellable = true
        private val title = DialogTitleConfig()
        private val body = DialogContentConfig()
        private val confirm = ConfirmButtonConfig()
        private val cancel = CancelButtonConfig()
        private var confirmListener: ((BaseAlertDialog) -> Unit)? = null
        private var cancelListener: ((BaseAlertDialog) -> Unit)? = null
        private var showListener: ((BaseAlertDialog) -> Unit)? = null

        fun setCancellable(cancellable: Boolean) {
            this.cancellable = cancellable
        }

        // Each block runs on the same config object, so a second call keeps the fields that the
        // first call set unless it overwrites them.
        fun withTitle(block: DialogTitleConfig.() -> Unit) = title.block()

        fun withBody(block: DialogContentConfig.() -> Unit) = body.block()

        fun withConfirmButton(block: ConfirmButtonConfig.() -> Unit) = confirm.block()

        fun setCancelButton(block: CancelButtonConfig.() -> Unit) = cancel.block()

        fun setConfirmListener(listener: (BaseAlertDialog) -> Unit) {
            confirmListener = listener
        }

        fun setCancelListener(listener: (BaseAlertDialog) -> Unit) {
            cancelListener = listener
        }

        fun setOnShowListener(listener: (BaseAlertDialog) -> Unit) {
            showListener = listener
        }

        fun build() = BaseAlertDialog(activity).apply {
            setCloseable(cancellable)
            // An unset title skips setTitleText, which is the only path that makes the title view
            // visible.
            title.text?.let { setTitleText(it) }
            setMessageText(body.text ?: "")
            confirm.text?.let { setConfirmText(it) }
            cancel.text?.let { setCancelText(it) }
            // The confirm button is looked up again here because CustomAlertDialog keeps its own
            // reference private. The !! throws if the layout lacks that id.
            findViewById<TextView>(R.id.confirmButton)!!.apply {
                isEnabled = confirm.isEnabled
                visibility = if (confirm.isVisible) View.VISIBLE else View.GONE
            }
            // invoke returns Unit, never null, so the elvis falls back to confirm.onClick only
            // when no Builder confirm listener was set. Neither path dismisses the dialog.
            setConfirmListener { confirmListener?.invoke(this) ?: confirm.onClick?.invoke() }
            // Without a cancel listener, clicking the cancel button does nothing.
            setCancelListener { cancelListener?.invoke(this) }
            showListener?.let { listener -> setOnShowListener { listener(this) } }
        }
    }
}

class DialogTitleConfig {
    var text: String? = null
}

class CancelButtonConfig {
    var text: String? = null
}

class ConfirmButtonConfig {
    var text: String? = null
    var isEnabled = true
    var isVisible = true
    internal var onClick: (() -> Unit)? = null

    fun setOnClickListener(listener: () -> Unit) {
        onClick = listener
    }
}
