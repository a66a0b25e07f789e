/*
 * Returns the singleton component's LoginSessionController to callers that hold only a Context.
 */
@file:JvmName("LoginSessionControllerProviderEntryPointKt")

package kr.co.talrera.brandapp.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.network.LoginSessionController

/**
 * Goes through the application context, so an Activity or a Service context gives the same result;
 * throws if applicationContext is null.
 */
fun getLoginSessionController(context: Context): LoginSessionController = EntryPointAccessors
        .fromApplication(context.applicationContext!!, LoginSessionControllerProviderEntryPoint::class.java)
        .loginSessionController
