/*
 * Stateless extension helpers used across screens: LiveData observers that detach themselves, a
 * one-call AlertDialog, notification cleanup, opening the notification settings, unwrapping a
 * Context to its Activity, and a visibility toggle. The only state they touch belongs to the
 * receiver: its observers, its notifications or its visibility.
 */
package kr.co.talrera.brandapp.common.extension

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kr.co.talrera.brandapp.R

/**
 * Delivers exactly one value, then unregisters; any later emissions are ignored.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    // If the LiveData already holds a value, that value arrives once the owner is active, so the
    // single delivery may be the stored value. If the owner is destroyed first, nothing is
    // delivered.
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removal comes after delivery, so the callback still gets the value. Here this is the
            // wrapper, which is the object actually registered.
            removeObserver(this)
        }
    })
}

/**
 * Forwards every value, and unregisters after the first one equal to expectedObserve.
 */
fun <T> LiveData<T>.observeExpectedResult(lifecycleOwner: LifecycleOwner,
                                          expectedObserve: T,
                                          observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)

            // Compared with ==, so equals() decides the match; until a match the observer stays
            // attached.
            if (expectedObserve == value) {
                removeObserver(this)
            }
        }
    })
}

/**
 * Passing null for a button title leaves that button out; each button dismisses before running its
 * action.
 */
fun Context.showAlertDialog(
    title: String? = getString(R.string.app_name),
    message: String,
    okButtonTitle: String? = getString(R.string.btn_ok),
    okAction: (() -> Unit)? = null,
    cancelButtonTitle: String? = getString(R.string.btn_cancel),
    cancelAction: (() -> Unit)? = null,
    cancellable: Boolean = true,
    enableDimBehind: Boolean = false
): AlertDialog {
    // One handler serves both buttons and tells them apart by buttonType. Any other type, such as
    // a neutral button, does nothing.
    fun onAlertButtonClick(di: DialogInterface, buttonType: Int) {
        when (buttonType) {
            DialogInterface.BUTTON_POSITIVE -> {
                di.dismiss()

                okAction?.let {
                    it()
                }
            }

            DialogInterface.BUTTON_NEGATIVE -> {
                di.dismiss()

                cancelAction?.let {
                    it()
                }
            }

        }
    }

    return AlertDialog.Builder(this).apply {
        setTitle(title)
        setMessage(message)
        setPositiveButton(okButtonTitle, ::onAlertButtonClick)
        setNegativeButton(cancelButtonTitle, ::onAlertButtonClick)
    }.apply {
        // With cancellable false, back presses and outside taps do nothing. If both button titles
        // are also null, only code holding the returned dialog can close it.
        setCancelable(cancellable)
    }.show().apply {
        if (enableDimBehind) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}

/**
 * Cancels notification id; if at most one push:chat notification remains, also cancels the summary
 * with id -1.
 */
fun Context.cancelNotification(id: Int) {
    val manager = notificationManager()
    manager.cancel(id)

    // The active list may still include the just-cancelled one, hence <= 1 rather than 0.
    val notifications = manager.activeNotifications
    // This is a substring match on groupKey, so every notification whose group key contains
    // push:chat is counted, whatever its id.
    val pushChatNotifications = notifications.filter { it.groupKey.contains("push:chat") }
    if (pushChatNotifications.size <= 1) {
        manager.cancel(-1)
    }
}

fun Context.openSystemNotificationSettings() {
    fun Context.getApplicationUid(): Int? = applicationInfo?.uid

    val intent = Intent().apply {
        // Both branches use the same action; before O the extras use the "app_package"/"app_uid"
        // keys instead of EXTRA_APP_PACKAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra("app_package", packageName)
            putExtra("app_uid", getApplicationUid())
        }
    }
    startActivity(intent)
}

fun Context.notificationManager(): NotificationManager =
    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Unwraps ContextWrapper layers until an Activity is found; throws IllegalStateException if none
 * is found.
 */
fun Context.findActivity(): Activity {
    var ctx = this
    // Each pass peels one wrapper. A ContextThemeWrapper around an Activity unwraps in one step.
    // An Application context unwraps to a base that is not a wrapper, so the loop exits and error
    // throws.
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    error("no activity")
}

fun View.visibleToggle() {
    // VISIBLE and GONE swap. INVISIBLE falls to else and becomes GONE, so two toggles starting
    // from INVISIBLE end at VISIBLE.
    when (visibility) {
        View.VISIBLE -> visibility = View.GONE
        View.GONE -> visibility = View.VISIBLE
        else -> visibility = View.GONE
    }
}
