/*
 * Lets any Context fetch the GAFabricAnalytics binding by resolving
 * GAFabricAnalyticsProviderEntryPoint from the application context, so activities and services all
 * reach the same singleton component; the lookup is repeated on every call.
 */
@file:JvmName("GAFabricAnalyticsProviderEntryPointKt")

package kr.co.talrera.brandapp.libraries.framework.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

fun Context.getGAFabricAnalytics(): GAFabricAnalytics {
    val hiltEntryPoint: GAFabricAnalyticsProviderEntryPoint =
        EntryPointAccessors.fromApplication(applicationContext, GAFabricAnalyticsProviderEntryPoint::class.java)
    return hiltEntryPoint.getGAFabricAnalytics()
}
