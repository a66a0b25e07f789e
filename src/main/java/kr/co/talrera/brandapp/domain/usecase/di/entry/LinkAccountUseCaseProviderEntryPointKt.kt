/*
 * Context extension returning the application's LinkAccountUseCase; JvmName keeps the Java facade
 * from defaulting to a doubled "KtKt" suffix.
 */
@file:JvmName("LinkAccountUseCaseProviderEntryPointKt")

package kr.co.talrera.brandapp.domain.usecase.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.domain.usecase.service.login.LinkAccountUseCase

/**
 * The !! throws NullPointerException if applicationContext is null.
 */
fun Context.getLinkAccountUseCase(): LinkAccountUseCase =
    EntryPointAccessors.fromApplication(
        this.applicationContext!!,
        LinkAccountUseCaseProviderEntryPoint::class.java
    ).getLinkAccountUseCase()
