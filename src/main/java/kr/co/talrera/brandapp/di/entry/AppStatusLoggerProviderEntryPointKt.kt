@file:JvmName("AppStatusLoggerProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.util.AppStatusLogger

/**
 * Each read looks the entry point up again, so keep it in a local when it is used repeatedly. The
 * !! throws if applicationContext is null.
 */
inline val Context.appStatusLogger: AppStatusLogger
    get() = EntryPointAccessors
        .fromApplication(applicationContext!!, AppStatusLoggerProviderEntryPoint::class.java)
        .appStatusLogger
