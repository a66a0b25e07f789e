/*
 * Resolves IntentProviderEntryPoint through the application context on each call, giving any
 * Context the IntentProvider from the singleton component.
 */
@file:JvmName("IntentProviderEntryPointKt")

package kr.co.talrera.brandapp.libraries.framework.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.libraries.framework.provider.IntentProvider

fun Context.getIntentProvider(): IntentProvider {
    val hiltEntryPoint: IntentProviderEntryPoint =
        EntryPointAccessors.fromApplication(applicationContext, IntentProviderEntryPoint::class.java)
    return hiltEntryPoint.getIntentProvider()
}
