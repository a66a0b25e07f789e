/*
 * Gives every Context a gaFabricAnalytics property drawn from the Hilt singleton component.
 */
@file:JvmName("GaFabricAnalyticsProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.libraries.framework.util.GAFabricAnalytics

/**
 * Inlined at each read, so every read repeats the lookup; a read throws if applicationContext is
 * null.
 */
inline val Context.gaFabricAnalytics: GAFabricAnalytics
    get() = EntryPointAccessors
        .fromApplication(applicationContext!!, GaFabricAnalyticsProviderEntryPoint::class.java)
        .gaFabricAnalytics
