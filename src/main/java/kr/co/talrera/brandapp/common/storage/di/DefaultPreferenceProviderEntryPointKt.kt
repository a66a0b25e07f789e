/*
 * Context extension that returns PrefDefault from the application's Hilt singleton graph through
 * DefaultPreferenceProviderEntryPoint.
 */
@file:JvmName("DefaultPreferenceProviderEntryPointKt")

package kr.co.talrera.brandapp.common.storage.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.common.storage.PrefDefault

fun Context.getPrefDefault(): PrefDefault {
    // Using applicationContext lets any Context, such as an Activity, reach the same
    // application-level component.
    val hiltEntryPoint = EntryPointAccessors.fromApplication(applicationContext!!, DefaultPreferenceProviderEntryPoint::class.java)
    return hiltEntryPoint.getPrefDefault()
}
