@file:JvmName("SentryProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.util.SentryLog

/**
 * Resolved from the application context on every read. It throws if applicationContext is null.
 */
inline val Context.sentryLog: SentryLog
    get() = EntryPointAccessors
        .fromApplication(applicationContext!!, SentryProviderEntryPoint::class.java)
        .sentryLog
