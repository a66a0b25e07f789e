/*
 * Looks up LoginUseCase from any Context through the application's Hilt component; JvmName fixes
 * the Java facade class name.
 */
@file:JvmName("LoginUseCaseProviderEntryPointKt")

package kr.co.talrera.brandapp.domain.usecase.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.domain.usecase.service.login.LoginUseCase

/**
 * Works from any Context; every caller gets the single cached instance.
 */
fun Context.getLoginUseCase(): LoginUseCase =
    EntryPointAccessors.fromApplication(
        this.applicationContext!!,
        LoginUseCaseProviderEntryPoint::class.java
    ).getLoginUseCase()
