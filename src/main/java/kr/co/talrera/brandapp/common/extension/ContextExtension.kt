/*
 * Context helpers for calendar flows: a package-presence check through PackageManager, applied to
 * Google Calendar, and a launcher that opens the calendar provider's view at the current time.
 */
package kr.co.talrera.brandapp.common.extension

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract

@SuppressLint("QueryPermissionsNeeded")
fun Context.isAppInstalled(packageName: String): Boolean {
    // A missing package throws NameNotFoundException, which is mapped to false.
    return try {
        packageManager?.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun Context.isGoogleCalendarInstalled(): Boolean {
    return isAppInstalled("com.google.android.calendar")
}

fun Context.openExternalCalendar() {
    val millis = System.currentTimeMillis()
    val builder: Uri.Builder = CalendarContract.CONTENT_URI.buildUpon()
    // Appending time and then the millis id forms the provider's view-at-time URI.
    builder.appendPath("time")
    ContentUris.appendId(builder, millis)
    Intent(Intent.ACTION_VIEW).setData(builder.build()).run {
        startActivity(this)
    }
}
