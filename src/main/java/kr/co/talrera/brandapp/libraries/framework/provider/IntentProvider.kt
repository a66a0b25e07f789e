/*
 * Declares methods that each take a Context and return an Intent for an app screen or widget
 * provider, or the messenger widget's ComponentName; implementations decide which classes these
 * point to.
 */
package kr.co.talrera.brandapp.libraries.framework.provider

import android.content.ComponentName
import android.content.Context
import android.content.Intent

interface IntentProvider {
    fun getLoginActivityIntent(context: Context): Intent
    fun getMainActivityIntent(context: Context): Intent
    fun getMessengerActivityIntent(context: Context): Intent
    fun getWebviewActivityIntent(context: Context): Intent
    fun getNotiCenterActivity(context: Context): Intent
    fun getMessengerWidgetComponent(context: Context): ComponentName
    fun getMessengerWidgetProvider(context: Context): Intent
}
