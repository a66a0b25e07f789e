/*
 * Fetches Const from the Hilt singleton component through the application context of any Context.
 */
@file:JvmName("DefaultConstProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.constants.Const

/**
 * Throws a NullPointerException if applicationContext is null.
 */
fun getConst(context: Context): Const = EntryPointAccessors
        .fromApplication(context.applicationContext!!, DefaultConstProviderEntryPoint::class.java)
        .const
