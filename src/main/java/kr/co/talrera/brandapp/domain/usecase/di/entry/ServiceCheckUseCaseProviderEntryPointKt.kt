/*
 * Context extension for reaching ServiceCheckUseCase from outside Hilt injection; JvmName makes
 * Java callers use the ServiceCheckUseCaseProviderEntryPointKt class.
 */
@file:JvmName("ServiceCheckUseCaseProviderEntryPointKt")

package kr.co.talrera.brandapp.domain.usecase.di.entry

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import kr.co.talrera.brandapp.domain.usecase.service.servicecheck.ServiceCheckUseCase

/**
 * Resolves through applicationContext, so the !! throws if it is null.
 */
fun Context.getServiceCheckUseCase(): ServiceCheckUseCase =
    EntryPointAccessors.fromApplication(
        this.applicationContext!!,
        ServiceCheckUseCaseProviderEntryPoint::class.java
    ).getServiceCheckUseCase()
