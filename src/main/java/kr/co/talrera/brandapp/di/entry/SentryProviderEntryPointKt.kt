/*
 * Resolves SentryLog from the Hilt singleton component, given any Context.
 */
@file:JvmName("SentryProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.util.SentryLog

/**
 * Throws a NullPointerException if applicationContext is null.
 */
fun getSentryLog(context: Context): SentryLog = EntryPointAccessors
        .fromApplication(context.applicationContext!!, SentryProviderEntryPoint::class.java)
        .sentryLog
