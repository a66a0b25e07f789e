/*
 * Fetches the shared PersistUseCase from any Context via the application's Hilt component; JvmName
 * names the Java facade.
 */
@file:JvmName("PersistUseCaseProviderEntryPointKt")

package kr.co.talrera.brandapp.domain.usecase.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.domain.usecase.service.login.PersistUseCase

/**
 * Activity, service and application contexts all return the same cached instance.
 */
fun Context.getPersistUseCase(): PersistUseCase =
    EntryPointAccessors.fromApplication(
        this.applicationContext!!,
        PersistUseCaseProviderEntryPoint::class.java
    ).getPersistUseCase()
