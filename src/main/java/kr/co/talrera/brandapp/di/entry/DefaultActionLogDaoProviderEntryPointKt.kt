/*
 * Resolves the ActionLogger through DefaultActionLogDaoProviderEntryPoint, starting from any
 * Context's application.
 */
@file:JvmName("DefaultActionLogDaoProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.libraries.framework.logger.ActionLogger

/**
 * Each call repeats the entry-point lookup, and the call throws if applicationContext is null.
 */
fun getActionLogger(context: Context): ActionLogger = EntryPointAccessors
        .fromApplication(context.applicationContext!!, DefaultActionLogDaoProviderEntryPoint::class.java)
        .actionLogger
