/*
 * Adds version-aware Serializable readers for Intent and Bundle, a two-button AlertDialog helper,
 * a shortcut to the app's notification settings, and px/dp conversions. The dialog helper wires
 * both buttons to one listener, which dispatches to onDialogButtonClick by button id. The unit
 * conversions use the system Resources density rather than a Context's, so they need no receiver
 * Context.
 */
@file:JvmName("ExtensionsKt")

package kr.co.talrera.brandapp.libraries.framework.extensions

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.WindowManager
import java.io.Serializable
import kr.co.talrera.brandapp.libraries.framework.R

/**
 * From API 33 the typed lookup is used. On earlier versions the untyped value is cast with as?, so
 * a value of another type gives null instead of throwing.
 */
inline fun <reified T : Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION") getSerializableExtra(key) as? T
    }
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}

/**
 * The default titles are read from resources when the call is made. The dialog is shown before it
 * is returned, and the dim flag is added to its window only after show.
 */
fun Context.showAlertDialog(title: String? = getString(R.string.app_name), message: String,
                            okButtonTitle: String? = getString(R.string.btn_ok),
                            okAction: (() -> Unit)? = null,
                            cancelButtonTitle: String? = getString(R.string.btn_cancel),
                            cancelAction: (() -> Unit)? = null,
                            cancellable: Boolean = true, enableDimBehind: Boolean = false): AlertDialog {

    val dialogClickListener = DialogInterface.OnClickListener { di, id ->
        onDialogButtonClick(okAction, cancelAction, di, id)
    }

    val builder = AlertDialog.Builder(this)
    builder.apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(okButtonTitle, dialogClickListener)
        setNegativeButton(cancelButtonTitle, dialogClickListener)
        setCancelable(cancellable)
    }

    return builder.show().apply {
        if (enableDimBehind) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}

/**
 * Dismisses the dialog before running the action, so the callback runs while the dialog is already
 * closing. Ids other than positive and negative are ignored.
 */
private fun onDialogButtonClick(okAction: (() -> Unit)?, cancelAction: (() -> Unit)?, di: DialogInterface, id: Int) {
    when (id) {
        DialogInterface.BUTTON_POSITIVE -> {
            di.dismiss()
            okAction?.invoke()
        }

        DialogInterface.BUTTON_NEGATIVE -> {
            di.dismiss()
            cancelAction?.invoke()
        }
    }
}

/**
 * Both branches set the same settings action. From Android O the package goes in the platform's
 * EXTRA_APP_PACKAGE; below O it goes in the "app_package" and "app_uid" extras.
 */
fun Context.openSystemNotificationSettings() {
    val intent = Intent()
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        else -> {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo?.uid)
        }
    }

    startActivity(intent)
}

/**
 * Divides by the system display density and truncates toward zero, so 100 px at density 2.625 is
 * 38.09 and is returned as 38.
 */
val Int.pxToDp: Int get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Float.pxToDp: Float get() = (this / Resources.getSystem().displayMetrics.density)

/**
 * Converts dp to px with the system metrics, so 16.dp at density 2.625 is 42 px. The Int form
 * truncates the result, while the Float form keeps the fraction.
 */
val Int.dp: Int get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(), Resources.getSystem().displayMetrics).toInt()

val Float.dp: Float get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this, Resources.getSystem().displayMetrics)
