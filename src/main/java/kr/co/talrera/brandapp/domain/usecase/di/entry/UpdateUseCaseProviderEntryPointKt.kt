/*
 * Retrieves UpdateUseCase from any Context through the application's Hilt component; JvmName fixes
 * the Java facade name.
 */
@file:JvmName("UpdateUseCaseProviderEntryPointKt")

package kr.co.talrera.brandapp.domain.usecase.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.domain.usecase.service.update.UpdateUseCase

/**
 * Fails if applicationContext is null or the application lacks Hilt's generated component.
 */
fun Context.getUpdateUseCase(): UpdateUseCase =
    EntryPointAccessors.fromApplication(
        this.applicationContext!!,
        UpdateUseCaseProviderEntryPoint::class.java
    ).getUpdateUseCase()
