/*
 * Context extension that returns PrefMessenger from the application's Hilt singleton graph through
 * MessengerPreferenceProviderEntryPoint.
 */
@file:JvmName("MessengerPreferenceProviderEntryPointKt")

package kr.co.talrera.brandapp.common.storage.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.common.storage.PrefMessenger

fun Context.getPrefMessenger(): PrefMessenger {
    // Using applicationContext lets any Context, such as an Activity, reach the same
    // application-level component.
    val hiltEntryPoint = EntryPointAccessors.fromApplication(applicationContext!!, MessengerPreferenceProviderEntryPoint::class.java)
    return hiltEntryPoint.getPrefMessenger()
}
