/*
 * Adds Context and Activity helpers for screen width and orientation, app version, notification
 * state, centered toasts, resource lookup and launching a web view screen. Each helper reads from
 * or acts through its receiver. The version, notification and toast helpers catch their own
 * exceptions and fall back to a default instead of throwing.
 */
@file:JvmName("ContextExtensionsKt")

package kr.co.talrera.brandapp.libraries.framework.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

/**
 * Divides the pixel width by the density, so 1080 px at density 2.625 gives about 411.4 dp.
 */
fun Context.getScreenWidthDp(): Float {
    val displayMetrics = this.resources.displayMetrics
    return displayMetrics.widthPixels / displayMetrics.density
}

fun Context.getVersionNoDot(): Int {
    return try {
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        // Removes every dot and parses what remains, so "1.2.3" becomes 123. A null versionName
        // yields 0, and any non-digit part, such as a suffix, makes toInt throw, which the catch
        // turns into 0.
        pInfo.versionName?.replace(".", "")?.toInt() ?: 0
    } catch (e: Exception) {
        DevLog.printStackTrace(e)
        0
    }
}

val Context.isPortrait: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.areNotificationsEnabled(): Boolean = try {
    NotificationManagerCompat.from(this).areNotificationsEnabled()
} catch (ignored: Throwable) {
    // 예외 발생 시 true
    true
}

fun Context.showToastCenter(text: String, duration: Int = Toast.LENGTH_SHORT) {
    try {
        val styledText: Spannable = SpannableString(text)
        styledText.setSpan(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0,
            text.length - 1, // text.length - 1 을 해줌.
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val toast = Toast.makeText(this, styledText, duration)
        // The view is changed only when the toast exposes one: the message typeface is reset and
        // the view stops fitting system windows.
        toast.view?.let { view ->
            val tv = view.findViewById<View>(android.R.id.message) as TextView
            tv.typeface = null
            view.fitsSystemWindows = false
        }
        toast.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.color(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.drawable(@DrawableRes drawableRes: Int): Drawable? {
    return AppCompatResources.getDrawable(this, drawableRes)
}

/**
 * Writes the url and transition extras into the caller's Intent, so that Intent is changed, and
 * then starts it from this Activity.
 */
fun Activity.openWebViewActivity(intent: Intent, url: String, transition: String = "slide") {
    intent.apply {
        putExtra("url", url)
        putExtra("transition", transition)
        startActivity(this)
    }
}
