/*
 * Builds and shows modal dialogs: a block-confirm dialog, one- and two-button custom dialogs, and
 * a plain platform notice. Each custom builder calls create() before setting text and listeners,
 * and wraps every button callback so the dialog is dismissed before the caller's lambda runs. The
 * show variants display the dialog at once, while the get variants return it configured but
 * hidden.
 */
package kr.co.talrera.brandapp.libraries.components.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import kr.co.talrera.brandapp.libraries.components.R

object Alert {
    fun showBlockAlert(
        context: Context,
        title: String,
        msg: String,
        confirmText: String = "차단하기",
        cancelText: String = "닫기",
        confirmListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ) {
        BlockAlertDialog(context).apply {
            create()
            setTitleText(title)
            setMessageText(msg)
            setConfirmText(confirmText)
            setCancelText(cancelText)
            // A null confirmListener still closes the dialog, since dismiss() runs before the
            // optional invoke.
            setConfirmListener {
                dismiss()
                confirmListener?.invoke()
            }
            setCancelListener {
                dismiss()
                cancelListener?.invoke()
            }
            show()
        }
    }

    fun showCustomAlert(
        context: Context,
        title: String? = null,
        msg: String,
        confirmText: String = "확인",
        cancelable: Boolean = true,
        confirmListener: (() -> Unit)? = null
    ) {
        // context must be an Activity; any other Context makes this cast throw ClassCastException
        // before a dialog exists.
        CustomAlertDialog(context as Activity).apply {
            create()
            setCloseable(cancelable)
            // A null title skips setTitleText entirely.
            title?.let { setTitleText(it) }
            setMessageText(msg)
            setOnlyConfirmText(confirmText)
            setConfirmListener {
                dismiss()
                confirmListener?.invoke()
            }
            show()
        }
    }

    /**
     * Same setup as the one-button showCustomAlert but without show(), so nothing appears until
     * the caller shows the returned dialog.
     */
    fun getCustomAlert(
        context: Context,
        title: String? = null,
        msg: String,
        confirmText: String = "확인",
        cancelable: Boolean = true,
        confirmListener: (() -> Unit)? = null
    ) = CustomAlertDialog(context as Activity).apply {
        create()
        setCloseable(cancelable)
        title?.let { setTitleText(it) }
        setMessageText(msg)
        setOnlyConfirmText(confirmText)
        setConfirmListener {
            dismiss()
            confirmListener?.invoke()
        }
    }

    /**
     * Two-button variant; passing cancelText, cancelListener or titleTextSize selects this
     * overload over the one-button one.
     */
    fun showCustomAlert(
        context: Context,
        title: String? = null,
        msg: String,
        confirmText: String = "확인",
        cancelText: String = "취소",
        cancelable: Boolean = true,
        confirmListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null,
        titleTextSize: Float = 18f
    ) {
        CustomAlertDialog(context as Activity).apply {
            create()
            setCloseable(cancelable)
            title?.let { setTitleText(it) }
            setMessageText(msg)
            setConfirmText(confirmText)
            setConfirmListener {
                dismiss()
                confirmListener?.invoke()
            }
            setCancelText(cancelText)
            setCancelListener {
                dismiss()
                cancelListener?.invoke()
            }
            setTitleTextSize(titleTextSize)
            show()
        }
    }

    /**
     * Two-button counterpart of the hidden builder; unlike the matching show variant it takes no
     * titleTextSize.
     */
    fun getCustomAlert(
        context: Context,
        title: String? = null,
        msg: String,
        confirmText: String = "확인",
        cancelText: String = "취소",
        cancelable: Boolean = true,
        confirmListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ) = CustomAlertDialog(context as Activity).apply {
        create()
        setCloseable(cancelable)
        title?.let { setTitleText(it) }
        setMessageText(msg)
        setConfirmText(confirmText)
        setConfirmListener {
            dismiss()
            confirmListener?.invoke()
        }
        setCancelText(cancelText)
        setCancelListener {
            dismiss()
            cancelListener?.invoke()
        }
    }

    fun showAlert(context: Context, title: String?, msg: String) {
        // 화면 안내 다이얼로그 노출
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)

        // Only null triggers the title_notice fallback; any non-null title, even blank, is used as
        // given.
        val dialogTitle = if (title == null) {
            context.getString(R.string.title_notice)
        } else {
            title
        }

        // run returns the Builder from setCancelable, so show() creates and displays the dialog
        // from this builder.
        builder.run {
            setTitle(dialogTitle)
            setMessage(msg)
            setPositiveButton(R.string.btn_ok) { dialog, which ->
                dismissDialog(dialog, which)
            }
            // Not cancelable, so back press or an outside touch won't close it; only the OK button
            // dismisses.
            setCancelable(false)
        }.show()
    }

    /**
     * The button index is ignored; any button routed here just closes the dialog.
     */
    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
