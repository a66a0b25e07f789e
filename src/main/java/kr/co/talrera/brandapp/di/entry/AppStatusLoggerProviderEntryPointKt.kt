/*
 * Hands the AppStatusLogger from the application's Hilt singleton component to any caller that
 * holds a Context.
 */
@file:JvmName("AppStatusLoggerProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.util.AppStatusLogger

/**
 * Throws a NullPointerException if applicationContext is null.
 */
fun getAppStatusLogger(context: Context): AppStatusLogger = EntryPointAccessors
        .fromApplication(context.applicationContext!!, AppStatusLoggerProviderEntryPoint::class.java)
        .appStatusLogger
