/*
 * Makes the messenger widget refresh by sending an ACTION_APPWIDGET_UPDATE broadcast. The
 * broadcast reuses the provider's intent and carries the ids of all widgets placed for its
 * component. Any exception is logged and not rethrown.
 */
package kr.co.talrera.brandapp.libraries.framework.extensions

import android.appwidget.AppWidgetManager
import android.content.Context
import kr.co.talrera.brandapp.libraries.framework.di.getIntentProvider
import kr.co.talrera.brandapp.libraries.framework.util.DevLog

fun Context.refreshMessengerWidget() {
    try {
        val intentProvider = getIntentProvider()
        intentProvider.getMessengerWidgetProvider(this).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            val widgetId = AppWidgetManager.getInstance(applicationContext).getAppWidgetIds(
                intentProvider.getMessengerWidgetComponent(this@refreshMessengerWidget)
            )
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetId)
            sendBroadcast(this)
        }
    } catch (e: Exception) {
        DevLog.printStackTrace(e)
    }
}
