/*
 * Context extension that fetches the application-scoped LogoutUseCase; JvmName sets the Java class
 * callers use.
 */
@file:JvmName("LogoutUseCaseProviderEntryPointKt")

package kr.co.talrera.brandapp.domain.usecase.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.domain.usecase.service.login.LogoutUseCase

/**
 * Throws if applicationContext is null or the application is not Hilt-enabled.
 */
fun Context.getLogoutUseCase(): LogoutUseCase =
    EntryPointAccessors.fromApplication(
        this.applicationContext!!,
        LogoutUseCaseProviderEntryPoint::class.java
    ).getLogoutUseCase()
